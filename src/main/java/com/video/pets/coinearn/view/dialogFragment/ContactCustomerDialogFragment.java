/*
 * Shows a centred, content-sized popup with a customer-service QR image and caption from the
 * app-wide activity configuration, and lets the user save that image to the device. onCreateDialog
 * builds the window, fills the views and keeps the QR ImageView in a field. onClick later draws
 * that same view into a bitmap, writes it to the FileUtils save path, registers it with the media
 * store and scanner, and then notifies an optional listener held through a weak reference.
 */
package com.video.pets.coinearn.view.dialogFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.utils.ImageLoaderUtils;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.lang.ref.WeakReference;

public class ContactCustomerDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Held weakly so the dialog does not keep the caller alive; stays null until
     * setOnContactListener is called.
     */
    private WeakReference<OnContactListener> onContactListener;

    /**
     * Set in onCreateDialog and read in onClick, which saves whatever the view currently shows
     * rather than reloading the image.
     */
    private ImageView customerQr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_contact_customer_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params;
        if (window != null) {
            params = window.getAttributes();
            // 居中显示，大小随内容
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // A transparent window background leaves only the layout's own drawn area visible
            // inside the wrap-content bounds.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.findViewById(R.id.save_qr).setOnClickListener(this);
        customerQr = dialog.findViewById(R.id.customer_qr);
        TextView desc = dialog.findViewById(R.id.desc);
        // The configuration may be absent, and each field is applied only when non-empty;
        // otherwise the layout's default image and text stay.
        ActivityConfigDetailBean activityConfigBean = TigerApplication.getActivityConfigBean();
        if (activityConfigBean != null) {
            if (!StringUtils.isEmpty(activityConfigBean.getCsTwo())) {
                ImageLoaderUtils.displayImageCenterCrop(activityConfigBean.getCsTwo(), customerQr);
            }
            if (!StringUtils.isEmpty(activityConfigBean.getCsTwoDesc())) {
                desc.setText(activityConfigBean.getCsTwoDesc());
            }
        }

        return dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.save_qr) {
            // The snapshot takes the view's laid-out size, so the view must have non-zero width
            // and height when Save is tapped; RGB_565 keeps no alpha channel.
            Bitmap bitmap = Bitmap.createBitmap(customerQr.getWidth(), customerQr.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            customerQr.draw(canvas);
            String path = FileUtils.getSaveQrPath();
            FileUtils.saveBitmapToSD(bitmap, path);
            // The same bitmap also goes into the system image store, with the file path as its
            // title.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, path, null);
            // Asks the media scanner to index the written file so gallery apps can find it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            getActivity().sendBroadcast(intent);

            // Both checks matter: the reference is null when no listener was set, and its target
            // may already be collected.
            if (onContactListener != null && onContactListener.get() != null) {
                onContactListener.get().onSaveQr();
            }
        }
    }

    public interface OnContactListener {
        void onSaveQr();
    }

    public void setOnContactListener(OnContactListener onContactListener) {
        this.onContactListener = new WeakReference<>(onContactListener);
    }
}
