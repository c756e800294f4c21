/*
 * Builds a vertical tab page of topics. It asks TopicViewModel for the topic labels, then creates
 * one TopicSubFragment per label, each carrying that label's id, and shows them under tabs titled
 * with the label names. The list is requested in initData and again in lazyFetchData. Every
 * non-null reply rebuilds all sub pages and tabs through the child fragment manager inside the
 * fragment_container view.
 */
package com.video.pets.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentTopicBinding;
import com.video.pets.main.model.TopicLabel;
import com.video.pets.main.viewmodel.TopicViewModel;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class TopicFragment extends BaseFragment<FragmentTopicBinding, TopicViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_topic;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public TopicViewModel initViewModel() {

        return new TopicViewModel(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getTopicLabelList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.TopicLabelListLiveData.observe(this, new Observer<List<TopicLabel>>() {
            @Override
            public void onChanged(List<TopicLabel> topicLabelList) {
                // A null reply leaves the current tabs in place.
                if (topicLabelList != null) {
                    List<Fragment> fragments = new ArrayList<>();

                    // one sub page per topic label
                    for (TopicLabel topicLabel : topicLabelList) {
                        TopicSubFragment fragment = new TopicSubFragment();
                        Bundle bundle = new Bundle();
                        // The sub page reads its label from the "labelId" argument.
                        bundle.putInt("labelId",topicLabel.getLabelId());
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }

                    // Tabs have text titles only: no icon, no badge and a background value of 0.
                    // getCount equals the label count, because one fragment is made per label, so
                    // getTitle's index stays inside topicLabelList.
                    binding.tablayout.setupWithFragment(getChildFragmentManager(), R.id.fragment_container,
                            fragments, new TabAdapter() {
                                @Override
                                public ITabView.TabIcon getIcon(int position) {
                                    return null;
                                }

                                @Override
                                public ITabView.TabTitle getTitle(int position) {
                                    return new ITabView.TabTitle.Builder()
                                            .setContent(topicLabelList.get(position).getLabelName())
                                            .build();
                                }

                                @Override
                                public int getBackground(int position) {
                                    return 0;
                                }

                                @Override
                                public ITabView.TabBadge getBadge(int position) {
                                    return null;
                                }

                                @Override
                                public int getCount() {
                                    return fragments.size();
                                }
                            });
                }

            }
        });

    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        KLog.e("lazyFetchData ");
        // Asks for the label list each time the base class triggers a lazy fetch, and each reply
        // replaces the tabs.
        viewModel.getTopicLabelList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
