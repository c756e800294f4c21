/*
 * Builds a full-screen popup of five sharing actions for one video: four share targets and saving
 * a picture to the gallery. The constructor creates the window, its initView override fills the
 * grid, and show() displays it at the top of parentView. A click first posts bus event 44 with the
 * video. After 200 ms it either stores the picture at FileUtils.getSavePicDirectory() in the media
 * store, or hands that same path and the option's URL to ShareManager. Dismissing the popup
 * recycles the bitmap field and restores full window opacity.
 */
package com.video.pets.video.view.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.main.model.VideoBean;
import com.video.pets.video.view.adapter.CommPopVideoAdapter;
import com.video.pets.view.popwindow.CommonPopupWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class VideoFullSharePop {

    private CommonPopupWindow commonPopupWindow;
    private Activity mContext;
    private View parentView;
    private VideoBean videoBean;

    public VideoFullSharePop(Activity mContext, View parentView, VideoBean videoBean) {
        this.mContext = mContext;
        this.parentView = parentView;
        this.videoBean = videoBean;
        initPopupWindow();
    }

    private void initPopupWindow() {
        commonPopupWindow = new CommonPopupWindow(mContext, R.layout.pop_video_rv, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) {
            @Override
            protected void initView() {
                initPopView(getContentView());
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Only the bitmap field is recycled here. getBitmapFromView returns a new
                        // local bitmap and never stores it in this field, so its callers own what
                        // it returns.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        mContext.getWindow().setAttributes(lp);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };

    }

    public void show() {
        commonPopupWindow.getPopupWindow().setAnimationStyle(R.style.rightUpDialogAnim);
        commonPopupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0);
    }

    /**
     * Recycled and cleared on dismiss. The guard skips null or already recycled values, so
     * dismissing twice does not recycle twice.
     */
    Bitmap bitmap;
    View root;

    /**
     * 根据输入的View获取一个Bitmap对象
     * <p>
     * createBitmap（int width, int height, Bitmap.Config config）：用于创建一个空的Bitmap对象
     *
     * @param view 控件
     */
    public Bitmap getBitmapFromView(View view) {
        view.getHeight();
        // Width and height come from the last layout. A view not yet measured reports 0, and
        // createBitmap rejects a 0 size with IllegalArgumentException.
        int height = view.getHeight();

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Filling with black first means transparent parts of the view come out black instead of
        // clear.
        canvas.drawColor(Color.parseColor("#000000"));
        // Draws the view in its current state into the bitmap; the returned bitmap belongs to the
        // caller.
        view.draw(canvas);
        return bitmap;
    }

    private void initPopView(View v) {
        View rootView = v.findViewById(R.id.root_view);
        RecyclerView recyclerView = v.findViewById(R.id.bottom_share_rv);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rootView.setOnClickListener(v1 -> {
            VdsAgent.lambdaOnClick(v1);
            commonPopupWindow.getPopupWindow().dismiss();
        });
        // The option order fixes the click positions: 0 to 3 are share targets whose URLs differ
        // only by the to= query, and 4 saves the picture.
        List<OptionsBean> list = new ArrayList<>();
        String shareUrl = TigerApplication.getShareDomainUrl() + "share_image";
        list.add(new OptionsBean("微信好友", R.mipmap.video_full_wechat, shareUrl + "?to=weixin_friend"));
        list.add(new OptionsBean("朋友圈", R.mipmap.video_full_pengyouquan, shareUrl + "?to=weixin_timeline"));
        list.add(new OptionsBean("QQ好友", R.mipmap.video_full_qq_friends, shareUrl + "?to=qq_friend"));
        list.add(new OptionsBean("微博", R.mipmap.video_full_weibo, shareUrl + "?to=sina_weibo"));
        list.add(new OptionsBean("保存图片", R.mipmap.video_full_dl, shareUrl + "?to=download"));
        CommPopVideoAdapter commPopVideoAdapter = new CommPopVideoAdapter(list);
        recyclerView.setAdapter(commPopVideoAdapter);
        commPopVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Event 44 carrying the video is posted on every click, whichever option was
                // chosen, before the delayed action runs.
                RxBus.getDefault().post(new CommRxBusBean(44, videoBean));
                // The chosen action runs 200 ms after the event, posted through the clicked cell's
                // view.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position == 4) {
                            // The saved picture is read from FileUtils.getSavePicDirectory(), the
                            // same path given to ShareManager for the other options.
                            File fi = new File(FileUtils.getSavePicDirectory());
                            try {
                                // A missing file is only logged; no success toast is shown.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), fi.getAbsolutePath(), "share_pic.jpg", "西梅图片");
                                // 最后通知图库更新
                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fi)));
                                ToastUtils.showLong("保存图片成功");
                            } catch (FileNotFoundException e) {
                                KLog.e(e.toString());
                            }
                        } else {
                            // The URL comes from the clicked option's bean, so positions 0 to 3
                            // each pick their own to= target. The last argument is always false.
                            new ShareManager(mContext, commPopVideoAdapter.getData().get(position).getUrl(), FileUtils.getSavePicDirectory(), videoBean.getId(), false).startShare();
                        }
                        // Runs after either branch, including after a caught
                        // FileNotFoundException, so the popup closes in both cases.
                        commonPopupWindow.getPopupWindow().dismiss();
                    }
                }, 200);
            }
        });
    }

}
