/*
 * Ties a data-binding fragment to its view model through a fixed order. onCreate runs initParam,
 * onCreateView inflates the layout and binds the model, onViewCreated runs the init hooks and the
 * view model's start hooks, and onDestroyView undoes them. Two flags, viewPrepared and
 * dataFetched, control when lazyFetchData runs, whether onViewCreated or setUserVisibleHint comes
 * first. Both flags reset when the view goes, so a recreated view fetches again.
 */
package com.zallevik.tigerobo.tigerobobaselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

/**
 * The fragment twin of the app's BaseActivity: inflates its binding, creates the view model and
 * binds it under initVariableId(), then runs the init hooks. lazyFetchData() runs once per view,
 * the first time the fragment is both created and visible to the user.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseActivity {

    protected V binding;
    protected VM viewModel;
    protected LoadService loadService;
    /**
     * True from the end of onViewCreated until onDestroyView.
     */
    private boolean viewPrepared;
    /**
     * Set before lazyFetchData runs, so a hint arriving during the fetch won't start a second one.
     */
    private boolean dataFetched;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initContentView returns a layout id; attachToParent false leaves adding the root to the
        // fragment machinery.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        viewModel = initViewModel();
        // The id must be a variable the layout declares; otherwise setVariable returns false and
        // the view model stays unbound.
        binding.setVariable(initVariableId(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        initViewObservable();
        // The view model starts after the hooks, so observers set up in initViewObservable are in
        // place before its onCreate and RxBus registration run.
        viewModel.onCreate();
        viewModel.registerRxBus();
        updateDarkMode();
        // Set only after all the hooks, so a visibility hint that arrives during setup waits until
        // here.
        viewPrepared = true;
        fetchIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists; then fetchIfVisible does nothing and
        // onViewCreated fetches later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fetchIfVisible();
        }
    }

    private void fetchIfVisible() {
        // All three must hold; getUserVisibleHint defaults to true, so a fragment whose hint is
        // never set fetches right after onViewCreated.
        if (viewPrepared && !dataFetched && getUserVisibleHint()) {
            dataFetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPrepared = false;
        // Reset so a new view, for example after returning from the back stack, loads again.
        dataFetched = false;
        if (viewModel != null) {
            viewModel.removeRxBus();
            viewModel.onDestroy();
            // Clears the view model's back reference to this fragment.
            viewModel.fragment = null;
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract VM initViewModel();

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * 懒加载：第一次对用户可见时调用
     */
    public void lazyFetchData() {
    }

    public void updateDarkMode() {
    }
}
