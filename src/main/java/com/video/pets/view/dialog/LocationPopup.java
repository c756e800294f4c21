/*
 * Runs a full-screen popup where the user picks a nearby location. Construction starts the AMap
 * location client. Each successful fix stores latitude, longitude, city code and a current-address
 * entry, then starts a POI search around that point. Search results fill `poiItems`, the list
 * shared with the adapter. A first page puts a "no location" entry and the current address at the
 * top. Typing resets paging and searches again, and load-more requests the next page with the same
 * keyword. `complete` hands the adapter's checked item to the weakly held callback. Every
 * dismissal plays an exit animation, stops location updates, and only then closes the window.
 */
package com.video.pets.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.video.pets.R;
import com.video.pets.upload.view.adapter.LocationChooseAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LocationPopup extends PopupWindow implements TextWatcher {

    /**
     * Semi-transparent black used as the popup background. Alpha 0x4C is 76/255, about 30%
     * opacity.
     */
    ColorDrawable dw = new ColorDrawable(0x4C000000);
    private TextView complete;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private RelativeLayout container;
    private SmartRefreshLayout smartRefreshLayout;
    private LocationChooseAdapter adapter;
    private Animation animationShow;
    /**
     * The activity and callback are held weakly. If nothing else keeps the callback alive,
     * `complete` just dismisses without reporting a choice.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<LocationChooseCallBack> onFilterCallBack;
    private Animation animationDismiss;
    private String TAG = "Location";
    private AMapLocationClient mLocationClient;
    private double lat;
    private double lng;
    private PoiItem currentAddress;
    private PoiItem noneAddress;
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private String cityCode;
    private String keyword;
    /**
     * Index of the next result page to request. It is reset to 0 on each text change and
     * incremented once per accepted response.
     */
    private int page = 0;
    /**
     * The most recent search. Responses from any earlier search are compared against it and
     * dropped.
     */
    private PoiSearch poiSearch;

    public LocationPopup(final Activity activity, LocationChooseCallBack locationChooseCallBack) {
        super();
        activityWeakReference = new WeakReference<>(activity);
        onFilterCallBack = new WeakReference<>(locationChooseCallBack);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_location, null);
        complete = view.findViewById(R.id.complete);
        searchEdit = view.findViewById(R.id.search_edit);
        recyclerView = view.findViewById(R.id.recyclerview);
        container = view.findViewById(R.id.container);
        smartRefreshLayout = view.findViewById(R.id.smart_refresh);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        smartRefreshLayout.setEnableRefresh(false);
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (LocationPopup.this.onFilterCallBack != null) {
                    LocationChooseCallBack callBack = LocationPopup.this.onFilterCallBack.get();
                    if (callBack != null) {
                        callBack.onChooseLocation(adapter.getCheckedPoiItem());
                    }
                }
                dismiss();
            }
        });

        searchEdit.addTextChangedListener(this);
        adapter = new LocationChooseAdapter(poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        recyclerView.setAdapter(adapter);

        // Fixed entry with id "-2" and no coordinates. It sits at index 0 of each rebuilt list,
        // ahead of the current address (id "-1").
        noneAddress = new PoiItem("-2", null, "不显示位置", "");
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reuses the last typed keyword. It is still null if nothing has been typed yet.
                poiSearch(keyword);
            }
        });

        animationShow = AnimationUtils.loadAnimation(activity, R.anim.bottom_in);
        animationDismiss = AnimationUtils.loadAnimation(activity, R.anim.bottom_out);
        // Location starts at construction, before the popup is shown.
        initLocation(activityWeakReference.get());
    }

    /**
     * Overridden so the window closes only after the exit animation. `super.dismiss()` runs in
     * `onAnimationEnd`, which also stops location updates.
     */
    @Override
    public void dismiss() {
        container.clearAnimation();
        container.setAnimation(animationDismiss);
        animationDismiss.start();
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLocationClient.stopLocation();
                LocationPopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void poiSearch(String keyword) {
        // No search runs until a fix has produced `currentAddress`. The load-more spinner is still
        // finished so it does not stay spinning.
        if (currentAddress == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // An empty second argument means no POI type filter. `cityCode` limits the search to the
        // city of the last fix.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型
        //cityCode表示POI搜索区域，这里是当前定位所在城市
        query.setPageSize(20);// 设置每页最多返回多少条poi item
        query.setPageNum(page);//设置查询页码

        // Kept in a final local so the callback can tell whether a newer search has replaced this
        // one in the field.
        final PoiSearch search = new PoiSearch(activityWeakReference.get(), query);
        poiSearch = search;
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Finished on every response, including failures and stale ones, so each load-more
                // gesture ends.
                smartRefreshLayout.finishLoadMore();
                // Only result code 1000 is treated as success. Any other code is logged with its
                // value.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // A result is applied only when it comes from the latest search and its
                        // query equals the one that search sent.
                        if (search == LocationPopup.this.poiSearch && poiResult.getQuery().equals(query)) {// 是否是同一条
                            // A first page rebuilds the list as [none, current address, results…].
                            // Index 1 is checked, so the current address is preselected.
                            if (LocationPopup.this.page == 0) {
                                poiItems.clear();
                                poiItems.add(noneAddress);
                                poiItems.add(currentAddress);
                                adapter.setChecked(1);
                            }

                            // Incremented even when the page holds no results, so the next
                            // load-more asks for the following page.
                            LocationPopup.this.page++;
                            poiItems.addAll(poiResult.getPois());
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        Log.e(TAG, "附近位置没有数据");
                    }
                } else {
                    Log.e(TAG, "附近位置搜索出错" + rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // 限定在当前位置附近搜索
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        //开始异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * Sets up continuous location with address lookup. Each successful fix replaces the
     * coordinates and `currentAddress`, then searches again with the current keyword, or an empty
     * one if none was typed.
     */
    public void initLocation(Context context) {
        //初始化client
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听器
        mLocationClient.setLocationListener(aMapLocation -> {
            // A null fix is ignored and leaves the previous location in place.
            if (aMapLocation == null) {
                return;
            }
            // Error code 0 means the fix succeeded. Anything else is only logged, so no search
            // starts from that fix.
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();//获取纬度
                lng = aMapLocation.getLongitude();//获取经度
                cityCode = aMapLocation.getCityCode();

                currentAddress = new PoiItem("-1", new LatLonPoint(lat, lng), aMapLocation.getAddress(), aMapLocation.getPoiName());
                poiSearch(keyword != null ? keyword : "");

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        });

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //持续定位
        mLocationOption.setOnceLocation(false);
        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        // Applied once here and again below after the purpose is set, so the client receives the
        // final option set.
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * Shows the popup 100 ms later through the parent's message queue. The arguments are captured
     * as given at call time.
     */
    public void showAtLocationDelay(View parent, int gravity, int x, int y) {
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAtLocation(parent, gravity, x, y);
            }
        }, 100);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
        // Starts location again on each show. After a dismissal has stopped it, reopening resumes
        // updates.
        mLocationClient.startLocation();
        container.clearAnimation();
        container.setAnimation(animationShow);
        animationShow.start();
    }

    /**
     * Does nothing if the activity has been collected. Otherwise it changes the alpha of the
     * activity's whole window, not the popup's.
     */
    public void backgroundAlpha(float bgAlpha) {
        if (activityWeakReference == null || activityWeakReference.get() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activityWeakReference.get().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activityWeakReference.get().getWindow().setAttributes(lp);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Page is reset before searching, so the response rebuilds the list from the top. Searches
        // still in flight are discarded by the identity check in the callback.
        page = 0;
        keyword = s.toString();
        poiSearch(s.toString());
    }

    /**
     * Receives the adapter's checked item, which may be the "no location" entry (id "-2") or the
     * current address (id "-1") as well as a searched POI.
     */
    public interface LocationChooseCallBack {
        void onChooseLocation(PoiItem poiItem);
    }
}
