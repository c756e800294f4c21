/*
 * Shows a subclass's layout as a titleless dialog. onCreateView inflates setUpLayoutId and hands a
 * ViewHolder over the new view to convertView. onStart then makes the window full width and
 * content height on a transparent background, using the gravity, animation and cancel setting
 * collected by the fluent setters. Those setters only store fields, so they take effect at the
 * next onStart. show adds the fragment once under its simple class name, and onDismiss forwards to
 * the optional listener.
 */
package com.zallevik.tigerobo.tigerobobaselib.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A DialogFragment built from a layout (setUpLayoutId) and filled in convertView. Full width on
 * a transparent window, at the bottom, the top or the centre; fluent setters for its placement,
 * animation, cancelling and dismiss callback.
 */
public abstract class BaseDialog extends DialogFragment {

    protected Context mContext;
    private boolean showBottom;
    private boolean showTop;
    /**
     * True by default, so the dialog is cancelable unless setOutCancel(false) is called.
     */
    private boolean outCancel = true;
    /**
     * 0 keeps the window's default animation.
     */
    private int animStyle;
    private OnDismissListener dismissListener;

    public abstract int setUpLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(setUpLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, as when the fragment is not shown as a dialog; nothing is then
        // changed.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom wins when both showBottom and showTop are set; with neither, the dialog is
        // centred.
        lp.gravity = showBottom ? Gravity.BOTTOM : showTop ? Gravity.TOP : Gravity.CENTER;
        if (animStyle != 0) {
            lp.windowAnimations = animStyle;
        }
        // The edited params only reach the window through setAttributes.
        window.setAttributes(lp);
        setCancelable(outCancel);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseDialog setShowTop(boolean showTop) {
        this.showTop = showTop;
        return this;
    }

    /**
     * false: neither a touch outside nor back closes the dialog.
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseDialog setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // isAdded guards against adding the same instance twice; commitAllowingStateLoss lets show
        // run even after the host's state is saved.
        if (!isAdded()) {
            manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
        }
        return this;
    }

    /**
     * Finds and fills the views of the dialog's layout.
     */
    public static class ViewHolder {
        /**
         * Caches views by id; a lookup that finds nothing stores null, so that id is searched
         * again on the next call.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: T is chosen by the caller, and a wrong type fails with
            // ClassCastException where the value is used.
            return (T) view;
        }

        public void setText(int viewId, CharSequence text) {
            // The id must name a TextView or a subclass of it.
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }
    }

    public interface ConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
