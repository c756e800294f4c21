/*
 * Shows a privacy-policy consent dialog that an outside tap cannot dismiss. Either button runs its
 * listener, or dismisses the dialog when none is set. It then stores the "First_private_protocol"
 * flag as true and, if a MessageViewModel was given, calls its requestOptionsEject. Tapping the
 * policy text opens CommWebActivity. The listeners are dropped when the dialog leaves the window.
 */
package com.video.pets.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.video.pets.utils.FontUtils;

public class CommPrivateDialog extends Dialog implements View.OnClickListener {
    private View rootView;
    private TextView privateProtocol;
    private Button oneBtn;
    private Button twoBtn;
    private MessageViewModel messageViewModel;
    private DialogInterface.OnClickListener oneListener;
    private DialogInterface.OnClickListener twoListener;
    /**
     * The constructor's context, kept for starting the web activity from the policy link.
     */
    private Context context;

    public CommPrivateDialog(Context context,MessageViewModel messageViewModel) {
        super(context, R.style.CommDialogStyle);
        this.context=context;
        this.messageViewModel=messageViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏，必须要放在setContentView之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 点击外部区域是否可以取消
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.comm_private_dialog, null);
        setContentView(rootView);
        // The root is registered with this handler but matches no branch in onClick, so a tap on
        // it is consumed without effect.
        findViewById(R.id.comm_dialog_root).setOnClickListener(this);
        privateProtocol= findViewById(R.id.private_protocol);
        oneBtn =findViewById(R.id.comm_dialog_one_btn);
        oneBtn.setOnClickListener(this);
        twoBtn =findViewById(R.id.comm_dialog_two_btn);
        twoBtn.setOnClickListener(this);
        String title="你可以查看完整版隐私政策";
        // Colours the last four characters in the theme colour: the title has 12 characters, so
        // the span runs from index 8 to 12.
        SpannableString spannableString = FontUtils.setStringColor(title.length() - 4, title.length(), title, TigerApplication.getTigerApplication().getResources().getColor(R.color.theme_color));
        privateProtocol.setText(spannableString);
        privateProtocol.setOnClickListener(this);

    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.comm_dialog_one_btn) {
            // The listener is given which = 1 and is left to dismiss the dialog itself; without a
            // listener the dialog simply closes.
            if (oneListener != null) {
                oneListener.onClick(this, 1);
            } else {
                dismiss();
            }
            // Written after the listener runs, and the same way for both buttons, so the stored
            // value does not record which button was chosen.
            SPUtils.getInstance().put("First_private_protocol", true);
            if (null!=messageViewModel){
                messageViewModel.requestOptionsEject();
            }

        } else if (id == R.id.comm_dialog_two_btn) {
                if (twoListener != null) {
                    // The second button passes which = 0, so a shared listener can tell the two
                    // buttons apart.
                    twoListener.onClick(this, 0);
                } else {
                    dismiss();
            }
            SPUtils.getInstance().put("First_private_protocol", true);
            if (null!=messageViewModel){
                messageViewModel.requestOptionsEject();
            }

        }else if (id == R.id.private_protocol) {
            Intent intent = new Intent(context, CommWebActivity.class);
            // The policy page address is passed under the "web_url" extra.
            intent.putExtra("web_url", "http://docs.example/privacy-protocol.html");
            context.startActivity(intent);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listeners drops references to the caller's objects once the dialog is off
        // the window.
        this.oneListener = null;
        this.twoListener = null;
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }
}
