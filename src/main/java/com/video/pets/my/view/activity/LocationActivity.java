/*
 * Hosts a two-level location picker in the content_rl container. The top-level list fragment is
 * added on start. Choosing a parent entry calls notifyChangeFragment, which records its label in
 * the view model and replaces the list with that entry's sub-list. Because that step goes on the
 * back stack, Back returns to the top list. finishActivity joins the recorded labels with the
 * final selection and hands them back as the activity result.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityLocationBinding;
import com.video.pets.my.model.LocationBean;
import com.video.pets.my.view.fragment.LocationListFragment;
import com.video.pets.my.view.fragment.LocationSubListFragment;
import com.video.pets.my.viewmodel.LocationViewModel;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity<ActivityLocationBinding, LocationViewModel> {

    /**
     * Extra key under which the caller receives the chosen location labels, parents first.
     */
    public static String KEY_LIST_LOCATION = "key_list_location";

    @Override
    public LocationViewModel initViewModel() {
        fitsSystem = true;
        return new LocationViewModel();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_location;
    }

    @Override
    public void initData() {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        LocationListFragment instance = LocationListFragment.getInstance();
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.content_rl, instance, transaction.add(R.id.content_rl, instance));
        // commitAllowingStateLoss does not throw if the state was already saved, but the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {
        binding.locationTitleBar.setCommTitleBarBackListener(v -> onBackPressed());

    }

    public void notifyChangeFragment(LocationBean parentLocationBean) {
        // The label is recorded before the swap, so the view model's list holds parents in the
        // order they were picked.
        viewModel.addDetailLocation(parentLocationBean.getLabel());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        LocationSubListFragment instance = LocationSubListFragment.getInstance(LocationSubListFragment.KEY_LOCATION_BEAN, parentLocationBean);
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.content_rl, instance, transaction.replace(R.id.content_rl, instance));
        // Without the back-stack entry, Back would close the activity instead of returning to the
        // parent list.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }


    public void finishActivity(List<String> mCurrentLocation) {
        Intent intent = new Intent();
        // The cast requires the view model to hold an ArrayList. addAll then appends into that
        // same list rather than into a copy.
        ArrayList<String> locationList = (ArrayList<String>) viewModel.getLocationList();
        locationList.addAll(mCurrentLocation);
        intent.putStringArrayListExtra(KEY_LIST_LOCATION, locationList);
        // The result code is always 0, so a caller tells a finished pick apart from Back by the
        // presence of the extra.
        setResult(0, intent);
        finish();

    }
}
