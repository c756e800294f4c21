/*
 * Shows a bottom-anchored, full-width dialog that lists strings in a RecyclerView and reports the
 * tapped row's position to a listener. The constructor sizes the window. The views, the adapter
 * and the click handling are built in onCreate on first show, so setRedColor only takes effect if
 * it is called before that. Tapping the cancel label or the bare root closes the dialog. A row tap
 * does not close it; dismissal is left to the listener, which receives the dialog for that
 * purpose.
 */
package com.video.pets.view.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.view.dialog.adapter.CommBottomAdapter;

import java.util.List;

public class CommBottomListDialog extends Dialog {

    private RecyclerView recyclerView;
    private CommBottomAdapter commBottomAdapter;
    private Context mContext;
    private List<String> dataList;
    private TextView titleTextView;
    private TextView cancelTextView;
    private OnListDialogItemClickListener onListDialogItemClickListener;



    /**
     * Read only in onCreate, where it is copied to the adapter; calling this after the first show
     * does not recolour the rows.
     */
    public void setRedColor(boolean redColor) {
        this.redColor = redColor;
    }

    private boolean redColor;

    public CommBottomListDialog(Context context, List<String>dataList, OnListDialogItemClickListener onListDialogItemClickListener) {
        super(context, R.style.CommDialogStyle);
        // The application context is stored and later used for inflation and for the layout
        // manager.
        this.mContext = context.getApplicationContext();
        this.onListDialogItemClickListener = onListDialogItemClickListener;
        this.dataList=dataList;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor view's default padding lets the MATCH_PARENT width reach the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Copies the current attributes first, so only width and height change and the rest of the
        // window setup is kept.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Returns this so that creating and showing the dialog can be chained.
     */
    public CommBottomListDialog showDialog() {
        super.show();
        VdsAgent.showDialog(this);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ColorDrawable built with no colour is transparent, so only the inflated layout is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.comm_bottom_list_digalog, null);
        setContentView(inflate);
        // Taps on the root that no child view consumes dismiss the dialog.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        recyclerView = inflate.findViewById(R.id.comm_recycler_view_dialog);
        cancelTextView = inflate.findViewById(R.id.comm_cancel_tv);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CommBottomListDialog.this.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        commBottomAdapter = new CommBottomAdapter(dataList);
        commBottomAdapter.setRedColor(redColor);
        recyclerView.setAdapter(commBottomAdapter);
        // The listener field is read at click time, so a listener set later through the setter is
        // still used. With none set, a row tap does nothing.
        commBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListDialogItemClickListener != null) {
                    onListDialogItemClickListener.onItemClick(position, CommBottomListDialog.this);
                }
            }
        });


    }


    public void setOnListDialogItemClickListener(OnListDialogItemClickListener onListDialogItemClickListener) {
        this.onListDialogItemClickListener = onListDialogItemClickListener;
    }


    public interface OnListDialogItemClickListener {
        void onItemClick(int position, CommBottomListDialog dialog);
    }

}
