/*
 * Draws a pull-to-refresh header for SmartRefreshLayout. While dragging, the pull percentage
 * scrubs a pull animation. Once the pull passes 1.1, the header swaps to a looping refresh
 * animation, and it swaps back when the layout returns to its idle state. onMoving and
 * onStateChanged share the isRefresh flag: onMoving sets it when the swap happens and
 * onStateChanged clears it on reset, so each pull swaps the views at most once. Horizontal drag,
 * colours, initialisation, start and release hooks are left empty.
 */
package com.video.pets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.video.pets.R;

import io.reactivex.annotations.Nullable;

public class RecommendRefreshHeader extends LinearLayout implements  RefreshHeader {
    /**
     * True from the moment a drag crosses the threshold until onStateChanged resets the views; it
     * stops the swap in onMoving from repeating on every later move event.
     */
    private boolean isRefresh = false;
    private LottieAnimationView pullLottieView;
    private LottieAnimationView refreshLottieView;
    private TextView statusView;
    /**
     * Reported by getSpinnerStyle and replaceable through setRefreshStyle.
     */
    private SpinnerStyle refreshStyle = SpinnerStyle.FixedBehind;


    public RecommendRefreshHeader(Context context) {
        super(context);
    }

    public RecommendRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates refresh_header with this as the parent so its children attach directly, then
        // caches the two animations and the label that onMoving and onStateChanged toggle.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.refresh_header, this);
        pullLottieView = view.findViewById(R.id.pull_lottie_view);
        refreshLottieView = view.findViewById(R.id.refresh_lottie_view);
        statusView = view.findViewById(R.id.status);

    }

    public RecommendRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 刷新移动的位置
     * @param isDragging 表示是否是手指拖动
     * @param percent 表示下拉的百分比
     * @param offset 表示下拉的像素位置
     * @param headerHeight HeaderHeight
     * @param extendHeight HeaderHeight + DisplayHeight
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if(isDragging){
            //拉过 1.1 倍后切换到刷新动画
            if (percent < 1.10){
                // Below the threshold the drag percentage drives the pull animation frame
                // directly, e.g. a half pull of 0.5 shows the frame halfway through the animation.
                pullLottieView.setProgress(percent);
                statusView.setText(getResources().getString(R.string.refreshing_status));
            }else if(!isRefresh) {
                isRefresh = true;
                statusView.setText(getResources().getString(R.string.loosen_refreshing));
                pullLottieView.pauseAnimation();
                pullLottieView.setVisibility(GONE);
                refreshLottieView.setVisibility(VISIBLE);
                refreshLottieView.playAnimation();
            }
        }else {
            // Move events not caused by a finger, such as the header springing back, only reset
            // the label.
            statusView.setText(getResources().getString(R.string.refreshing_status));
        }
    }
    /**********
     * 状态改变回调
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the None state is acted on; every other transition is ignored.
        switch (newState) {
            case None:
            {
                // Views and isRefresh are reset when the refresh has finished or when a pull that
                // already switched animations is cancelled.
                if(oldState == RefreshState.RefreshFinish || isRefresh){
                    refreshLottieView.pauseAnimation();
                    refreshLottieView.setVisibility(GONE);
                    pullLottieView.setVisibility(VISIBLE);
                    statusView.setText(getResources().getString(R.string.pull_refresh_status));
                    isRefresh = false;
                }
                break;
            }
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // By default the header stays fixed behind the content, which slides down to reveal it.
        return refreshStyle;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns 0, which SmartRefreshLayout takes as the delay in milliseconds before closing
        // the header, so it closes at once.
        return 0;
    }

    public void setRefreshStyle(SpinnerStyle refreshStyle) {
        // Replaces the FixedBehind default that getSpinnerStyle reports.
        this.refreshStyle = refreshStyle;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

}
