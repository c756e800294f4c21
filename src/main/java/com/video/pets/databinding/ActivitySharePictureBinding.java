/*
 * Declares the typed view fields of the share-picture layout and the static ways to get an
 * instance. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_share_picture. When arguments are left out it fills in the default
 * DataBindingComponent, or a null parent with attachToRoot false. The bind overloads wrap a view
 * that already exists. Either way, the generated subclass's constructor hands each found view to
 * this class's constructor, which stores them in final fields.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.view.OvalImageView;

public abstract class ActivitySharePictureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final View bgView;

    @NonNull
    public final TextView content;

    @NonNull
    public final View line;

    @NonNull
    public final TextView locationTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final View point;

    @NonNull
    public final ImageView qrCodeIv;

    @NonNull
    public final TextView qrCodeTv;

    @NonNull
    public final ImageView shareBrandIv;

    @NonNull
    public final ScrollView shareContainerLayout;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final RecyclerView shareRv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView topicOne;

    @NonNull
    public final OvalImageView userAvatar;

    @NonNull
    public final TextView userName;

    /**
     * Arguments must come in this order, which the subclass follows when it casts its mapped
     * views; _localFieldCount goes to ViewDataBinding as the number of observed fields, and the
     * subclass passes 0.
     */
    protected ActivitySharePictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView back, View bgView, TextView content, View line, TextView locationTv, ImageView picIv, View point
        , ImageView qrCodeIv, TextView qrCodeTv, ImageView shareBrandIv, ScrollView shareContainerLayout, RelativeLayout shareLayout
        , RecyclerView shareRv, TextView timeTv, RelativeLayout topLayout, TextView topicOne, OvalImageView userAvatar
        , TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bgView = bgView;
        this.content = content;
        this.line = line;
        this.locationTv = locationTv;
        this.picIv = picIv;
        this.point = point;
        this.qrCodeIv = qrCodeIv;
        this.qrCodeTv = qrCodeTv;
        this.shareBrandIv = shareBrandIv;
        this.shareContainerLayout = shareContainerLayout;
        this.shareLayout = shareLayout;
        this.shareRv = shareRv;
        this.timeTv = timeTv;
        this.topLayout = topLayout;
        this.topicOne = topicOne;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }

    @NonNull
    public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return (ActivitySharePictureBinding) DataBindingUtil.<ActivitySharePictureBinding>inflate(inflater, R.layout.activity_share_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return (ActivitySharePictureBinding) DataBindingUtil.<ActivitySharePictureBinding>inflate(inflater, R.layout.activity_share_picture, null, false, component);
    }

    public static ActivitySharePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySharePictureBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The binding is looked up by the layout id, so view should be the root inflated from
        // activity_share_picture.
        return (ActivitySharePictureBinding)bind(component, view, R.layout.activity_share_picture);
    }
}
