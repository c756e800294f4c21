/*
 * Binds a flat list of comment beans into one shared row layout holding three sections: a
 * top-level comment, a reply, and an action row. convert reads each bean's layout type, shows one
 * section and sets the other two to GONE, then fills only that section's avatar, name, relative
 * time, content and like state. Click and long-click ids are registered on every bind, so the
 * hosting screen tells likes, comment taps, reply taps and the action row apart by child view id.
 */
package com.video.pets.main.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.main.model.CommentBean;
import com.video.pets.utils.ImageLoaderUtils;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder>{

  /**
   * Values compared against getCommentLayoutType(): 0 renders a top-level comment, 1 a reply and 2
   * the action row. Any other value matches no branch, so the recycled row keeps whatever section
   * visibility it had before.
   */
  public static final int COMMENT_LAYOUT_GROUP = 0;
  public static final int COMMENT_LAYOUT_CHILD = 1;
  public static final int COMMENT_LAYOUT_ACTION = 2;

  public CommentListAdapter() {
    super(R.layout.adapter_comment_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, CommentBean item) {

    LinearLayout groupCommentLayout = helper.getView(R.id.group_comment_layout);
    RelativeLayout childCommentLayout = helper.getView(R.id.child_comment_layout);
    LinearLayout actionCommentLayout = helper.getView(R.id.action_comment_layout);

    ImageView groupAvatarIv = helper.getView(R.id.group_avatar_iv);
    TextView groupNameTv = helper.getView(R.id.group_name_tv);
    TextView groupTimeTv = helper.getView(R.id.group_time_tv);
    TextView groupContentTv = helper.getView(R.id.group_content_tv);
    ImageView groupZanIv = helper.getView(R.id.group_zan_iv);
    TextView groupZanCountTv = helper.getView(R.id.group_zan_count_tv);
    View groupDividerLine = helper.getView(R.id.group_divider_line);

    ImageView childAvatarIv = helper.getView(R.id.child_avatar_iv);
    ImageView childZanIv = helper.getView(R.id.child_zan_iv);
    TextView childNameTv = helper.getView(R.id.child_name_tv);
    TextView childTimeTv = helper.getView(R.id.child_time_tv);
    TextView childZanCountTv = helper.getView(R.id.child_zan_count_tv);
    TextView childReplyNameTv = helper.getView(R.id.child_reply_name_tv);
    TextView childReplyContentTv = helper.getView(R.id.child_reply_content_tv);

    if (item.getCommentLayoutType() == COMMENT_LAYOUT_GROUP) {
      groupCommentLayout.setVisibility(View.VISIBLE);
      childCommentLayout.setVisibility(View.GONE);
      actionCommentLayout.setVisibility(View.GONE);

      //主评论头像
      if (TextUtils.isEmpty(item.getUserInfo().getAvatar())) {
        groupAvatarIv.setBackgroundResource(R.mipmap.default_avatar);
        // Rows are recycled, so the drawable is cleared; otherwise an image loaded for an earlier
        // comment would stay on top of the default avatar background.
        groupAvatarIv.setImageDrawable(null);
      } else {
        ImageLoaderUtils.displayImage(item.getUserInfo().getAvatar(), groupAvatarIv);
      }
      //主评论名称
      String groupNickName = item.getUserInfo().getNickName();
      if (TextUtils.isEmpty(groupNickName)) {
        // An empty or null nickname shows the placeholder "无名" (no name) instead of a blank label.
        groupNameTv.setText("无名");
      } else {
        groupNameTv.setText(groupNickName);
      }
      //主评论时间
      groupTimeTv.setText(
          TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getCreatedTime())));
      //主评论内容
      groupContentTv.setText(item.getContent());
      //主评论是否被赞
      if (item.isLikeFlag()) {
        groupZanIv.setImageResource(R.mipmap.icon_comment_zan_selected);
      } else {
        groupZanIv.setImageResource(R.mipmap.icon_comment_zan_unselected);
      }
      //主评论点赞数
      groupZanCountTv.setText(String.format("赞·%d", item.getLikesCount()));
      // The divider is hidden only at layout position 0, so the first comment in the list has no
      // line above it while every later top-level comment does.
      if (helper.getLayoutPosition() == 0) {
        groupDividerLine.setVisibility(View.GONE);
      } else {
        groupDividerLine.setVisibility(View.VISIBLE);
      }
    } else if (item.getCommentLayoutType() == COMMENT_LAYOUT_CHILD) {
      groupCommentLayout.setVisibility(View.GONE);
      childCommentLayout.setVisibility(View.VISIBLE);
      actionCommentLayout.setVisibility(View.GONE);

      //子评论头像
      if (TextUtils.isEmpty(item.getUserInfo().getAvatar())) {
        childAvatarIv.setBackgroundResource(R.mipmap.default_avatar);
        childAvatarIv.setImageDrawable(null);
      } else {
        ImageLoaderUtils.displayImage(item.getUserInfo().getAvatar(), childAvatarIv);
      }
      //子评论名称
      String childNickName = item.getUserInfo().getNickName();
      if (TextUtils.isEmpty(childNickName)) {
        childNameTv.setText("无名");
      } else {
        childNameTv.setText(childNickName);
      }
      //子评论时间
      if (!TextUtils.isEmpty(item.getCreatedTime())) {
        // Relative time comes from the current clock and the parsed creation time; an empty
        // creation time leaves the label blank instead of being parsed.
        childTimeTv.setText(TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getCreatedTime())));
      } else {
        childTimeTv.setText("");
      }
      //子评论是否被赞
      if (item.isLikeFlag()) {
        childZanIv.setImageResource(R.mipmap.icon_comment_zan_selected);
      } else {
        childZanIv.setImageResource(R.mipmap.icon_comment_zan_unselected);
      }
      //子评论点赞数
      childZanCountTv.setText(String.format("赞·%d", item.getLikesCount()));

      // "@name" is shown only when the reply targets someone other than the top-level comment's
      // author. Example: with author "A", a reply to "A" hides the prefix, a reply to "B" shows
      // "@B", and an empty target shows "@无名". The emptiness test runs first, so equals is only
      // reached with a non-empty name.
      String parentNickname = item.getGroupNickName();//主评论中的昵称
      String userNickName = item.getParentUserInfo().getNickName();//被回复用户的昵称
      if (TextUtils.isEmpty(userNickName)) {
        childReplyNameTv.setVisibility(View.VISIBLE);
        childReplyNameTv.setText("@无名");
      } else if (userNickName.equals(parentNickname)) {
        childReplyNameTv.setVisibility(View.GONE);
      } else {
        childReplyNameTv.setVisibility(View.VISIBLE);
        childReplyNameTv.setText("@" + userNickName);
      }
      //子评论内容
      childReplyContentTv.setText(item.getContent());
    } else if (item.getCommentLayoutType() == COMMENT_LAYOUT_ACTION) {
      groupCommentLayout.setVisibility(View.GONE);
      childCommentLayout.setVisibility(View.GONE);
      actionCommentLayout.setVisibility(View.VISIBLE);
    }

    // All five ids are registered whatever the layout type; GONE sections receive no touches, so
    // only the visible section produces child clicks.
    helper.addOnClickListener(R.id.group_zan_layout)
        .addOnClickListener(R.id.child_zan_layout)
        .addOnClickListener(R.id.group_comment_layout)
        .addOnClickListener(R.id.child_comment_layout)
        .addOnClickListener(R.id.action_comment_layout);

    // Long-press is wired only on the comment and reply bodies, not on the like buttons or the
    // action row.
    helper.addOnLongClickListener(R.id.group_comment_layout).addOnLongClickListener(R.id.child_comment_layout);

  }
}
