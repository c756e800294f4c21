/*
 * Drives a two-level expandable list of comments: each group is a top-level CommentBean, and each
 * child is one inner list from that comment's processReplyList. Children at positions 0 and 1 show
 * the first reply of their inner list in a plain row; later children host a nested RecyclerView,
 * filled through ReplyAdapter once replies are available. A like click flips the comment's flag
 * and count locally and sends an add or cancel request through CommViewModel. An expand click goes
 * out through SubCommentCallBack, and the host answers with setSubCommentData, which relies on the
 * group remembered at click time. addCommentData and removeReplyComment edit the comment tree by a
 * recursive search over commentModelList, then collapse and re-expand every group to redraw it.
 */
package com.video.pets.main.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.main.model.CommentBean;
import com.video.pets.view.CommRoundAngleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The comment list is kept by reference, so inserts and removals made here change the caller's
 * list too, and outside changes need notifyDataSetChanged to show.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private List<CommentBean> commentBeanList;
    private Context context;
    private CommViewModel commViewModel;

    /**
     * These are the only values getChildType returns; they must stay within 0 to ITEM_COUNT - 1,
     * because the list view keeps one recycle pool per child type.
     */
    private static int replay_item1 = 0, replay_item2 = 1;
    private static int ITEM_COUNT = 2;

    private static final String TAG = "CommentExpandAdapter";
    private int pageIndex = 1;
    boolean isLike = false;

    /**
     * Starts false and becomes true once findAndAddCommentBean finds a reply's parent; nothing
     * here sets it back to false, so from then on every list row that has replies shows them.
     */
    private boolean isReply = false;

    public CommentExpandAdapter(Context context, List<CommentBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
        isReply = false;
        // Used only by the like icon's click handler.
        commViewModel = new CommViewModel(context);
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (commentBeanList.get(groupPosition).getProcessReplyList() == null) {
            return 0;
        } else {
            // Both branches of the ternary yield the size, so this is simply the number of inner
            // reply lists; a null list gives 0 children one line above.
            return commentBeanList.get(groupPosition).getProcessReplyList().size() > 0 ? commentBeanList.get(groupPosition).getProcessReplyList().size() : 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is an inner List<CommentBean>, not a single bean.
        return commentBeanList.get(groupPosition).getProcessReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so inserting at index 0 in addCommentData moves every existing
        // group's id up by one.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one long that is kept apart from group ids.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Recycled rows keep their GroupHolder in the view tag, so findViewById runs only once per
        // inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // An empty avatar clears any pending Glide load on this recycled view first, so an earlier
        // request cannot later overwrite the default avatar.
        if (!TextUtils.isEmpty(commentBeanList.get(groupPosition).getUserInfo().getAvatar())) {
            Glide.with(context).load(commentBeanList.get(groupPosition).getUserInfo().getAvatar()).into(groupHolder.logoImg);
        } else {
            Glide.with(context).clear(groupHolder.logoImg);
            groupHolder.logoImg.setImageResource(R.mipmap.default_avatar);
        }
        if (!TextUtils.isEmpty(commentBeanList.get(groupPosition).getUserInfo().getNickName())) {
            groupHolder.nameTxt.setText(commentBeanList.get(groupPosition).getUserInfo().getNickName());
        } else {
            // The text is reset explicitly so a recycled row does not keep the previous comment's
            // name.
            groupHolder.nameTxt.setText("");
        }
        groupHolder.timeTxt.setText(commentBeanList.get(groupPosition).getCreatedTime());
        groupHolder.contentTxt.setText(commentBeanList.get(groupPosition).getContent());
        // 打赏成功显示至评论区域
        if (commentBeanList.get(groupPosition).getAmount() > 0) {
            groupHolder.tvSendCoin.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(groupHolder.tvSendCoin, View.VISIBLE);
            groupHolder.imgCoin.setVisibility(View.VISIBLE);
            groupHolder.tvX.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(groupHolder.tvX, View.VISIBLE);
            groupHolder.tvCoinCount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(groupHolder.tvCoinCount, View.VISIBLE);
            groupHolder.tvCoinCount.setText(String.valueOf(commentBeanList.get(groupPosition).getAmount()));
        } else {
            groupHolder.tvSendCoin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(groupHolder.tvSendCoin, View.GONE);
            groupHolder.imgCoin.setVisibility(View.GONE);
            groupHolder.tvX.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(groupHolder.tvX, View.GONE);
            groupHolder.tvCoinCount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(groupHolder.tvCoinCount, View.GONE);
        }

        groupHolder.likeCountTv.setText(String.valueOf(commentBeanList.get(groupPosition).getLikesCount()));
        if (commentBeanList.get(groupPosition).isLikeFlag()) {
            groupHolder.iv_like.setImageResource(R.mipmap.comment_like);
        } else {
            groupHolder.iv_like.setImageResource(R.mipmap.comment_unlike);
        }
        // A new listener is set on every bind and captures this bind's groupPosition and holder.
        // For example, a liked comment with 5 likes becomes unliked with 4, its text and icon
        // update at once, and a cancel request is sent; there is no notifyDataSetChanged.
        groupHolder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (commentBeanList.get(groupPosition).isLikeFlag()) {
                    // 点击点赞图标
                    commentBeanList.get(groupPosition).setLikeFlag(false);
                    // The model is updated first, so the text on the next line reads the new
                    // count.
                    commentBeanList.get(groupPosition).setLikesCount(commentBeanList.get(groupPosition).getLikesCount() - 1);
                    groupHolder.likeCountTv.setText(String.valueOf(commentBeanList.get(groupPosition).getLikesCount()));
                    commViewModel.requestLikesCancel(commentBeanList.get(groupPosition).getId(), "20");
                    groupHolder.iv_like.setImageResource(R.mipmap.comment_unlike);
                } else {
                    commentBeanList.get(groupPosition).setLikeFlag(true);
                    commentBeanList.get(groupPosition).setLikesCount(commentBeanList.get(groupPosition).getLikesCount() + 1);
                    groupHolder.likeCountTv.setText(String.valueOf(commentBeanList.get(groupPosition).getLikesCount()));
                    commViewModel.requestLikesAdd(commentBeanList.get(groupPosition).getId(), "20");
                    groupHolder.iv_like.setImageResource(R.mipmap.comment_like);
                }
            }
        });
        return convertView;
    }

    // The first two children show a single reply, later ones an expandable reply list
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        if (childPosition < 2) {
            return replay_item1;
        } else {
            return replay_item2;
        }
    }

    @Override
    public int getChildTypeCount() {
        // Two types keep the two row layouts in separate recycle pools, so the tag casts in
        // getChildView always get the matching holder class.
        return ITEM_COUNT;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (getChildType(groupPosition, childPosition) == replay_item1) {
            ChildHolderType1 childHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout1, parent, false);
                childHolder = new ChildHolderType1(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolderType1) convertView.getTag();
            }
            // Only the first bean of the inner list is shown, so this row needs a non-empty inner
            // list whose first bean has both user info objects.
            String childNickName = commentBeanList.get(groupPosition).getProcessReplyList().get(childPosition).get(0).getUserInfo().getNickName();
            String parentNickName = commentBeanList.get(groupPosition).getProcessReplyList().get(childPosition).get(0).getParentUserInfo().getNickName();

            if (!TextUtils.isEmpty(childNickName)) {
                childHolder.nameTxt.setText(childNickName);
            } else {
                // Both names fall back to this same placeholder when empty.
                childHolder.nameTxt.setText("无名");
            }
            if (!TextUtils.isEmpty(parentNickName)) {
                childHolder.byReplyItemUser.setText(parentNickName);
            } else {
                childHolder.byReplyItemUser.setText("无名");
            }
            childHolder.contentTxt.setText(commentBeanList.get(groupPosition).getProcessReplyList().get(childPosition).get(0).getContent());
            return convertView;
        } else {
            final ChildHolderType2 childHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout2, parent, false);
                childHolder = new ChildHolderType2(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolderType2) convertView.getTag();
            }
            // These are final so the click lambda below can capture them.
            final CommentBean commentBean = commentBeanList.get(groupPosition);
            final List<CommentBean> replyList = commentBeanList.get(groupPosition).getProcessReplyList().get(childPosition);
            // The list is built only when isReply is set or this comment's replies were expanded,
            // and there are replies. Otherwise the expand text is shown and the list is hidden.
            if ((isReply || expandedComments.contains(commentBean)) && replyList.size() > 0) {
                childHolder.expandTxt.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(childHolder.expandTxt, View.GONE);
                childHolder.recyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(childHolder.recyclerView, View.VISIBLE);
                // A fresh layout manager and ReplyAdapter are installed on every bind, replacing
                // whatever the recycled row held.
                childHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                childHolder.recyclerView.setAdapter(new ReplyAdapter(replyList, context));
            } else {
                childHolder.expandTxt.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(childHolder.expandTxt, View.VISIBLE);
                childHolder.recyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(childHolder.recyclerView, View.GONE);
            }

            // The group is remembered so that setSubCommentData can put the replies into its
            // comment when the callback returns. The comment's objectId is passed as the videoId
            // argument.
            childHolder.expandTxt.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // With no callback registered, the click does nothing and mSubCommentGroup stays
                // unchanged.
                if (mSubCommentCallBack != null) {
                    mSubCommentGroup = groupPosition;
                    mSubCommentCallBack.getSubCommentData(commentBean.getObjectId(), commentBean.getId());
                }
            });
            return convertView;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * This is a single slot that defaults to 0: a second expand click before the first answer
     * arrives overwrites it, so that answer goes to the later group.
     */
    private int mSubCommentGroup;

    /**
     * Comments whose replies setSubCommentData has put in; their list row shows the list.
     */
    private final Set<CommentBean> expandedComments = new HashSet<>();

    public void setmSubCommentCallBack(SubCommentCallBack mSubCommentCallBack) {
        this.mSubCommentCallBack = mSubCommentCallBack;
    }

    /**
     * This must run only after an expand click. It puts the replies into the comment whose expand
     * text was clicked last, so every rebind shows them under that comment.
     */
    public void setSubCommentData(List<CommentBean> commentData) {
        // The comment is marked before addReplyList calls notifyDataSetChanged, so the rebind that
        // follows already sees it in expandedComments.
        expandedComments.add(commentBeanList.get(mSubCommentGroup));
        addReplyList(commentData, mSubCommentGroup);
    }

    private SubCommentCallBack mSubCommentCallBack;

    /**
     * getSubCommentData is invoked from expand clicks; the other two methods are invoked from
     * clicks and long clicks on rows of the nested reply list.
     */
    public interface SubCommentCallBack {
        void getSubCommentData(long videoId, long commentId);

        void recyclerItemClick(CommentBean commentBean);

        void recyclerItemLongClick(CommentBean commentBean);
    }

    /**
     * Every group ends up expanded whatever its prior state, and the collapse followed by an
     * expand makes the list view redraw each group's children.
     */
    private void constraintRefresh(ExpandableListView listView) {
        for (int i = 0; i < commentBeanList.size(); i++) {

            listView.collapseGroup(i);
            listView.expandGroup(i);
        }
    }

    /**
     * 添加一个评论，或者添加一个子评论
     *
     * @param commentBean 数据
     */
    public void addCommentData(CommentBean commentBean, ExpandableListView commentEXPlv) {
        // Null input fails fast before anything in the list is touched.
        if (commentBean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // A parentId of 0 marks a top-level comment, which goes to the head so the newest shows
        // first; any other value is treated as a reply and searched for in the tree.
        if (commentBean.getParentId() == 0) {
            commentBeanList.add(0, commentBean);
        } else {
            findAndAddCommentBean(commentBeanList, commentBean);
        }
        notifyDataSetChanged();
        constraintRefresh(commentEXPlv);
    }

    /**
     * Depth-first search: a bean whose id equals the reply's parentId gets the reply appended to
     * its commentModelList. Only non-matching beans are searched deeper, and the loop goes on
     * after a match, so every matching bean receives it. For example, with top-level ids 3 and 7
     * and a parentId of 7, bean 3's subtree is searched first, then 7 matches. isReply is set even
     * when the matched list is null.
     */
    private void findAndAddCommentBean(List<CommentBean> streamCommentModels, CommentBean commentModel) {
        if (streamCommentModels == null || streamCommentModels.isEmpty()) {
            return;
        }
        for (CommentBean currentModel : streamCommentModels) {
            if (commentModel.getParentId() == currentModel.getId()) {
                List<CommentBean> commentModelList = currentModel.getCommentModelList();
                if (commentModelList != null) {
                    commentModelList.add(commentModel);
                }
                isReply = true;
            } else {
                findAndAddCommentBean(currentModel.getCommentModelList(), commentModel);
            }
        }
    }

    public void removeReplyComment(CommentBean commentModel, ExpandableListView commentEXPlv) {
        if (commentModel == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        //刷新操作
        Log.e(TAG, "removeTheReplyData: >>>>该刷新回复列表了:" + commentModel.toString());
        // Deletion is by id alone, so the passed bean needs only the right id.
        findAndDeleteCommentBean(commentBeanList, commentModel.getId());
        notifyDataSetChanged();
        constraintRefresh(commentEXPlv);
    }

    /**
     * Searches the tree depth-first and removes the first bean in a list whose id matches. The
     * break after remove is needed because continuing the for-each over a list just changed would
     * throw ConcurrentModificationException.
     */
    private void findAndDeleteCommentBean(List<CommentBean> list, int id) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (CommentBean currentModel : list) {
            if (currentModel.getId() == id) {
                list.remove(currentModel);
                break;
            } else {
                findAndDeleteCommentBean(currentModel.getCommentModelList(), id);
            }
        }
    }

    //回复列表展示
    private void addReplyList(List<CommentBean> addData, int position) {

        if (commentBeanList.get(position).getCommentModelList() != null) {
            commentBeanList.get(position).getCommentModelList().clear();
            commentBeanList.get(position).getCommentModelList().addAll(addData);
        } else {
            commentBeanList.get(position).setCommentModelList(addData);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the views of one comment row so rebinds skip findViewById.
     */
    private class GroupHolder {
        private CommRoundAngleImageView logoImg;
        private TextView contentTxt;
        private TextView nameTxt;
        private TextView timeTxt;

        private TextView likeCountTv;
        private ImageView iv_like;

        private TextView tvSendCoin;
        private ImageView imgCoin;
        private TextView tvX;
        private TextView tvCoinCount;


        public GroupHolder(View view) {
            logoImg = view.findViewById(R.id.comment_user_img);
            contentTxt = view.findViewById(R.id.comment_item_content);
            nameTxt = view.findViewById(R.id.comment_item_name);
            timeTxt = view.findViewById(R.id.comment_item_time);
            iv_like = view.findViewById(R.id.img_like);

            tvSendCoin = view.findViewById(R.id.tv_send_coin);
            imgCoin = view.findViewById(R.id.img_coin);
            tvX = view.findViewById(R.id.tv_x);
            tvCoinCount = view.findViewById(R.id.tv_coin_count);

            likeCountTv = view.findViewById(R.id.like_count_tv);
        }

    }

    /**
     * Uses the same layout and view ids as ReplyViewHolder, so a single reply looks the same in
     * both places.
     */
    private class ChildHolderType1 {
        private TextView nameTxt;
        private TextView contentTxt;
        private TextView byReplyItemUser;

        public ChildHolderType1(View view) {
            nameTxt = view.findViewById(R.id.reply_item_user);
            contentTxt = view.findViewById(R.id.reply_item_content);
            byReplyItemUser = view.findViewById(R.id.by_reply_item_user);
        }
    }

    /**
     * Holds the expand text and the nested RecyclerView of the list-style child row; getChildView
     * toggles which of the two is visible.
     */
    public class ChildHolderType2 {
        private RecyclerView recyclerView;
        private TextView expandTxt;

        public ChildHolderType2(View view) {
            expandTxt = view.findViewById(R.id.expand_txt);
            recyclerView = view.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Shows one inner reply list by reference, one row per bean, and passes row clicks and long
     * clicks to the outer adapter's callback.
     */
    private class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
        private List<CommentBean> replyList;
        private LayoutInflater mLayoutInflater;

        ReplyAdapter(List<CommentBean> replyList, Context context) {
            this.replyList = replyList;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ReplyViewHolder(mLayoutInflater.inflate(R.layout.comment_reply_item_layout1, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyViewHolder replyViewHolder, int i) {
            // The listeners capture this bean, so a click always reports the reply this row was
            // bound to; the position is used only in the log line.
            final CommentBean commentBean = replyList.get(i);
            String childNickName = commentBean.getUserInfo().getNickName();
            String parentNickName = commentBean.getParentUserInfo().getNickName();
            if (!TextUtils.isEmpty(childNickName)) {
                replyViewHolder.nameTxt.setText(childNickName);
            } else {
                replyViewHolder.nameTxt.setText("无名");
            }
            if (!TextUtils.isEmpty(parentNickName)) {
                replyViewHolder.byReplyItemUser.setText(parentNickName);
            } else {
                replyViewHolder.byReplyItemUser.setText("无名");
            }
            replyViewHolder.contentTxt.setText(commentBean.getContent());

            replyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mSubCommentCallBack != null) {
                        Log.i("dm", "recycler位置:" + i);
                        mSubCommentCallBack.recyclerItemClick(commentBean);
                    }
                }
            });

            replyViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mSubCommentCallBack != null) {
                        Log.i("dm", "recycler位置:" + i);
                        mSubCommentCallBack.recyclerItemLongClick(commentBean);
                    }
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows, but getChildView does not build this adapter for an
            // empty list.
            return replyList.size();
        }

        private class ReplyViewHolder extends RecyclerView.ViewHolder {
            private TextView nameTxt;
            private TextView contentTxt;
            private TextView byReplyItemUser;

            ReplyViewHolder(View itemView) {
                super(itemView);
                nameTxt = itemView.findViewById(R.id.reply_item_user);
                contentTxt = itemView.findViewById(R.id.reply_item_content);
                byReplyItemUser = itemView.findViewById(R.id.by_reply_item_user);
            }
        }
    }
}
