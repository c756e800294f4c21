/*
 * Shows a bottom sheet that lists share options in a horizontal row and offers report, feedback
 * and cancel actions. The constructor does all the setup: it pins the window to the bottom at full
 * width, inflates the layout, wires each button and builds a CommBottomShareAdapter from
 * shareBean.getOptions(). Option taps go by position to the OnListDialogItemClickListener, which
 * decides what each option does, while report and feedback are handled here and then dismiss the
 * dialog. Callers show the sheet through showDialog(), which also notifies the GrowingIO agent.
 */
package com.video.pets.comm.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;

public class CommBottomShareDialog extends Dialog {
    private RecyclerView recyclerView;
    private TextView cancelTextView;
    private TextView titleTextView;
    private TextView reportTv;
    private TextView feedBackTv;
    private CommBottomShareAdapter commBottomShareAdapter;
    private OnListDialogItemClickListener onListDialogItemClickListener;
    /**
     * The application context, used here only for inflation. The click handlers capture the
     * constructor's own context parameter to start ReportActivity.
     */
    private Context mContext;

    /**
     * The report handler captures videoId and sends it as a long extra. shareBean must not be
     * null, because its options are read during construction.
     */
    public CommBottomShareDialog(long videoId, Context context, ShareBean shareBean, OnListDialogItemClickListener onListDialogItemClickListener) {
        /***PArgs1: 上下文对象;
         * PArgs2: 主题样式*/
        super(context, R.style.CommDialogStyle);
        //触摸除自身外区域退出
        setCanceledOnTouchOutside(true);
        mContext = context.getApplicationContext();
        this.onListDialogItemClickListener = onListDialogItemClickListener;
        /**
         * 设置dialog的宽高
         */
        setCanceledOnTouchOutside(true);
        // The window's current attributes are copied first so its other settings are kept. Only
        // width and height are then overridden: the sheet spans the screen width and fits its
        // content height.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The view is inflated with a null parent, so the root's own layout params are dropped and
        // the window params above decide the size.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.comm_bottom_share_digalog, null);
        setContentView(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        // Tapping any part of the root view that does not handle the click itself closes the
        // dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each handler first reports the click to the GrowingIO agent and then performs
                // its action.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.comm_recycler_view_dialog);
        cancelTextView = view.findViewById(R.id.comm_cancel_tv);
        titleTextView = view.findViewById(R.id.comm_title_tv);
        reportTv = view.findViewById(R.id.report);
        feedBackTv = view.findViewById(R.id.feedback);
        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Builds the intent and calls startActivity with the constructor's context rather
                // than mContext.
                Intent intent = new Intent(context, ReportActivity.class);
                // The report screen receives the video report type under the ReportType key and
                // the long videoId under the key videoId.
                intent.putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportVideo);
                intent.putExtra("videoId", videoId);
                context.startActivity(intent);
                // The dialog is dismissed after the activity starts, so the sheet is gone when the
                // user comes back.
                dismiss();
            }
        });
        feedBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the feedback screen of the Alibaba feedback SDK, then closes the sheet.
                FeedbackAPI.openFeedbackActivity();
                dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Options scroll in a single horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        commBottomShareAdapter = new CommBottomShareAdapter(shareBean.getOptions());
        recyclerView.setAdapter(commBottomShareAdapter);
        // The listener field is read at tap time, so a listener set later through
        // setOnListDialogItemClickListener takes effect. With a null listener a tap does nothing
        // and the dialog stays open.
        commBottomShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommBottomShareDialog.this.onListDialogItemClickListener != null) {
                    CommBottomShareDialog.this.onListDialogItemClickListener.onItemClick(position, CommBottomShareDialog.this);
                }
            }
        });
    }

    /**
     * Returns this so a caller can chain it directly after construction, as in new
     * CommBottomShareDialog(...).showDialog().
     */
    public CommBottomShareDialog showDialog() {
        super.show();
        VdsAgent.showDialog(this);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own backgrounds
        // show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnListDialogItemClickListener(OnListDialogItemClickListener onListDialogItemClickListener) {
        this.onListDialogItemClickListener = onListDialogItemClickListener;
    }

    /**
     * position is the adapter position, which indexes the options list taken from shareBean.
     */
    public interface OnListDialogItemClickListener {
        /**
         * 回调
         *
         * @param position    Adapter的position
         * @param dialog    当前的dialog
         */
        void onItemClick(int position, CommBottomShareDialog dialog);
    }
}
