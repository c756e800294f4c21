/*
 * Hosts two child pages in a ViewPager and links the sliding tab strip to it. initData builds the
 * pager adapter from the child fragment manager, a title array and a fragment list, then attaches
 * the tabs. The two arrays must stay in the same order. The view model is a plain BaseViewModel
 * bound as the viewModel layout variable.
 */
package com.video.pets.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentFinderBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;

import java.util.Arrays;

/**
 * The action tab: 关注 (the following feed, which also shows a publish's progress) and 发现 (explore)
 * as two pages under the app's sliding tabs.
 */
public class FinderFragment extends BaseFragment<FragmentFinderBinding, BaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_finder;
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
        // Titles and fragments pair by index, so "关注" labels AttentionFragment and "发现" labels
        // ExploreFragment. getChildFragmentManager keeps the pages tied to this fragment's
        // lifecycle rather than the activity's.
        binding.viewPager.setAdapter(new MyStatePagerAdapter(getChildFragmentManager(), new String[]{"关注", "发现"},
                Arrays.<Fragment>asList(new AttentionFragment(), new ExploreFragment())));
        // Called after setAdapter, so the tab strip is attached to a pager that already holds both
        // pages.
        binding.slidingTabLayout.setViewPager(binding.viewPager);
    }
}
