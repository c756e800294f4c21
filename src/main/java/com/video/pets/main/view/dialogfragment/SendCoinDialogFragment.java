/*
 * Shows a dialog where the user picks one of three coin amounts to give to a video, adds an
 * optional message, and sends it. convertView creates a CommViewModel, asks it for the account's
 * give info and wires every click handler. The give-info observer fills the three tiles and stores
 * the amount list and the balance, and the tile handlers read both when choosing a selection.
 * Confirm sends the amount at currentPosition with the message and videoId. When the give-coin
 * LiveData reports true, an RxBus event is posted, a success toast shows the amount and the dialog
 * closes.
 */
package com.video.pets.main.view.dialogfragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.bean.AccountGiveInfoBean;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

//投蛋奖励
public class SendCoinDialogFragment extends BaseDialog {
    /**
     * Created in convertView; the account request, the send request and both observed LiveData all
     * go through this one instance.
     */
    private CommViewModel commViewModel;
    /**
     * Starts empty and is replaced only when the server returns exactly three amounts; its indices
     * 0..2 match the three tiles and currentPosition.
     */
    private List<Integer> giveCoinsList = new ArrayList<>();
    private String commentCount;
    private long videoId;
    /**
     * Stays 0 until give info arrives, so before then any tile whose amount is above zero is
     * refused.
     */
    private int dtbAmount;
    /**
     * Defaults to 0, so pressing confirm without tapping a tile sends the first amount.
     */
    private int currentPosition;

    public static SendCoinDialogFragment newInstance() {
        return new SendCoinDialogFragment();
    }

    /**
     * Returns this so it can be chained after newInstance(); commentCount is stored but not read
     * in this class.
     */
    public SendCoinDialogFragment setData(long videoId, String commentCount) {
        this.videoId = videoId;
        this.commentCount = commentCount;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_fragment_send_coin;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        // A new view model is built on each convertView, and the give-info request starts before
        // the observers below are attached.
        commViewModel = new CommViewModel(getActivity());
        commViewModel.requestAccountGiveInfo();
        ((ImageView) holder.getView(R.id.close_img)).setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        ShapeView coin5View = holder.getView(R.id.sv_coin_5);
        ShapeView coin10View = holder.getView(R.id.sv_coin_10);
        ShapeView coin15View = holder.getView(R.id.sv_coin_15);
        ShapeView confirmView = holder.getView(R.id.sv_confirm);
        TextView availableCoinView = holder.getView(R.id.tv_available_coin);
        EditText messageEdit = holder.getView(R.id.et_send_message);
        coin5View.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // Clicks are ignored until three amounts have loaded, so get(0..2) cannot go out of
            // range.
            if (giveCoinsList.size() < 3) return;
            // With a balance of 8 and amounts [5, 10, 15], this tile is selected while the other
            // two only show the insufficient-balance toast.
            if (dtbAmount < giveCoinsList.get(0)) {
                ToastUtils.showCustom("蛋挞脱口秀币不足", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.CENTER, 0, -(int) ScreenUtils.dip2px(20));
            } else {
                // The chosen tile gets a 2dp stroke and the others drop to width 0; the stroke
                // color stays set, so only the width toggles the highlight.
                currentPosition = 0;
                coin5View.setSv_strokeColor(getResources().getColor(R.color.color_F94269));
                coin5View.setSv_strokeWidth((int) ScreenUtils.dip2px(2));
                coin15View.setSv_strokeWidth(0);
                coin10View.setSv_strokeWidth(0);
            }
        });

        coin10View.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            if (giveCoinsList.size() < 3) return;
            if (dtbAmount < giveCoinsList.get(1)) {
                ToastUtils.showCustom("蛋挞脱口秀币不足", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.CENTER, 0, -(int) ScreenUtils.dip2px(20));
            } else {
                currentPosition = 1;
                coin10View.setSv_strokeColor(getResources().getColor(R.color.color_F94269));
                coin10View.setSv_strokeWidth((int) ScreenUtils.dip2px(2));
                coin15View.setSv_strokeWidth(0);
                coin5View.setSv_strokeWidth(0);
            }
        });

        coin15View.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            if (giveCoinsList.size() < 3) return;
            if (dtbAmount < giveCoinsList.get(2)) {
                ToastUtils.showCustom("蛋挞脱口秀币不足", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.CENTER, 0, -(int) ScreenUtils.dip2px(20));
            } else {
                currentPosition = 2;
                coin15View.setSv_strokeColor(getResources().getColor(R.color.color_F94269));
                coin15View.setSv_strokeWidth((int) ScreenUtils.dip2px(2));
                coin5View.setSv_strokeWidth(0);
                coin10View.setSv_strokeWidth(0);
            }
        });

        confirmView.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // Nothing is sent before the amounts have loaded; the balance is checked only when a
            // tile is tapped.
            if (giveCoinsList == null || giveCoinsList.size() <= 0) {
                return;
            } else {
                commViewModel.requestAccountGiveCoins(giveCoinsList.get(currentPosition), messageEdit.getText().toString(), videoId);
            }
        });

        commViewModel.getGiveCoinMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // False leaves the dialog open so the user can retry.
                if (aBoolean) {
                    // Posts code 38 with the videoId for other RxBus subscribers; the toast reads
                    // the amount before dismiss() closes the dialog.
                    RxBus.getDefault().post(new CommRxBusBean(38, videoId));
                    showSendSuccessToast();
                    dismiss();
                }
            }
        });
        commViewModel.getAccountGiveInfoBeanMutableLiveData().observe(this, new Observer<AccountGiveInfoBean.DataBean>() {
            @Override
            public void onChanged(@Nullable AccountGiveInfoBean.DataBean accountGiveInfoBean) {
                if (accountGiveInfoBean != null) {
                    // Only a list of exactly three is applied; any other size keeps the previous
                    // list and tile texts, but the balance below is still updated.
                    if (accountGiveInfoBean.getGiveCoinsList().size() == 3) {
                        coin5View.setText("数量" + String.valueOf(accountGiveInfoBean.getGiveCoinsList().get(0)));
                        coin10View.setText("数量" + String.valueOf(accountGiveInfoBean.getGiveCoinsList().get(1)));
                        coin15View.setText("数量" + String.valueOf(accountGiveInfoBean.getGiveCoinsList().get(2)));

                        giveCoinsList = accountGiveInfoBean.getGiveCoinsList();
                    }
                    dtbAmount = accountGiveInfoBean.getDtbAmount();
                    availableCoinView.setText("剩余" + accountGiveInfoBean.getDtbAmount() + "个蛋挞脱口秀币");
                }
            }
        });
    }

    /**
     * Builds a custom toast from a layout sized 160x156 dp that shows the amount at
     * currentPosition; it is called only after a successful send, so that index exists.
     */
    public void showSendSuccessToast() {
        View toastLayout =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_toast_send_coin_success, null);
        ((TextView) toastLayout.findViewById(R.id.tv_coin_count)).setText(String.valueOf(giveCoinsList.get(currentPosition)));
        ShapeConstraintLayout coinRootLayout = toastLayout.findViewById(R.id.scl_root);
        int width = (int) ScreenUtils.dip2px(160);
        int height = (int) ScreenUtils.dip2px(156);
        coinRootLayout.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
        Toast toast = new Toast(getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastLayout);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
