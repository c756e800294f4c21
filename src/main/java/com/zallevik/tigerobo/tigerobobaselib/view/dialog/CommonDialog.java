package com.zallevik.tigerobo.tigerobobaselib.view.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A BaseDialog whose layout and filling are given by the caller:
 * CommonDialog.newInstance().setLayoutId(...).setConvertListener(...).show(manager).
 * The layout id is kept in the arguments; the filling, a closure over the caller, is not kept,
 * so a dialog the system recreates without it closes.
 */
public class CommonDialog extends BaseDialog {

    private static final String LAYOUT_ID = "layoutId";
    private ConvertListener convertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (convertListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int setUpLayoutId() {
        return requireArguments().getInt(LAYOUT_ID);
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public CommonDialog setLayoutId(int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        setArguments(args);
        return this;
    }

    public CommonDialog setConvertListener(ConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
