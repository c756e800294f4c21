package com.zallevik.tigerobo.tigerobobaselib.view.dialog;

/**
 * A BaseDialog whose layout and filling are given by the caller:
 * CommonDialog.newInstance().setLayoutId(...).setConvertListener(...).show(manager).
 */
public class CommonDialog extends BaseDialog {

    private int layoutId;
    private ConvertListener convertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Override
    public int setUpLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
