/*
 * Shows each Topic as a row whose name is drawn in a bold font and, when tapped, opens
 * TopicDetailActivity with that topic's id.
 */
package com.video.pets.main.view.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.main.model.Topic;
import com.video.pets.main.view.activity.TopicDetailActivity;
import com.video.pets.utils.FontUtils;

public class RecommendVideoTopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    /**
     * Loaded once per adapter and reused for every row rather than looked up at each bind.
     */
    private Typeface typeface = FontUtils.getFontGoogleSansBold();

    public RecommendVideoTopicAdapter() {
        super(R.layout.adapter_recommend_topic_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Topic item) {
        helper.setText(R.id.topic_name_tv, item.getTopicName());
        helper.setTypeface(R.id.topic_name_tv, typeface);
        // A new listener is set at each bind, so a recycled row opens the topic it currently
        // shows; the intent is started from the row's own context with the id under the key
        // topicId.
        helper.getView(R.id.topic_name_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(helper.itemView.getContext(), TopicDetailActivity.class);
                intent.putExtra("topicId", item.getTopicId());
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }
}
