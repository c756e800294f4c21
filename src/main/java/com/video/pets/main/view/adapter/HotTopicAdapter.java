/*
 * Binds hot topic items: the topic picture loaded with an extra argument of 8, the label name, and
 * a video-count caption.
 */
package com.video.pets.main.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.utils.ImageLoaderUtils;

public class HotTopicAdapter extends BaseQuickAdapter<FollowCommItem, BaseViewHolder> {

  public HotTopicAdapter() {
    super(R.layout.adapter_hot_topic_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, FollowCommItem item) {
    ImageLoaderUtils.displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.iv),
        8);

    helper.setText(R.id.topic_tv, item.getLabelName());
    // For example, a resource count of 5 gives "共5条视频" (5 videos in total).
    helper.setText(R.id.count_tv, "共" + item.getResourceCount() + "条视频");
  }
}
