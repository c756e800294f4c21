/*
 * Shows a bottom sheet that lays out options from shareBean in a two-column grid, with a cancel
 * button. The constructor pins the window to the bottom at full width, inflates the layout, wires
 * cancel and a tap on the root view to dismiss, and binds a CommBottomVideoAdapter. Option taps go
 * by position to the OnListDialogItemClickListener, which also receives the dialog so it can
 * dismiss it. Callers show the sheet through showDialog(), which also notifies the GrowingIO
 * agent.
 */
package com.video.pets.comm.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;

public class CommBottomVideoDialog extends Dialog {
    private RecyclerView recyclerView;
    private TextView cancelTextView;
    private TextView titleTextView;
    private CommBottomVideoAdapter commBottomVideoAdapter;
    private OnListDialogItemClickListener onListDialogItemClickListener;
    /**
     * The application context, used only for inflation. The grid layout manager uses the
     * constructor's own context.
     */
    private Context mContext;

    /**
     * shareBean must not be null, because its options are read during construction.
     */
    public CommBottomVideoDialog(Context context, ShareBean shareBean, OnListDialogItemClickListener onListDialogItemClickListener) {
        /***PArgs1: 上下文对象;
         * PArgs2: 主题样式*/
        super(context, R.style.dialogSlideAnim);
        //触摸除自身外区域退出
        setCanceledOnTouchOutside(true);
        mContext = context.getApplicationContext();
        this.onListDialogItemClickListener = onListDialogItemClickListener;
        /**
         * 设置dialog的宽高
         */
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The window's current attributes are copied first so its other settings are kept. Only
        // width and height are then overridden: full screen width and content height.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The view is inflated with a null parent, so the root's layout params are dropped and the
        // window params above decide the size.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.comm_bottom_video_digalog, null);
        setContentView(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        // Tapping any part of the root view that does not handle the click itself closes the
        // dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before dismissing.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.comm_recycler_view_dialog);
        cancelTextView = view.findViewById(R.id.comm_cancel_tv);
        titleTextView = view.findViewById(R.id.comm_title_tv);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Two columns: with 5 options, the rows hold 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        commBottomVideoAdapter = new CommBottomVideoAdapter(shareBean.getOptions());
        recyclerView.setAdapter(commBottomVideoAdapter);
        // The listener field is read at tap time, so a later setOnListDialogItemClickListener
        // takes effect. With a null listener a tap does nothing and the sheet stays open.
        commBottomVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommBottomVideoDialog.this.onListDialogItemClickListener != null) {
                    CommBottomVideoDialog.this.onListDialogItemClickListener.onItemClick(position, CommBottomVideoDialog.this);
                }
            }
        });
    }

    /**
     * Returns this so a caller can chain it directly after construction.
     */
    public CommBottomVideoDialog showDialog() {
        super.show();
        VdsAgent.showDialog(this);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the layout's own backgrounds show.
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
        void onItemClick(int position, CommBottomVideoDialog dialog);
    }
}
