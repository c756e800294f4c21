/*
 * Shows the comments of one video as a single flat list. Each top-level comment row is followed by
 * up to three reply rows and, once a third reply is reached, an expand row that loads further
 * pages of replies in place. initData requests the first page, and the view model's LiveData
 * observers in initViewObservable then merge list pages, posted comments, reply pages and
 * deletions into commentList, the list shared with the adapter. Click handlers store the position
 * they act on in fields before calling the view model, and the observers read those same fields
 * when the result arrives, so each field must be set before its request. A successful add or
 * delete also posts event 38 or 39 on RxBus with the video id.
 */
package com.video.pets.main.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityCommentListBinding;
import com.video.pets.main.OnWatchCommentActionListener;
import com.video.pets.main.model.CommentBean;
import com.video.pets.main.model.CommentModelsBean;
import com.video.pets.main.model.UserInfoBean;
import com.video.pets.main.view.CommentInputLayoutDialog;
import com.video.pets.main.view.adapter.CommentListAdapter;
import com.video.pets.main.view.adapter.EmojListAdapter;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.utils.SoftKeyBoardListener;
import com.video.pets.utils.VibratorUtils;
import com.video.pets.view.dialog.CommBottomListDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the comment list layout to a HomeViewModel and finishes itself when the title bar's back
 * button fires backListener.
 */
