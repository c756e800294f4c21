/*
 * Binds popular star items: the avatar (or a default star icon), the name, and a follow button,
 * with the name color switched by dark mode. A follow-state change can be pushed as the Integer
 * payload UPDATE_FOLLOW_FLAG. In that case only the follow button is rebound from the current list
 * data, and the full convert does not run.
 */
package com.video.pets.main.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.utils.ImageLoaderUtils;

import java.util.List;

public class HotStarAdapter extends BaseQuickAdapter<FollowCommItem, BaseViewHolder> {

  public static final int TYPE_FOLLOWED = 10;
  public static final int TYPE_NOT_FOLLOWED = 20;

  /**
   * Payload for a partial rebind of the follow button, e.g. notifyItemChanged(position,
   * UPDATE_FOLLOW_FLAG), sent after the item's follow flag in getData() has been changed.
   */
  public static final int UPDATE_FOLLOW_FLAG = 1;

  public HotStarAdapter() {
    super(R.layout.adapter_hot_star_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, FollowCommItem item) {
    if (!TextUtils.isEmpty(item.getAvatar())) {
      ImageLoaderUtils.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.avatar_iv));
    } else {
      helper.setImageResource(R.id.avatar_iv, R.mipmap.icon_default_star);
    }

    TextView nameTv = helper.getView(R.id.name_tv);
    nameTv.setText(item.getName());

    TextView followTv = helper.getView(R.id.follow_tv);
    if (item.getFollowFlag() == TYPE_FOLLOWED) {

      // Selection is inverted in dark mode: a followed star is selected in light mode and
      // unselected in dark mode, and a not-followed star the reverse.
      followTv.setSelected(!TigerApplication.isDarkMode());
      followTv.setText("已关注");
    } else if (item.getFollowFlag() == TYPE_NOT_FOLLOWED) {

      followTv.setSelected(TigerApplication.isDarkMode());
      followTv.setText("+关注");
    }

    helper.addOnClickListener(R.id.follow_tv);

    if (TigerApplication.isDarkMode()) {
      nameTv.setTextColor(mContext.getResources().getColor(R.color.text_one_night));
    } else {
      nameTv.setTextColor(mContext.getResources().getColor(R.color.text_one));
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
    // With no payloads the normal two-argument bind runs, which ends in convert. Otherwise each
    // payload is checked, and any that is not the Integer UPDATE_FOLLOW_FLAG is ignored.
    if (payloads == null || payloads.size() < 1) {
      onBindViewHolder(holder, positions);
    } else {
      for (Object payload : payloads) {
        if (payload instanceof Integer && ((Integer) payload) == UPDATE_FOLLOW_FLAG) {
          TextView followTv = holder.getView(R.id.follow_tv);
          if (getData().get(positions).getFollowFlag() == TYPE_FOLLOWED) {
            followTv.setSelected(!TigerApplication.isDarkMode());
            followTv.setText("已关注");
          } else if (getData().get(positions).getFollowFlag() == TYPE_NOT_FOLLOWED) {
            followTv.setSelected(TigerApplication.isDarkMode());
            followTv.setText("+关注");
          }
        }
      }
    }
  }
}
