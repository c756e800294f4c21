/*
 * Shows one level of the location tree below the entry the fragment was created with, using the
 * same letter-index scrolling and popup as the top-level list. initData builds the list, observes
 * the sub-list data and hands the argument bundle to the view model, which posts the children back
 * into the adapter. Tapping an entry with children asks LocationActivity to open a further level;
 * tapping a leaf ends the activity with that entry's label.
 */
package com.video.pets.my.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentSubListLocationBinding;
import com.video.pets.my.model.LocationBean;
import com.video.pets.my.view.activity.LocationActivity;
import com.video.pets.my.view.adapter.LocationAdapter;
import com.video.pets.my.viewmodel.LocationViewModel;
import com.video.pets.view.letterindex.LetterIndexView;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LocationSubListFragment extends BaseFragment<FragmentSubListLocationBinding, LocationViewModel> implements
        LetterIndexView.onWordsChangeListener {

    private LocationAdapter locationAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * A single instance, so removeCallbacks in updateWord can cancel the hide that is already
     * pending.
     */
    private final Runnable hideSelectTxt = () -> binding.selectTxt.setVisibility(View.GONE);
    /**
     * Callers pass a key into getInstance; the whole arguments bundle, not a value read by key, is
     * what reaches requestLocationSubData.
     */
    public static String KEY_LOCATION_BEAN = "key_location_bean";

    public static LocationSubListFragment getInstance(String key, LocationBean bean) {
        LocationSubListFragment locationSubListFragment = new LocationSubListFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        // The bean is stored as a Parcelable under the caller's key, so it survives the fragment
        // being recreated from its arguments.
        bundle.putParcelable(key, bean);
        locationSubListFragment.setArguments(bundle);
        return locationSubListFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sub_list_location;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LocationViewModel initViewModel() {
        return new LocationViewModel();
    }

    @Override
    public void initData() {
        // The adapter must exist before bindViewModel registers the observer that fills it.
        initRecyclerView();
        bindViewModel();
        getLocationData();

    }



    private void bindViewModel() {
        viewModel.getLocationSubDataLiveData().observe(this, locationBeans -> {
            locationAdapter.setNewData(locationBeans);
        });
    }


    private void getLocationData() {
        // The view model reads the parent bean out of the arguments; nothing is shown until it
        // posts to the sub-data live data.
        viewModel.requestLocationSubData(getArguments());
    }

    private void initRecyclerView() {
        locationAdapter = new LocationAdapter();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.locationRecyclerView.setLayoutManager(linearLayoutManager);
        binding.locationRecyclerView.setAdapter(locationAdapter);
        binding.locationRecyclerView.addOnScrollListener(new WordOnScrollListener());
        binding.words.setOnWordsChangeListener(this);
        locationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.content_ll:
                    LocationBean locationBean = locationAdapter.getData().get(position);
                    if (getActivity() != null) {
                        LocationActivity locationActivity = ((LocationActivity) getActivity());
                        // Null or empty children mark a leaf, which finishes the activity with a
                        // one-element label list; otherwise the activity opens the next level for
                        // this entry.
                        if (locationBean.getChildren() != null && !locationBean.getChildren().isEmpty()) {
                            locationActivity.notifyChangeFragment(locationBean);
                        } else {
                            List<String> list = new ArrayList<>();
                            list.add(locationBean.getLabel());
                            locationActivity.finishActivity(list);
                        }
                    }
                    break;
            }
        });
    }

    @Override
    public void wordsChange(String words) {
        updateWord(words);
        updateListView(words);
    }

    private void updateListView(String words) {
        // Scrolls to the first entry whose first letter matches, placing it at the top; with no
        // match the position is unchanged.
        for (int i = 0; i < locationAdapter.getData().size(); i++) {
            if (words.equals(locationAdapter.getData().get(i).getFirstLetter())) {
                linearLayoutManager.scrollToPositionWithOffset(i, 0);//通过这个方法就可以让滚动到对应的位置
                linearLayoutManager.setStackFromEnd(false);
                break;
            }
        }
    }

    private void updateWord(String words) {
        binding.selectTxt.setText(words);
        binding.selectTxt.setVisibility(View.VISIBLE);
        binding.selectTxt.removeCallbacks(hideSelectTxt);
        // The popup hides 500 ms after the last letter change.
        binding.selectTxt.postDelayed(hideSelectTxt, 500);
    }

    private class WordOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Keeps the index highlight on the first letter of the topmost visible row.
            binding.words.setTouchIndex(locationAdapter.getData().get(linearLayoutManager.findFirstVisibleItemPosition()).getFirstLetter());

        }
    }
}