public class CommentListActivity extends BaseActivity<ActivityCommentListBinding, HomeViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    /**
     * Set to this in initData and used for Glide, the clipboard service, dialogs and the report
     * intent.
     */
    Context context;
    /**
     * True for the first page or a refresh, false for load-more. The list observer uses it to pick
     * finishRefresh or finishLoadMore, and setNewData or notifyDataSetChanged.
     */
    boolean isRefresh = true;
    /**
     * Flattened rows of group, child and expand type. It is handed to the adapter with setNewData,
     * later changes are made here and followed only by notifyDataSetChanged, and every click
     * position indexes this list directly.
     */
    List<CommentBean> commentList = new ArrayList<>();

    private CommentListAdapter commentListAdapter;
    private EmojListAdapter emojListAdapter;

    /**
     * Intent extra key for the video id; showLongItemDialog also uses it to carry a comment id to
     * the report screen.
     */
    public static final String VIDEO_ID = "videoId";
    /**
     * Falls back to 0 when the launching intent has no VIDEO_ID extra.
     */
    private long videoId;
    /**
     * Key into actionSA, copied from the tapped expand row's groupPosition, which resetCommentData
     * fills with the parent comment's id rather than a list index.
     */
    private int groupPosition = 0;
    /**
     * List index of the tapped expand row; loaded replies are inserted at this index and the
     * expand row is removed relative to it.
     */
    private int actionPostion = 0;

    /**
     * Dialog from the most recent showInputCommentDialog call; set to null when the keyboard
     * hides, which decides whether random text updates it or opens a new dialog.
     */
    private CommentInputLayoutDialog mCommentInputDialog;
    /**
     * Maps a thread key to the reply page to request next; it starts at 1 on the first expand tap
     * and grows by one each time a full page of 10 arrives.
     */
    private SparseArray<Integer> actionSA = new SparseArray<>();
    /**
     * -1 means a new top-level comment; otherwise it is the index of the row being replied to. The
     * add observer uses it both as the sparse-array key and as the insert position.
     */
    private int commentPosition = -1;
    /**
     * Layout type of the comment whose deletion is pending, so the delete observer knows whether
     * to drop a whole thread or one row; -1 after a failed delete.
     */
    private int deleteType = -1;


    /**
     * Starts this screen for the given video id from any Context.
     */
    public static void goActivity(Context from, long videoId) {
        Intent intent = new Intent(from, CommentListActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        from.startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comment_list;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() == null) {
            return;
        }
        this.context = this;
        // A missing extra yields 0, which is then used in every request for this screen.
        this.videoId = getIntent().getLongExtra(VIDEO_ID, 0);
        binding.commTitleBar.setTitleBarText(getString(R.string.comment));

        binding.commTitleBar.setCommTitleBarBackListener(this);

        commentListAdapter = new CommentListAdapter();
        binding.commentRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commentRv.setAdapter(commentListAdapter);
        // The list is still empty here; rows arrive through the list observer.
        commentListAdapter.setNewData(commentList);


        emojListAdapter = new EmojListAdapter();
        binding.emojRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.emojRv.setAdapter(emojListAdapter);

        // Emoji shortcuts come from the application-wide list; when it is empty, the emoji strip
        // is hidden below.
        emojListAdapter.setNewData(TigerApplication.getEmotionList());

        // isRefresh is still true, so this loads the first page and the observer replaces the
        // adapter data.
        viewModel.requestVideoCommentList(videoId, isRefresh);

        setSoftKeyBoardListener();

        // The avatar beside the input bar is loaded only when a stored "user_avatar" value exists.
        String avatar = SPUtils.getInstance().getString("user_avatar");

        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(binding.commentAvatarIv);
        }


        if (TigerApplication.getEmotionList().isEmpty()) {
            binding.commentEmojLine.setVisibility(View.GONE);
            binding.commentEmojLayout.setVisibility(View.GONE);
        }


        // The input dialog opens as soon as the screen loads as a top-level comment
        // (commentPosition is -1); without a stored token, the login dialog is shown instead.
        showInputCommentDialog(videoId, -1, -1, true, "", "", commentPosition);

        // Pull-to-refresh is turned off, leaving load-more as the only paging gesture.
        binding.refreshLayout.setEnableRefresh(false);

        // Prefills the input bar when the application holds default comment text.
        if (!TextUtils.isEmpty(TigerApplication.commentDefaultContent)) {
            binding.searchEt.setText(TigerApplication.commentDefaultContent);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Random text coming from the view model either fills the dialog that is already open or,
        // if none is open, opens a new top-level dialog with it. commentPosition is reset to -1 so
        // the resulting post is top-level.
        viewModel.getSysCommentGenerateoLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String commentRandomTxt) {
                if (!TextUtils.isEmpty(commentRandomTxt)) {
                    if (mCommentInputDialog != null) {
                        mCommentInputDialog.setRandomTxt(commentRandomTxt);
                    } else {
                        commentPosition = -1;
                        showInputCommentDialog(videoId, -1, -1, false, "", commentRandomTxt, commentPosition);
                    }
                }
            }
        });

        // Each page of top-level comments is flattened and appended; an empty result shows the
        // empty layout only when nothing is displayed yet, and otherwise just ends paging.
        viewModel.getVideoCommentListLiveData().observe(this, commentBeans -> {
            if (commentBeans != null && commentBeans.size() > 0) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);

                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // Appends without clearing, so each page's group rows, preview replies and expand
                // rows follow the previous ones.
                commentList.addAll(resetCommentData(commentBeans));

                // A page of fewer than 10 top-level comments is treated as the last page; for
                // example, 7 results disable load-more. The count is of server items, not of
                // flattened rows.
                if (commentBeans.size() < 10) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                if (isRefresh) {
                    commentListAdapter.setNewData(commentList);
                } else {
                    commentListAdapter.notifyDataSetChanged();
                }

            } else {
                if (commentListAdapter.getData().isEmpty()) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });

        // Result of requestVideoCommentAdd, keyed by the commentPosition passed with the request.
        // It reads the current field value, so commentPosition must not change between sending and
        // the response.
        viewModel.getCommentAddSparseArrayMutableLiveData().observe(this, new Observer<SparseArray<CommentBean>>() {
            @Override
            public void onChanged(@Nullable SparseArray<CommentBean> taskBeanSparseArray) {
                if (taskBeanSparseArray != null && taskBeanSparseArray.size() > 0) {
                    // A successful post re-enables paging and hides the empty layout, which could
                    // have been shown for a video with no comments.
                    binding.refreshLayout.setEnableLoadMore(true);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    CommentBean commentBean = taskBeanSparseArray.get(commentPosition);
                    // Tells other screens about the new comment, with its content, id and author,
                    // under event type 38.
                    RxBus.getDefault().post(new CommRxBusBean(38, videoId, new CommentModelsBean(commentBean.getContent(), commentBean.getId(),commentBean.getUserInfo()) ));// 添加评论
                    // A top-level post becomes its own group at the head of the list, with its own
                    // id as group id and "无名" as the group name when it has no author.
                    if (commentPosition == -1) {
                        commentBean.setCommentLayoutType(CommentListAdapter.COMMENT_LAYOUT_GROUP);
                        commentBean.setGroupId(commentBean.getId());

                        if (commentBean.getUserInfo() == null) {
                            commentBean.setGroupNickName("无名");
                        } else {
                            commentBean.setGroupNickName(commentBean.getUserInfo().getNickName());
                        }
                        commentList.add(0, commentBean);
                    } else {
                        // A reply takes the group id and group name of the row it answers and goes
                        // directly after that row; for example, replying to row 4 inserts at index
                        // 5. The guard appends when that index is past the end.
                        commentBean.setCommentLayoutType(CommentListAdapter.COMMENT_LAYOUT_CHILD);
                        commentBean.setGroupId(commentList.get(commentPosition).getGroupId());
                        commentBean.setGroupNickName(commentList.get(commentPosition).getGroupNickName());
                        if (commentPosition + 1 > commentList.size()) {
                            commentList.add(commentBean);
                        } else {
                            commentList.add(commentPosition + 1, commentBean);
                        }
                    }

                    commentListAdapter.notifyDataSetChanged();
                }
            }
        });


        // Reply pages for an expand tap, keyed by the actionPostion sent with
        // requestVideoSubCommentList. The row at actionPostion is still the expand row here, and
        // its group name and group id are copied onto each loaded reply.
        viewModel.getVideoSubCommentSparseArray().observe(this, new Observer<SparseArray<List<CommentBean>>>() {
            @Override
            public void onChanged(@Nullable SparseArray<List<CommentBean>> commentSparseArray) {
                if (commentSparseArray.size() > 0) {
                    List<CommentBean> subCommentList = commentSparseArray.get(actionPostion);
                    // An empty page removes the expand row at actionPostion, since no more replies
                    // exist.
                    if (subCommentList == null || subCommentList.isEmpty()) {
                        ToastUtils.showShort("没有更多评论了。。。");
                        commentList.remove(actionPostion);
                        commentListAdapter.notifyDataSetChanged();
                        return;
                    }
                    for (CommentBean subCommentBean : subCommentList) {
                        subCommentBean.setGroupNickName(commentList.get(actionPostion).getGroupNickName());
                        subCommentBean.setCommentLayoutType(CommentListAdapter.COMMENT_LAYOUT_CHILD);
                        subCommentBean.setGroupId(commentList.get(actionPostion).getGroupId());
                    }


                    // 第一页的前 3 条已经显示，只追加其余部分
                    if (actionSA.get(groupPosition) == 1) {
                        // Example: with the expand row at index 5 and 7 replies returned, replies
                        // 3 to 6 are inserted at 5 to 8, the expand row moves to 9 = 5 + 7 - 3 and
                        // is removed there. A full page of 10 keeps the expand row and advances
                        // the page.
                        if (subCommentList.size() > 3) {
                            commentList.addAll(actionPostion, subCommentList.subList(3, subCommentList.size()));
                            if (subCommentList.size() == 10) { // pageSize 为10
                                int pageNo = actionSA.get(groupPosition);
                                actionSA.put(groupPosition, pageNo + 1);
                            } else {
                                actionPostion = actionPostion + subCommentList.size() - 3;
                                commentList.remove(actionPostion);
                            }
                        } else {
                            // Three replies or fewer on page 1 add nothing new, so only the expand
                            // row is removed.
                            commentList.remove(actionPostion);
                        }
                    } else {
                        // Later pages are inserted whole before the expand row; for example, 4
                        // replies at index 12 push the expand row to 16, where it is removed.
                        commentList.addAll(actionPostion, subCommentList);
                        if (subCommentList.size() == 10) { // pageSize 为10
                            // Unboxing here relies on the click handler having stored a page for
                            // groupPosition before the request.
                            actionSA.put(groupPosition, actionSA.get(groupPosition) + 1);
                        } else {
                            // 再删除收起按钮
                            actionPostion = actionPostion + subCommentList.size();
                            commentList.remove(actionPostion);
                        }
                    }

                    commentListAdapter.notifyDataSetChanged();
                }
            }
        });

        // A null bean means the delete failed. Otherwise the whole thread or a single row is
        // removed depending on deleteType, and event 39 is posted with the video id.
        viewModel.getVideoCommentDeleteLiveData().observe(this, commentBean -> {
            if (commentBean == null) {
                ToastUtils.showShort("评论删除失败");
                deleteType = -1;
            } else {
                ToastUtils.showShort("评论已删除");

                RxBus.getDefault().post(new CommRxBusBean(39, videoId));// post 删除成功事件
                if (deleteType == CommentListAdapter.COMMENT_LAYOUT_GROUP) {
                    // Finds the deleted row by id and takes the thread key from it: its own id for
                    // a group row, its groupId for any other row.
                    int groupId = 0;
                    for (CommentBean bean : commentList) {
                        if (bean.getId() == commentBean.getId()) {
                            if (bean.getCommentLayoutType() == CommentListAdapter.COMMENT_LAYOUT_GROUP) {
                                groupId = bean.getId();
                            } else {
                                groupId = bean.getGroupId();
                            }
                            break;
                        }
                    }

                    // 删除整组评论
                    List<CommentBean> needRemoveCommentList = new ArrayList<>(commentList);
                    // Iterates over a copy because removing from commentList while iterating it
                    // would throw ConcurrentModificationException. The expand row shares the group
                    // id, so it is removed with the thread.
                    for (CommentBean bean : needRemoveCommentList) {
                        if (bean.getGroupId() == groupId) {
                            commentList.remove(bean);
                        }
                    }
                } else if (deleteType == CommentListAdapter.COMMENT_LAYOUT_CHILD) {
                    // List.remove(Object) drops the row only if the returned bean equals an entry
                    // in commentList.
                    commentList.remove(commentBean);
                }

                commentListAdapter.notifyDataSetChanged();

                // Deleting the last row switches the screen to the empty layout.
                if (commentList.isEmpty()) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Turns each top-level comment into a group row followed by the rows from
     * recursiveCommentBean, marking it as its own group and naming it "无名" when it has no author.
     * The input beans are changed in place.
     */
    private List<CommentBean> resetCommentData(List<CommentBean> commentBeanList) {
        List<CommentBean> resultCommentList = new ArrayList<>();
        for (int i = 0; i < commentBeanList.size(); i++) {
            CommentBean commentBean = commentBeanList.get(i);
            commentBean.setCommentLayoutType(CommentListAdapter.COMMENT_LAYOUT_GROUP);

            if (commentBean.getUserInfo() == null) {
                commentBean.setGroupNickName("无名");
            } else {
                commentBean.setGroupNickName(commentBean.getUserInfo().getNickName());
            }
            commentBean.setGroupId(commentBean.getId());

            resultCommentList.add(commentBean);
            // The comment's id is passed as the thread key, so it becomes the expand row's
            // groupPosition and later the key into actionSA.
            resultCommentList.addAll(recursiveCommentBean(commentBean, commentBean.getId()));
        }

        return resultCommentList;
    }


    /**
     * Returns at most three replies followed by one expand row. The expand row's id and groupId
     * are the parent's id and its objectId is the parent's objectId, which is the data the expand
     * tap sends. position identifies the thread and becomes the expand row's groupPosition.
     */
    public List<CommentBean> recursiveCommentBean(CommentBean bean, int position) {
        List<CommentBean> commentList = new ArrayList<>();
        // Only group rows produce children; any other bean yields an empty list.
        if (bean.getCommentLayoutType() != CommentListAdapter.COMMENT_LAYOUT_GROUP) {
            return commentList;
        }

        List<CommentBean> childCommentList = bean.getCommentModelList();

        // A group with no reply list gets no child rows and no expand row.
        if (childCommentList == null)
            return commentList;

        String groupNickName;
        if (bean.getUserInfo() == null) {
            groupNickName = "无名";
        } else {
            groupNickName = bean.getUserInfo().getNickName();
        }

        int objectId = bean.getObjectId();
        int groupId = bean.getId();
        // Each reply is marked as a child of this group and carries the parent's display name.
        for (CommentBean commentBean : childCommentList) {
            commentBean.setGroupNickName(groupNickName);
            commentBean.setCommentLayoutType(CommentListAdapter.COMMENT_LAYOUT_CHILD);
            commentBean.setGroupId(groupId);

            commentList.add(commentBean);

            // The expand row is added when the third reply is added, so a thread with 5 replies
            // gives c1, c2, c3 and the expand row, while one with 2 replies gives c1 and c2 with
            // no expand row.
            if (commentList.size() != 3) {
                if (commentList.size() < 3 && commentBean.getCommentModelList() != null && !commentBean.getCommentModelList().isEmpty()) {// 递归子评论
                    recursiveCommentBean(commentBean, position);
                }
            } else {
                CommentBean actionBean = new CommentBean();
                actionBean.setGroupPosition(position);
                actionBean.setCommentLayoutType(CommentListAdapter.COMMENT_LAYOUT_ACTION);
                // The group name stored on the expand row is later copied onto every reply loaded
                // through it.
                actionBean.setGroupNickName(groupNickName);
                actionBean.setObjectId(objectId);
                actionBean.setId(groupId);
                actionBean.setGroupId(groupId);
                commentList.add(actionBean);

                break;
            }
        }
        return commentList;
    }


    /**
     * 弹出输入框
     */
    private void showInputCommentDialog(final long movieId, final long parentId, final long replyUserId,
                                        boolean isRandom, String editText, String randomTxt, final int commentPostion) {

        // Without a stored token, the login dialog is shown and mCommentInputDialog keeps its
        // previous value.
        String token = SPUtils.getInstance().getString("token");
        if (StringUtils.isBlank(token)) {
            ShowLoginDialogUtils.showLoginDialog(this);
            return;
        }

        // Each call builds a new dialog and replaces the reference. onSend forwards commentPostion
        // so the add observer can find and place the result.
        mCommentInputDialog = CommentInputLayoutDialog.newInstance(new OnWatchCommentActionListener() {
            @Override
            public void onSend(String content) {
                viewModel.requestVideoCommentAdd(content, movieId, parentId, replyUserId, commentPostion);
                // Closes the dialog after the send request is made, without waiting for the
                // result.
                mCommentInputDialog.dismiss();
            }

            @Override
            public void onCommentGenerate() {
                // The generated text comes back through the random-text observer, which puts it
                // into this dialog while the reference is still held.
                viewModel.requestSysCommentGenerate();
            }
        });
        mCommentInputDialog.setEditText(isRandom, editText)//输入框中是回复别人还是输入的文字
                .setRandomTxt(randomTxt)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void initListener() {
        // A long press on a group or child row opens the copy/delete/report sheet; returning false
        // does not consume the event.
        commentListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean commentBean = commentList.get(position);

                switch (view.getId()) {
                    case R.id.child_comment_layout:
                    case R.id.group_comment_layout:
                        showLongItemDialog(commentBean, commentBean.getCommentLayoutType());
                        break;

                }
                return false;
            }


        });


        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes commentList directly, which holds only while the adapter
                // shows that same list.
                CommentBean commentBean = commentList.get(position);
                switch (view.getId()) {
                    case R.id.action_comment_layout:// 点击 展开 或者收起
                        // Both fields are stored before the request because the reply-page
                        // observer reads them when the result arrives.
                        actionPostion = position;
                        groupPosition = commentBean.getGroupPosition();
                        int pageNo;
                        // The first tap on a thread starts at page 1, and the page is stored at
                        // once so the observer's lookup of actionSA is never null.
                        if (actionSA.get(groupPosition) != null) {
                            pageNo = actionSA.get(groupPosition);
                        } else {
                            pageNo = 1;
                        }
                        actionSA.put(groupPosition, Math.max(1, pageNo));
                        // The expand row's objectId and id are the parent's, so this requests that
                        // thread's replies, keyed by actionPostion.
                        viewModel.requestVideoSubCommentList(Math.max(1, pageNo), commentBean.getObjectId(), commentBean.getId(), actionPostion);
                        break;

                    case R.id.child_zan_layout:// 点赞 二级评论
                        ImageView childZanIv = view.findViewById(R.id.child_zan_iv);
                        TextView childZanCountTv = view.findViewById(R.id.child_zan_count_tv);
                        // The like state, the count and the icon change locally before the request
                        // returns. For example, 5 likes becomes "赞·4" on unlike.
                        if (commentBean.isLikeFlag()) {
                            commentBean.setLikeFlag(false);
                            commentBean.setLikesCount(commentBean.getLikesCount() - 1);
                            viewModel.requestLikeCommentCancel(commentBean.getId(), "20");
                            childZanIv.setImageResource(R.mipmap.icon_comment_zan_unselected);
                        } else {
                            commentBean.setLikeFlag(true);
                            commentBean.setLikesCount(commentBean.getLikesCount() + 1);
                            viewModel.requestLikeCommentAdd(commentBean.getId(), "20");
                            childZanIv.setImageResource(R.mipmap.icon_comment_zan_selected);
                        }
                        childZanCountTv.setText(String.format("赞·%d", commentBean.getLikesCount()));
                        break;

                    case R.id.group_zan_layout:// 点赞 一级评论
                        ImageView groupZanIv = view.findViewById(R.id.group_zan_iv);
                        TextView groupZanCountTv = view.findViewById(R.id.group_zan_count_tv);
                        // Same local toggle as for replies, applied to a top-level comment's row
                        // views.
                        if (commentBean.isLikeFlag()) {
                            commentBean.setLikeFlag(false);
                            commentBean.setLikesCount(commentBean.getLikesCount() - 1);
                            viewModel.requestLikeCommentCancel(commentBean.getId(), "20");
                            groupZanIv.setImageResource(R.mipmap.icon_comment_zan_unselected);
                        } else {
                            commentBean.setLikeFlag(true);
                            commentBean.setLikesCount(commentBean.getLikesCount() + 1);
                            viewModel.requestLikeCommentAdd(commentBean.getId(), "20");
                            groupZanIv.setImageResource(R.mipmap.icon_comment_zan_selected);
                        }
                        groupZanCountTv.setText(String.format("赞·%d", commentBean.getLikesCount()));
                        break;

                    case R.id.child_comment_layout:
                    case R.id.group_comment_layout:// 回复
                        // The reply is placed after this row. The comment's objectId is passed as
                        // the target id and its own id as the parent id, with -1 for the user when
                        // it has no author.
                        commentPosition = position;
                        UserInfoBean replyUser = commentBean.getUserInfo();
                        showInputCommentDialog(commentBean.getObjectId(), commentBean.getId(), replyUser == null ? -1 : replyUser.getUserId(), true, "回复" + (replyUser == null ? "无名" : replyUser.getNickName()), "", commentPosition);
                        break;
                }
            }
        });


        emojListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An emoji tap opens a top-level comment dialog with the emoji as the starting
                // text.
                commentPosition = -1;
                showInputCommentDialog(videoId, -1, -1, false, emojListAdapter.getData().get(position), "", commentPosition);
            }
        });

        binding.commentLayout.setOnClickListener(view -> {
            // The bottom input bar always starts a new top-level comment.
            commentPosition = -1;
            showInputCommentDialog(videoId, -1, -1, true, "", "", commentPosition);
        });

        binding.randomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorUtils.startVibrator();
                // The result reaches the random-text observer, which fills the open dialog or
                // opens a new one.
                viewModel.requestSysCommentGenerate();// 随机 文案
            }
        });


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isRefresh must be set before the request because the list observer reads it to
                // decide how to merge the page.
                isRefresh = false;
                viewModel.requestVideoCommentList(videoId, isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestVideoCommentList(videoId, isRefresh);
            }
        });
    }


    private void showLongItemDialog(final CommentBean commentBean, final int commentLayoutType) {
        // Item 0 is always copy. Item 1 is delete when the stored user id, cast to int, equals the
        // author's id, and report otherwise, including comments without an author.
        boolean isMyComment = false;
        List<String> commentDialogList = new ArrayList<>();
        commentDialogList.add("复制");
        UserInfoBean userInfoBean = commentBean.getUserInfo();
        if (userInfoBean != null) {
            int userId = (int) SPUtils.getInstance().getLong("user_id");
            if (userId == userInfoBean.getUserId()) {
                commentDialogList.add("删除");
                isMyComment = true;
            } else {
                commentDialogList.add("举报");
            }
        } else {
            commentDialogList.add("举报");
        }
        boolean finalIsMyComment = isMyComment;
        CommBottomListDialog commentDialog = new CommBottomListDialog(context, commentDialogList, new CommBottomListDialog.OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position, CommBottomListDialog dialog) {
                if (position == 0) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", commentBean.getContent());
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功!");
                } else {
                    if (finalIsMyComment) {
                        // The layout type is recorded before the request so the delete observer
                        // removes the whole thread for a group row or just the one row for a
                        // reply.
                        deleteType = commentLayoutType;
                        viewModel.requestVideoCommentDelete(commentBean);
                    } else {
                        Intent intent = new Intent(context, ReportActivity.class);
                        intent.putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportComment);
                        // The comment id is sent as a long under the VIDEO_ID key.
                        intent.putExtra(VIDEO_ID, (long) commentBean.getId());
                        startActivity(intent);
                    }
                }
                dialog.dismiss();
            }
        });
        // The dialog is set to red text before it is shown.
        commentDialog.setRedColor(true);
        commentDialog.showDialog();

    }


    /**
     * Hiding the keyboard dismisses the input dialog and drops the reference, so a later
     * random-text result opens a new dialog instead of updating one that is closed.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.i("dm", "keyBoardShow");
            }

            @Override
            public void keyBoardHide(int height) {
                Log.i("dm", "keyBoardHide");
                if (mCommentInputDialog != null) {
                    mCommentInputDialog.dismiss();
                    mCommentInputDialog = null;
                }
            }
        });
    }


    @Override
    public void backListener(View v) {
        finish();
    }
}
