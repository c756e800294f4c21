/*
 * Shows a bottom dialog that lists recommended videos from HomeViewModel's content-favorite
 * LiveData and lets the user select one. Confirming sends feedback for the selected video id and
 * closes the dialog. Dismissing pauses the shared video player, removes the LiveData observer and
 * tells the DialogeDismissListener whether the user confirmed. The context must be an Activity
 * that is also an AppCompatActivity and a LifecycleOwner, because the constructor and show() cast
 * it to each of these.
 */
package com.video.pets.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.video.pets.R;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.adapter.VideoRecommendContentAdapter;
import com.video.pets.main.viewmodel.HomeViewModel;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class RecommendVideoDialog {

    private DialogeDismissListener dialogeDismissListener;

    /**
     * Row that is currently selected; -1 means none. It is used to clear the previous row when a
     * new one is picked.
     */
    int currentPosition = -1;
    HomeViewModel homeViewModel;
    VideoRecommendContentAdapter videoRecommendContentAdapter;
    /**
     * Id of the chosen video; 0 means nothing has been picked yet, and the confirm button checks
     * for that.
     */
    long videoId;

    private Context context;
    /**
     * Set to true only by a successful confirm. It is passed to the dismiss listener.
     */
    boolean sure;
    boolean click;
    /**
     * Kept so the observer can be removed when the dialog is dismissed. It is set to null after
     * removal.
     */
    private Observer<List<VideoBean>> contentObserver;

    /**
     * Forces portrait orientation. Casting a non-Activity context throws a ClassCastException
     * here.
     */
    public RecommendVideoDialog(HomeViewModel homeViewModel, Context context) {
        this.homeViewModel = homeViewModel;
        this.context = context;
        ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void show() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_recommend_video_view)
                .setConvertListener((holder, baseDialog) -> {


                    holder.setOnClickListener(R.id.sure_tv, new View.OnClickListener() {
                        @Instrumented
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Without a selection the dialog stays open and a toast asks the user
                            // to pick a video.
                            if (videoId != 0) {
                                sure = true;
                                click = true;
                                // Sends the feedback and then dismisses. The dismiss listener
                                // therefore runs with sure set to true.
                                homeViewModel.requestFeedBackAdd(videoId, "3", String.valueOf(0));
                                baseDialog.dismiss();
                            } else {
                                ToastUtils.showLong("请选择一个您喜欢的视频");
                            }
                        }
                    });

                    RecyclerView recommendRv = holder.getView(R.id.recommend_rv);
                    recommendRv.setLayoutManager(new LinearLayoutManager(context));

                    // A new adapter is created each time the dialog content is built. The LiveData
                    // observer always fills whichever adapter is stored here.
                    videoRecommendContentAdapter = new VideoRecommendContentAdapter(context, homeViewModel);
                    recommendRv.setAdapter(videoRecommendContentAdapter);
                    videoRecommendContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                            if (view.getId() == R.id.select_iv) {
                                // Marks the tapped row and then clears the previous one. For
                                // example, with row 0 selected, tapping row 2 selects row 2,
                                // clears row 0 and sets currentPosition to 2. Tapping the same row
                                // again only re-marks it.
                                videoId = videoRecommendContentAdapter.getData().get(position).getId();
                                videoRecommendContentAdapter.getData().get(position).setSelected(true);

                                // The payload asks the adapter for a partial rebind of this row
                                // instead of a full rebind.
                                videoRecommendContentAdapter.notifyItemChanged(position,1);

                                KLog.e("position " + position + " currentPosition " + currentPosition);
                                if (position != currentPosition && currentPosition >= 0) {

                                    videoRecommendContentAdapter.getData().get(currentPosition).setSelected(false);
                                    videoRecommendContentAdapter.notifyItemChanged(currentPosition,1);
                                }
                                currentPosition = position;
                            }
                        }
                    });

                }).setShowBottom(true)
                .setDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Stops any preview that is playing in the shared player once the dialog
                        // closes.
                        GSYVideoManager.instance().pause();
                        if (contentObserver != null) {
                            homeViewModel.getContentFavoriteLiveData().removeObserver(contentObserver);
                            contentObserver = null;
                        }
                        if (dialogeDismissListener != null) {
                            dialogeDismissListener.dismissListener(sure);
                        }

                    }
                })
                .show(((AppCompatActivity) context).getSupportFragmentManager());

        // The request is sent before the observer is attached. LiveData delivers its latest value
        // to an observer as soon as that observer becomes active, so an early result is still
        // seen. A list that arrives before the adapter exists is not shown.
        homeViewModel.requestContentFavorite();

        contentObserver = new Observer<List<VideoBean>>() {
            @Override
            public void onChanged(@Nullable List<VideoBean> videoBeanList) {
                if (videoBeanList != null) {
                    KLog.e("videoBeanList");
                    if (videoRecommendContentAdapter != null) {
                        videoRecommendContentAdapter.setNewData(videoBeanList);
                    }
                }

            }
        };
        // Observing through the activity's lifecycle also detaches the observer when the activity
        // is destroyed, even if the dialog was never dismissed.
        homeViewModel.getContentFavoriteLiveData().observe((LifecycleOwner) context, contentObserver);
    }

    public void setDismissListener(DialogeDismissListener listener) {
        dialogeDismissListener = listener;
    }

    /**
     * Receives true only when the dialog was closed through the confirm button with a video
     * selected.
     */
    public interface DialogeDismissListener {
        void dismissListener(boolean sure);
    }
}
