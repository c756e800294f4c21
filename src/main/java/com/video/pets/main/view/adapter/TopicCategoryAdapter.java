/*
 * Shows each topic as a rounded cover image, or a placeholder drawable when there is no image URL,
 * with its name wrapped in hash marks.
 */
package com.video.pets.main.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.main.model.Topic;
import com.video.pets.utils.ImageLoaderUtils;

public class TopicCategoryAdapter  extends BaseQuickAdapter<Topic, BaseViewHolder> {
    public TopicCategoryAdapter() {
        super(R.layout.item_topic_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Topic item) {
        // A null or empty URL makes no image request and shows the layout's placeholder.
        if(!TextUtils.isEmpty(item.getPicOssWay()))
        ImageLoaderUtils.displayImage(item.getPicOssWay(), ((ImageView) helper.getView(R.id.topic_iv)),4);
        else
        helper.setImageResource(R.id.topic_iv, R.drawable.placeholder_image);
        // String concatenation turns a null name into "# null #" rather than throwing.
        helper.setText(R.id.topic_name_tv, "# " + item.getTopicName() + " #");
    }
}
