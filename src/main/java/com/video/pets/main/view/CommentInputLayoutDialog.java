/*
 * Shows a comment-entry dialog with a text field, a horizontal emoji strip, generate and send
 * buttons, and the user's avatar. The hint, prefilled text and keyboard choice can be set through
 * chained setters before the view exists, and convertView applies them once the layout is
 * inflated. After that, setContent and setRandomTxt edit the live field directly. Sending
 * validates the trimmed text and hands it to the listener, which also receives generate requests.
 */
package com.video.pets.main.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.main.OnWatchCommentActionListener;
import com.video.pets.main.view.adapter.EmojListAdapter;
import com.video.pets.utils.KeyBoardUtils;
import com.video.pets.utils.VibratorUtils;

/**
 * 描述：评论输入窗口
 */
public class CommentInputLayoutDialog extends BaseDialog {

    private EditText inputCommentEt; // 输入框
    private String hint = "";
    /**
     * Holds text to prefill before the view is built. After that, it mirrors the field's text as
     * rewritten by setContent or setRandomTxt.
     */
    private String content = "";
    private OnWatchCommentActionListener onWatchCommentActionListener; // 监听回调
    private boolean showKeyBoradFlag = true;

    public static CommentInputLayoutDialog newInstance(OnWatchCommentActionListener onWatchCommentActionListener) {
        CommentInputLayoutDialog commentDialog = new CommentInputLayoutDialog();
        commentDialog.onWatchCommentActionListener = onWatchCommentActionListener;
        return commentDialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_input_comment_list;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        inputCommentEt = holder.getView(R.id.input_comment_et);
        RecyclerView mRecyclerView = holder.getView(R.id.emoj_rv);
        final EmojListAdapter emojListAdapter = new EmojListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(emojListAdapter);
        emojListAdapter.setNewData(TigerApplication.getEmotionList());
        // Each emoji tap goes through setContent, which appends the emoji to whatever the field
        // already holds.
        emojListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    setContent(emojListAdapter.getData().get(position));
            }
        });


        // Hint priority: an explicit hint first, then the app-wide default, then whatever the
        // layout defines.
        if (!TextUtils.isEmpty(hint)) {
            inputCommentEt.setHint(hint);
        } else if (!TextUtils.isEmpty(TigerApplication.commentDefaultContent)) {
            inputCommentEt.setHint(TigerApplication.commentDefaultContent);
        }

        if (StringUtils.isNotBlank(content)) {
            inputCommentEt.setText(content);
            inputCommentEt.setSelection(content.length());
        }


        if (showKeyBoradFlag) {
            // The keyboard request runs 200 ms later on the field's queue rather than immediately
            // during view setup.
            inputCommentEt.postDelayed(() -> KeyBoardUtils.showKeyboard(mContext, inputCommentEt), 200);
        }

        // 生成
        holder.setOnClickListener(R.id.generate_comment_iv, view -> {
            VdsAgent.lambdaOnClick(view);
            if (onWatchCommentActionListener != null) {
                // 马上随机生成
                VibratorUtils.startVibrator();
                onWatchCommentActionListener.onCommentGenerate();
            }
        });

        // 确定
        holder.setOnClickListener(R.id.commit_btn, view -> {
            VdsAgent.lambdaOnClick(view);
            // Validation uses the trimmed text: blank input is rejected, and so is input longer
            // than 50 chars. Length counts UTF-16 units, so an emoji outside the basic plane
            // counts as two.
            String contentFlag = inputCommentEt.getText().toString().trim();
            if (TextUtils.isEmpty(contentFlag)) {
                ToastUtils.showShort("评论不能为空哦");
                return;
            }

            if(contentFlag.length()>50){
                ToastUtils.showShort("内容不能超过50字哦");
                return;
            }

            if (null != onWatchCommentActionListener) {
                onWatchCommentActionListener.onSend(contentFlag);

            }

        });

        // 头像
        ImageView avatarIv = holder.getView(R.id.comment_avatar_iv);
        // Without a stored avatar URL, the layout's own image stays.
        String userAvatar = SPUtils.getInstance().getString("user_avatar");
        if(!TextUtils.isEmpty(userAvatar)){
            Glide.with(mContext).load(userAvatar).into(avatarIv);
        }
    }

    /**
     * 设置内容，是hint 还是 content
     * @param isHint
     * @param content
     */
    public CommentInputLayoutDialog setEditText(boolean isHint,String content){
        if(isHint){
            setHint(content);
        }else {
            setContent(content);
        }
        return this;

    }

    public CommentInputLayoutDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * Remembers the last inserted random text so the next call can swap it out instead of piling
     * text up.
     */
    private String randomTxt = "";
    public CommentInputLayoutDialog setRandomTxt(String randomTxt) {

        // Before the view exists, content keeps its stored value, so the random text is merged
        // into the pending prefill instead.
        if(null!=inputCommentEt) {
            content = inputCommentEt.getText().toString();
        }
        // Example: with the field holding "hi" and no earlier pick, a call with "A" gives "hiA"; a
        // following call with "B" finds "A" and gives "hiB". If the user deleted "A", "B" is
        // appended instead. replace swaps every occurrence, not only the one last inserted.
        if(!StringUtils.isBlank(this.randomTxt)){ // 有过选择
            if(content.contains(this.randomTxt)){
                content = content.replace(this.randomTxt,randomTxt);
            }else {
                content = content+randomTxt;
            }
        }else {
            content = content+randomTxt;
        }
        if(null!=inputCommentEt) {
            inputCommentEt.setText(content);
            inputCommentEt.setSelection(content.length());
        }
        this.randomTxt = randomTxt;
        return this;
    }

    public CommentInputLayoutDialog setContent(String content) {
        // Blank input is ignored. Before the view exists, the text replaces any pending content.
        // Once the view exists, the text is appended to the field's current text and the cursor
        // moves to the end.
        if(StringUtils.isNotBlank(content)) {
            this.content = content;
            if(null!= inputCommentEt) {
                this.content =inputCommentEt.getText().toString()+content;
                inputCommentEt.setText(this.content);
                inputCommentEt.setSelection(this.content.length());
            }
        }
        return this;
    }

    /**
     * Defaults to true. It is read only in convertView, so it must be set before the dialog builds
     * its view.
     */
    public CommentInputLayoutDialog setShowKeyBorad(boolean showKeyBorad) {
        this.showKeyBoradFlag = showKeyBorad;
        return this;
    }
}
