/*
 * Supplies a location screen with two kinds of data: the device's current country, city and
 * district from the AMap location client, and a region tree loaded from a bundled JSON asset.
 * initLocation must run before startLocation or stopLocation, since both use the client it
 * creates, and fixes arrive through its listener into locationMutableLiveData. requestLocationData
 * parses the asset on a single background thread and posts the sorted top level.
 * requestLocationSubData takes one chosen LocationBean from a Bundle and posts its sorted
 * children.
 */
package com.video.pets.my.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.video.pets.my.model.LocationBean;
import com.video.pets.my.view.fragment.LocationSubListFragment;
import com.video.pets.utils.ChineseSortUtil;
import com.video.pets.utils.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationViewModel extends BaseViewModel {
    //当前线程池
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private AMapLocationClient mLocationClient;

    private MutableLiveData<List<String>> locationMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<LocationBean>> locationDataLiveData = new MutableLiveData<>();
    private MutableLiveData<List<LocationBean>> locationSubDataLiveData = new MutableLiveData<>();

    /**
     * getLocationList hands out this same list, so anything a caller adds or removes through it is
     * seen here and by addDetailLocation.
     */
    private List<String> locationList = new ArrayList<>();

    public MutableLiveData<List<String>> getLocationMutableLiveData() {
        return locationMutableLiveData;
    }

    public MutableLiveData<List<LocationBean>> getLocationDataLiveData() {
        return locationDataLiveData;
    }

    public MutableLiveData<List<LocationBean>> getLocationSubDataLiveData() {
        return locationSubDataLiveData;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    public void addDetailLocation(String location) {
        locationList.add(location);
    }


    public void initLocation(Context context) {
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(aMapLocation -> {
            // A null fix posts nothing; an error posts null, so observers must treat null as
            // failure. On success the list holds exactly three entries in the order country, city,
            // district.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    List<String> locations = new ArrayList<>();
                    locations.add(aMapLocation.getCountry());
                    locations.add(aMapLocation.getCity());
                    locations.add(aMapLocation.getDistrict());

                    locationMutableLiveData.postValue(locations);
                } else {
                    //定位失败:
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    locationMutableLiveData.postValue(null);
                }
            }
        });
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        //设置单次精确定位
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        //设置是否开启模拟定位接口。默认false。如果开启模拟定位接口使用非模拟定位API会抛出异常，只能使用支持模拟定位的API。
        mLocationOption.setMockEnable(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // The option object is applied again after the purpose is set so the client holds the
        // final settings; per the note above, the purpose takes effect on a stop followed by a
        // start, which startLocation performs.
        mLocationClient.setLocationOption(mLocationOption);
    }


    //开始定位
    public void startLocation() {
        //启动定位
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executorService.shutdownNow();
    }

    public void requestLocationData(Context context) {
        executorService.submit(() -> {
            try {
                // Any exception from reading, parsing or sorting is caught below and only logged,
                // so on failure locationDataLiveData keeps its previous value.
                List<LocationBean> locationBeans = JsonUtil.getObjectList(getLocalJsonData(context), LocationBean.class);
                ChineseSortUtil.sortList(locationBeans);

                locationDataLiveData.postValue(locationBeans);
                Log.i("dm", "json:" + locationBeans.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("dm", "获取本地json数据失败");
            }
        });

    }

    public void requestLocationSubData(Bundle bundleExtra) {
        // Throws NullPointerException when the Bundle lacks a LocationBean or the bean has no
        // children, so callers must pass a parent that has children; postValue lets this run on
        // any thread.
        LocationBean locationBean = (LocationBean) bundleExtra.get(LocationSubListFragment.KEY_LOCATION_BEAN);
        if (locationBean == null || locationBean.getChildren() == null) {
            throw new NullPointerException("没有数据!!!");
        }
        List<LocationBean> children = locationBean.getChildren();
        ChineseSortUtil.sortList(children);
        locationSubDataLiveData.postValue(children);
    }


    private String getLocalJsonData(Context context) {
        try {
            InputStream is = context.getAssets().open("loclist.json");
            return convertStreamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The \\A delimiter matches only at the start of input, so next() returns the whole stream as
     * one token; an empty stream leaves text null.
     */
    private String convertStreamToString(InputStream is) {
        Scanner s = null;
        String text = null;
        try {
            s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (s.hasNext()) {
                text = s.next();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }


}
