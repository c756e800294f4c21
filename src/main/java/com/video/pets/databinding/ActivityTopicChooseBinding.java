/*
 * Holds the three typed views of the topic-choose layout: a title bar, a list and its refresh
 * container. It also supplies static factories that inflate that layout, or attach to an existing
 * view, through DataBindingUtil. Overloads without a component use DataBindingUtil's default one.
 * The fields are final and set only by the protected constructor.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityTopicChooseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView commTitleBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    /**
     * Passes _localFieldCount on to ViewDataBinding's constructor, then stores each view in
     * parameter order.
     */
    protected ActivityTopicChooseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView commTitleBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commTitleBar = commTitleBar;
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Takes the component default from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Hands the layout id to DataBindingUtil so it can construct the concrete binding;
        // attachToParent only applies when parent is non-null.
        return androidx.databinding.DataBindingUtil.<ActivityTopicChooseBinding>inflate(inflater, com.video.pets.R.layout.activity_topic_choose, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, so the caller places the root view.
        return androidx.databinding.DataBindingUtil.<ActivityTopicChooseBinding>inflate(inflater, com.video.pets.R.layout.activity_topic_choose, null, false, bindingComponent);
    }
    public static ActivityTopicChooseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopicChooseBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from activity_topic_choose.
        return (ActivityTopicChooseBinding)bind(bindingComponent, view, com.video.pets.R.layout.activity_topic_choose);
    }
}
