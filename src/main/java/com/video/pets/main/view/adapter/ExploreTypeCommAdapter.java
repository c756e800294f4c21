/*
 * Binds followable items for a list whose mode is fixed at construction: mode 2 shows a star with
 * an avatar and name, and mode 3 shows a topic with a picture, label name and video count. After
 * the mode-specific part, every row sets its follow button from the item's follow flag and picks
 * colors by the app's dark-mode setting. The follow button is registered for child clicks so the
 * host can toggle following.
 */
package com.video.pets.main.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.utils.ImageLoaderUtils;

public class ExploreTypeCommAdapter extends BaseQuickAdapter<FollowCommItem, BaseViewHolder> {

  /**
   * Values of the item's follow flag, not of followType: 10 shows the selected "已关注" (followed)
   * button and 20 the unselected "+关注" (follow) button.
   */
  public static final int TYPE_FOLLOWED = 10;
  public static final int TYPE_NOT_FOLLOWED = 20;

  /**
   * Display mode from the constructor: 2 for stars, 3 for topics. Any other value skips the name
   * and picture and binds only the follow button and colors.
   */
  private int followType;

  public ExploreTypeCommAdapter(int followType) {
    super(R.layout.adapter_explore_comm_item);
    this.followType = followType;
  }

  @Override
  protected void convert(BaseViewHolder helper, FollowCommItem item) {

    TextView nameTv = helper.getView(R.id.name_tv);

    View lineView = helper.getView(com.allen.library.R.id.line);

    // 2: 明星, 3: 话题
    if (followType == 2) {
      helper.setVisible(R.id.star_layout, true);
      helper.setVisible(R.id.topic_iv, false);

      if (StringUtils.isNotBlank(item.getAvatar())) {
        ImageLoaderUtils.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.avatar_iv));
      } else {
        ImageLoaderUtils.displayImage(R.mipmap.icon_default_star, (ImageView) helper.getView(R.id.avatar_iv));
      }
      nameTv.setText(item.getName());
    } else if (followType == 3) {

      if (StringUtils.isNotBlank(item.getPicUrl())) {
        helper.setVisible(R.id.star_layout, false);
        helper.setVisible(R.id.topic_iv, true);
        ImageLoaderUtils.displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.topic_iv), 8);
      } else {
        helper.setImageResource(R.id.topic_iv, R.drawable.placeholder_image);
      }
      nameTv.setText(item.getLabelName());

      // Builds the caption from the resource count; for example, a count of 12 gives "共12条视频" (12
      // videos in total).
      helper.setText(R.id.tip_tv, "共" + item.getResourceCount() + "条视频");
      helper.setVisible(R.id.tip_tv, true);
    }

    TextView followTv = helper.getView(R.id.follow_tv);
    if (item.getFollowFlag() == TYPE_FOLLOWED) {

      followTv.setSelected(true);
      followTv.setText("已关注");
    } else if (item.getFollowFlag() == TYPE_NOT_FOLLOWED) {

      followTv.setSelected(false);
      followTv.setText("+关注");
    }

    // Background, button text colors, name color and divider color are set again on every bind, so
    // a recycled row always matches the current day or night mode.
    if (TigerApplication.isDarkMode()) {
      followTv.setBackgroundResource(R.drawable.bg_attention_selector_night);
      followTv.setTextColor(mContext.getResources()
          .getColorStateList(R.color.text_attention_selector_night));
      nameTv.setTextColor(mContext.getResources().getColor(R.color.text_one_night));
      lineView.setBackgroundColor(mContext.getResources().getColor(R.color.view_line_night));
    } else {
      followTv.setBackgroundResource(R.drawable.bg_attention_selector);
      followTv.setTextColor(
          mContext.getResources().getColorStateList(R.color.text_attention_selector));
      nameTv.setTextColor(mContext.getResources().getColor(R.color.text_one));
      lineView.setBackgroundColor(mContext.getResources().getColor(R.color.view_line));
    }

    helper.addOnClickListener(R.id.follow_tv);
  }
}
