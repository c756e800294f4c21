/*
 * Static helpers that start Glide image loads into an ImageView or a SimpleTarget, most of them
 * first building a RequestOptions for cropping, fitting, rounded corners, circle crop or a
 * placeholder. Some requests are bound to the application object from
 * TigerApplication.getTigerApplication(), others to the ImageView's own context, depending on the
 * method. No state is kept between calls, so the methods can be used in any order.
 */
package com.video.pets.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.utils.transform.RoundedCornersTransformation;

public class ImageLoaderUtils {

    /**
     * Loads only when StringUtils.isNotBlank accepts the URL; otherwise no request is made, so the
     * view keeps whatever it already showed.
     */
    public static void displayImage(String url, ImageView imageView) {
        if (StringUtils.isNotBlank(url)) {
            // Glide is bound to the application object rather than the view's context, so the load
            // follows the application's lifecycle instead of the screen's.
            Glide.with(TigerApplication.getTigerApplication())
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * A null drawable is skipped the same way a blank URL is in the String overload.
     */
    public static void displayImage(Drawable drawable, ImageView imageView) {
        if (drawable != null) {
            Glide.with(TigerApplication.getTigerApplication())
                    .load(drawable)
                    .into(imageView);
        }
    }

    /**
     * The int goes to Glide.load as a resource id without any check.
     */
    public static void displayImage(int drawable, ImageView imageView) {
        Glide.with(TigerApplication.getTigerApplication())
                .load(drawable)
                .into(imageView);
    }


    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped image;
     * radiusDp is passed through ConvertUtils.dp2px first.
     */
    public static void displayImage(int draw, ImageView imageView, int radiusDp) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radiusDp)));
        Glide.with(imageView.getContext()).load(draw).apply(options).into(imageView);
    }

    /**
     * Same transform chain as the resource-id overload, but the URL is not checked for blank and
     * goes to Glide as given.
     */
    public static void displayImage(String url, ImageView imageView, int radiusDp) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radiusDp)));
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public static void displayImageCenterCrop(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop());
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    // 等比缩放到容器大小
    public static void displayImageFitCenter(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transforms(new FitCenter());
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * 通过glide获取bitmap
     *
     * @param context
     * @param url
     * @param simpleTarget
     * @param w
     * @param h
     */
    public static void getBitmapFromNet(Context
                                                context, String url, SimpleTarget simpleTarget, int w, int h) {
        // Loads the URL as a Bitmap resized by override to w by h, with R.mipmap.default_avatar as
        // placeholder; the result goes to simpleTarget instead of an ImageView, so the caller's
        // target decides what to do with it.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.default_avatar)
                .override(w, h);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(simpleTarget);
    }

    /**
     * 显示网络图片,加载时显示指定id的占位图
     *
     * @param url
     * @param imageView
     * @param drawable
     */
    public static void displayPlaceholdImage(String url, ImageView imageView, int drawable) {
        // Only a placeholder is set, with no transform, so the image keeps the ImageView's own
        // scale type.
        RequestOptions requestOptions = RequestOptions.placeholderOf(drawable);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    // 圆角
    public static void displayRoundImg(ImageView view, String url, int radius) {
        // Same options as displayImage(String, ImageView, int); only the argument order differs.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)));
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    // 圆角
    public static void displayRoundImg(ImageView imageView, String url, int radius, int placeholder) {
        // Unlike the three-argument overload, radius reaches RoundedCorners as given, without dp
        // conversion, and CenterInside shrinks the image to fit instead of cropping it.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .transforms(new CenterInside(), new RoundedCorners(radius));

        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
    // 圆角 已填满裁剪自动居中
    public static void displayRoundCrop(ImageView imageView, String url, int radius, int placeholder) {
        // The radius is converted with ScreenUtils.dip2px and cast to int before rounding the
        // cropped image.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .transforms(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dip2px(radius)));
        Glide.with(imageView.getContext())
                .load(url).apply(options).into(imageView);
    }

    // 圆角 裁剪自动居中
    @BindingAdapter(value = {"app:imageRoundUrl", "corner"})
    public static void displayRoundCrop(ImageView imageView, String url, int radius) {
        // Used from layouts through the binding adapter when an ImageView sets both imageRoundUrl
        // and corner; it applies the same crop and rounding as the four-argument overload, without
        // a placeholder.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dip2px(radius)));
        Glide.with(imageView.getContext())
                .load(url).apply(options).into(imageView);
    }

    public static void setCustomRoundImage(final ImageView img, String url,
                                           int radius, RoundedCornersTransformation.CornerType cornerType) {
        // A null view is ignored and no request is made.
        if (img != null) {
            // CenterCrop runs first, then RoundedCornersTransformation with the dip2px radius, 0
            // and the caller's cornerType.
            MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation((int) ScreenUtils.dip2px(radius), 0, cornerType));
            // DiskCacheStrategy.RESOURCE stores only the transformed result on disk, and
            // dontAnimate turns off Glide's transition when the bitmap is set.
            RequestOptions myOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .transform(multiTransformation);
            Glide.with(TigerApplication.getTigerApplication())
                    .asBitmap()
                    .load(url)
                    .apply(myOptions)
                    .into(img);
        }
    }

    /**
     * 圆形图片
     *
     * @param imageView
     * @param url
     * @param drawable
     */
    public static void displayCircleImg(ImageView imageView, String url, int drawable) {
        // circleCropTransform masks the image to a circle; the given resource is shown until the
        // load finishes.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(drawable);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    public static void displayImageBlur(String url, ImageView imageView) {
    }

    public interface ILoadCallback {
        void failed(Exception e, Drawable drawable);

        void finish(Bitmap bitmap);

        void start(Drawable drawable);
    }
}
