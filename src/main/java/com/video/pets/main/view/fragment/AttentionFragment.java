/*
 * Hosts the followed-videos feed and shows the progress of the user's video uploads. initData
 * subscribes to three RxBus upload events, and lazyFetchData then adds a VideoContentFragment in
 * attention mode into the container. Visibility changes are forwarded to that child. A progress
 * event shows and updates the bar, a failure hides it with a toast, and a publish success hides
 * it, shows a toast and reloads the child's feed. The subscriptions are registered in
 * RxSubscriptions and removed in onDestroy.
 */
package com.video.pets.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentAttentionBinding;
import com.video.pets.service.UploadEvent;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AttentionFragment extends BaseFragment<FragmentAttentionBinding, BaseViewModel> {
    /**
     * Null until lazyFetchData runs, so visibility forwarding and the reload after publishing skip
     * it until then.
     */
    VideoContentFragment videoContentFragment;
    /**
     * The three disposables are kept so onDestroy can remove exactly these subscriptions.
     */
    private Disposable uploadProgress;
    private Disposable uploadFail;
    private Disposable publishComplete;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_attention;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        // Subscribing here, before the lazy load, lets upload events update the progress bar even
        // before the child feed exists.
        rxBusSubscriptions();
    }


    @Override
    public void lazyFetchData() {
        super.lazyFetchData();

        KLog.e("lazyFetchData ");

        //设置内容
        videoContentFragment = new VideoContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_flag", VideoContentFragment.ATTENTION_TYPE);
        bundle.putInt("tab_id", -1);
        bundle.putString("tab_name", "关注");
        videoContentFragment.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.container, videoContentFragment, "AttentionFragment");
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, videoContentFragment, "AttentionFragment",
                addTransaction);
        addTransaction.commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the lazy load there is no child, so the hint applies only to this fragment.
        if (videoContentFragment != null) {
            videoContentFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    private void rxBusSubscriptions() {
        // Events may arrive on a background thread, so each handler switches to the UI thread
        // before touching the binding.
        uploadProgress = RxBus.getDefault().toObservable(UploadEvent.UpLoadProgress.class).subscribe(new Consumer<UploadEvent.UpLoadProgress>() {
            @Override
            public void accept(UploadEvent.UpLoadProgress pro) throws Exception {
                // A null progress event is ignored and leaves the bar as it was.
                if (pro != null) {
                    getActivity().runOnUiThread(() -> {
                        binding.publishProgress.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.publishProgress, View.VISIBLE);
                        binding.publishProgress.setProgress(pro.getProgress());
                    });
                }
            }
        });
        uploadFail = RxBus.getDefault().toObservable(UploadEvent.UploadError.class).subscribe(new Consumer<UploadEvent.UploadError>() {
            @Override
            public void accept(UploadEvent.UploadError msg) throws Exception {
                getActivity().runOnUiThread(() -> {
                    binding.publishProgress.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.publishProgress, View.GONE);
                    ToastUtils.showShortSafe("发布失败");
                });
            }
        });
        publishComplete = RxBus.getDefault().toObservable(UploadEvent.PublishSuccess.class).subscribe(new Consumer<UploadEvent.PublishSuccess>() {
            @Override
            public void accept(UploadEvent.PublishSuccess msg) throws Exception {
                getActivity().runOnUiThread(() -> {
                    binding.publishProgress.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.publishProgress, View.GONE);
                    ToastUtils.showShortSafe("发布成功");
                    if (videoContentFragment != null) {
                        // Reuses the child's lazyFetchData to reload the feed so the new post
                        // appears.
                        videoContentFragment.lazyFetchData();
                    }
                });
            }
        });
        // Registered with the shared RxSubscriptions helper, which holds them until they are
        // removed.
        RxSubscriptions.add(uploadProgress);
        RxSubscriptions.add(uploadFail);
        RxSubscriptions.add(publishComplete);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal happens only here, so the handlers stay active while the fragment is hidden,
        // until it is destroyed.
        RxSubscriptions.remove(uploadProgress);
        RxSubscriptions.remove(uploadFail);
        RxSubscriptions.remove(publishComplete);
    }
}
