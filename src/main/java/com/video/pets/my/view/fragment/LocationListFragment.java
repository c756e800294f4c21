/*
 * Shows a list of locations with a letter index beside it and a line holding the user's own
 * located address. initData wires the list and the observers, then starts locating (behind a
 * runtime permission request on Android 6.0 and later) and asks the view model for the list data.
 * Tapping an entry that has children hands it to the hosting LocationActivity to open a deeper
 * level, while tapping a leaf entry or the located address ends the activity with a list of
 * labels. The letter index and the list scroll keep each other in step by first letter, and the
 * picked letter pops up for 500 ms.
 */
package com.video.pets.my.view.fragment;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentListLocationBinding;
import com.video.pets.my.model.LocationBean;
import com.video.pets.my.view.activity.LocationActivity;
import com.video.pets.my.view.adapter.LocationAdapter;
import com.video.pets.my.viewmodel.LocationViewModel;
import com.video.pets.view.letterindex.LetterIndexView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocationListFragment extends BaseFragment<FragmentListLocationBinding, LocationViewModel> implements
        LetterIndexView.onWordsChangeListener {

    private LocationAdapter locationAdapter;
    /**
     * Kept as a field because both updateListView and the scroll listener act on it directly.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request code handed to the settings screen when the user agrees to open it from the denial
     * dialog.
     */
    private static int REQUEST_CODE = 1;
    /**
     * One shared instance, so updateWord can cancel a pending hide with removeCallbacks before it
     * posts a new one.
     */
    private final Runnable hideSelectTxt = () -> binding.selectTxt.setVisibility(View.GONE);

    public static LocationListFragment getInstance() {
        return new LocationListFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_list_location;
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
        // The list must be built before bindViewModel, because the data observer writes into
        // locationAdapter.
        initRecyclerView();
        bindViewModel();
        getUserLocation();
        getLocationData();

    }

    private void initRecyclerView() {
        locationAdapter = new LocationAdapter();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.locationRecyclerView.setLayoutManager(linearLayoutManager);
        binding.locationRecyclerView.setAdapter(locationAdapter);
        binding.locationRecyclerView.addOnScrollListener(new WordOnScrollListener());
        binding.words.setOnWordsChangeListener(this);
        // The host must be a LocationActivity, or the cast below throws ClassCastException.
        locationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.content_ll:
                    LocationBean locationBean = locationAdapter.getData().get(position);
                    if (getActivity() != null) {
                        LocationActivity locationActivity = ((LocationActivity) getActivity());
                        // A null or empty children list marks a leaf: the activity finishes with a
                        // one-element list holding that entry's label; otherwise the entry is
                        // passed on to open its sub-list.
                        if(locationBean.getChildren() != null && !locationBean.getChildren().isEmpty()){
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

    private void bindViewModel() {
        //定位成功回传地址
        viewModel.getLocationMutableLiveData().observe(this, strings -> {
            // Joins the located parts with "-", so ["A", "B", "C"] becomes "A-B-C". A null or
            // empty list leaves the text as it was.
            if (strings != null && !strings.isEmpty()) {
                StringBuilder string = new StringBuilder();
                for (int i = 0; i < strings.size(); i++) {
                    if (i == 0) {
                        string.append(strings.get(i));
                    } else {
                        string.append("-");
                        string.append(strings.get(i));
                    }
                }
                binding.locationTxt.setText(string.toString());
            }
        });
        //表格数据回调
        viewModel.getLocationDataLiveData().observe(this, locationBeans -> {
            // Each new list replaces the adapter's data rather than being appended.
            locationAdapter.setNewData(locationBeans);
        });
    }


    private void getLocationData() {
        viewModel.requestLocationData(getContext());
    }

    private void getUserLocation() {
        // initLocation has to run before startLocation so the view model is set up before it is
        // asked to locate.
        viewModel.initLocation(getContext());
        startLocation();
    }

    private void startLocation() {
        // Below API 23 location permission is granted at install, so locating starts at once
        // without a request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext() != null) {
                AndPermission.with(getContext())
                        .permission(Permission.Group.LOCATION)
                        .rationale((context, data, executor) -> {
                            // Goes on with the request at once, without showing any explanation to
                            // the user.
                            executor.execute();
                        })
                        .onGranted(permissions -> {
                            viewModel.startLocation();
                        })
                        .onDenied(permissions -> {
                            if (getContext() != null) {
                                // The settings dialog appears only when the denial is permanent;
                                // an ordinary denial does nothing, and the request is made again
                                // when the user taps retry.
                                if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                                    showSettingDialog(AndPermission.permissionSetting(getActivity()));
                                }
                            } else {
                                // The fragment has no context any more, so there is nothing to
                                // show the result on and it is dropped.
                                return;
                            }
                        }).start();
            } else {
                // With no context the permission request cannot be built, so this throws instead.
                throw new RuntimeException("getContext is null");
            }
        } else {
            viewModel.startLocation();
        }
    }

    private void showSettingDialog(SettingService setting) {
        // The positive button opens the app's permission settings with REQUEST_CODE; the neutral
        // button cancels the setting request and closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("权限定位获取失败")
                .setMessage("没有权限该功能不能使用，是否进入应用设置中进行权限中设置!")
                .setPositiveButton("好的", (dialog, which) -> {
                    setting.execute(REQUEST_CODE);
                }).setNeutralButton("取消", (dialog, which) -> {
                    setting.cancel();
                    dialog.dismiss();
                });
        builder.show();
    }

    @Override
    public void initListener() {
        binding.againTxt.setOnClickListener(v -> {
            // Puts a "locating" message in place and runs the permission check and locating again.
            binding.locationTxt.setText("正在定位中...");
            startLocation();
        });
        binding.locationTxt.setOnClickListener(v -> {
            // Reads the last located parts; the activity finishes with them only once a non-empty
            // result has arrived.
            List<String> list = viewModel.getLocationMutableLiveData().getValue();
            if (list != null && !list.isEmpty()) {
                if (getActivity() != null) {
                    ((LocationActivity) getActivity()).finishActivity(list);
                }
            }
        });
    }

    @Override
    public void wordsChange(String words) {
        updateWord(words);
        updateListView(words);
    }

    private void updateListView(String words) {
        // Linear search for the first entry whose first letter equals the chosen one, scrolled to
        // the top with zero offset. With first letters [A, A, B, C], choosing "B" scrolls to index
        // 2; a letter with no match leaves the list where it is.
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
        // Rapid letter changes keep the popup visible until 500 ms after the last change.
        binding.selectTxt.postDelayed(hideSelectTxt, 500);
    }

    private class WordOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            // Highlights, in the index, the first letter of the topmost visible entry.
            binding.words.setTouchIndex(locationAdapter.getData().get(linearLayoutManager.findFirstVisibleItemPosition()).getFirstLetter());

        }
    }
}
