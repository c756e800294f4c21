/*
 * Shows the photos chosen for a post, where any entry equal to the string "add" is drawn as an
 * add-image tile instead of a photo. Taps go to the PhotoCallbacks given to setCallbacks. The add
 * tile asks for more images, and a photo's delete icon reports its adapter position. The adapter
 * itself never adds or removes strings from its data list.
 */
package com.video.pets.upload.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.utils.ImageLoaderUtils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class PublishPhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * May be null, because both click handlers check it; taps before setCallbacks do nothing.
     */
    private PhotoCallbacks callbacks;

    public PublishPhotosAdapter(@Nullable List<String> data) {
        super(R.layout.item_publish_photos, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String s) {
        ImageView photoView = helper.getView(R.id.photo);
        ImageView delView = helper.getView(R.id.del);
        ImageView addImageView = helper.getView(R.id.add_image);
        // Each branch sets the visibility of all three views, because a holder can be recycled
        // between the add tile and a photo. Calling equals on s needs non-null entries.
        if (s.equals("add")){
            addImageView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            delView.setVisibility(View.GONE);
        }else {
            addImageView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            delView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundImg(photoView,s,8);
        }
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (callbacks!=null){
                    callbacks.onAddImg();
                }
            }
        });
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (callbacks!=null){
                    // The position is read at click time, so a delete made after earlier removals
                    // still reports the row's current index.
                    callbacks.onItemDelete(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface PhotoCallbacks{
        void onAddImg();

        void onItemDelete(int adapterPosition);
    }

    public void setCallbacks(PhotoCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
