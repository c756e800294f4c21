/*
 * Shows and edits the signed-in user's profile. Each onResume asks MyViewModel for user info, and
 * its observer fills the avatar, name, signature, sex, birthday, place and QQ/WeChat/phone rows.
 * It also caches bind flags and nicknames in SPUtils and keeps birthDate for the date picker. Name
 * and signature edits open other activities, and the district opens LocationActivity for a result.
 * Sex, birthday and district changes are shown at once and sent as a key/value map through
 * UserInfoViewModel. myViewModel and userInfoViewModel are created in initData, so the observers
 * and onResume need initData to have run first.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.umeng.socialize.UMShareAPI;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityUserInfoBinding;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.my.viewmodel.SettingViewModel;
import com.video.pets.my.viewmodel.UserInfoViewModel;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.view.dialog.CommBottomListDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * SettingViewModel is the data-bound viewModel and supplies the QQ and WeChat bind LiveData; the
 * other two view models are held as fields.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, SettingViewModel>
        implements View.OnClickListener,
        CommTitleBarView.CommTitleBarBackListener {
    /**
     * Built once in initTimePicker and reused; before each show its date is reset from birthDate
     * when that is known.
     */
    private TimePickerView timePickerView;
    private MyViewModel myViewModel;
    /**
     * Matched in onActivityResult to pick out the LocationActivity result.
     */
    private static int CHECK_LOCATION_REQUEST_CODE = 0X01;
    /**
     * Last known birthday, from server data or the picker; null until one is known, so the picker
     * keeps its default date.
     */
    private Date birthDate;
    private UserInfoViewModel userInfoViewModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SettingViewModel initViewModel() {
        return new SettingViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Must exist before initViewObservable observes it and before onResume calls
        // requestUserInfo, or those calls dereference null.
        myViewModel = new MyViewModel(this);
        userInfoViewModel = new UserInfoViewModel(this);
        initTimePicker();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getQqBindLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only a true value changes the row; false leaves whatever updateData last set.
                if (aBoolean) {
                    binding.qq.setArrowImg(true);
                    binding.qq.setEnabled(true);
                    binding.qq.setTvHintMessage(getString(R.string.binded));
                }
            }
        });
        viewModel.getWeChatBindLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    binding.bindWeixin.setArrowImg(true);
                    binding.bindWeixin.setEnabled(true);
                    binding.bindWeixin.setTvHintMessage(getString(R.string.binded));
                }
            }
        });
        myViewModel.getUserInfoMutableLiveData().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    ImageLoaderUtils.displayImage(userInfoBean.getAvatar(), binding.userAvatar);
                    if (userInfoBean.getQqInfo() != null) {
                        // Nicknames are cached here so updateData can later show the WeChat
                        // nickname when no phone is bound.
                        SPUtils.getInstance().put("qq_nick_name", userInfoBean.getQqInfo().getNickname());
                    }
                    SPUtils.getInstance().put("wechat", userInfoBean.getWechat());
                    // The WeChat nickname is stored only when the account is flagged bound (1) and
                    // the info object is present.
                    if (userInfoBean.getWechatInfo() != null && userInfoBean.getWechat() == 1) {
                        SPUtils.getInstance().put("wechat_nick_name", userInfoBean.getWechatInfo().getNickname());
                    }
                    binding.userName.setText(userInfoBean.getNickName());
                    binding.sign.setTvHintMessage(userInfoBean.getSignature());
                    // Sex code 0 means unset and shows an add prompt; 1 shows male, and any other
                    // value shows female.
                    if (userInfoBean.getSex() == 0) {
                        binding.sex.setTvHintMessage("去添加");
                    } else {
                        binding.sex.setTvHintMessage(userInfoBean.getSex() == 1 ? "男" : "女");
                    }
                    if (StringUtils.isNotBlank(userInfoBean.getBirthday())) {
                        // The stored birthday string is parsed to a Date, then reformatted for
                        // display in the Chinese year-month-day form.
                        binding.birthday.setTvHintMessage(TimeUtils.getDateToFormatString(TimeUtils.getTimeToData(userInfoBean.getBirthday()), "yyyy年MM月dd日"));
                    }
                    // Non-blank parts are joined with "-" and blank ones are skipped without a
                    // stray dash, e.g. country "A", blank province, city "C" gives "A-C".
                    String place = "";
                    if (StringUtils.isNotBlank(userInfoBean.getCountry())) {
                        place = userInfoBean.getCountry();
                    }
                    if (StringUtils.isNotBlank(userInfoBean.getProvince())) {
                        place = place.isEmpty() ? userInfoBean.getProvince() : place + "-" + userInfoBean.getProvince();
                    }
                    if (StringUtils.isNotBlank(userInfoBean.getCity())) {
                        place = place.isEmpty() ? userInfoBean.getCity() : place + "-" + userInfoBean.getCity();
                    }
                    binding.district.setTvHintMessage(place);
                    // Runs after the text fields so the bind rows and the cached qq/wechat flags
                    // reflect this same bean.
                    updateData(userInfoBean);
                    if (StringUtils.isNotBlank(userInfoBean.getBirthday())) {
                        // Seeds the picker so reopening it starts at the saved birthday.
                        birthDate = TimeUtils.getTimeToData(userInfoBean.getBirthday());
                    }

                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.sign.setOnClickListener(this);
        binding.sex.setOnClickListener(this);
        binding.birthday.setOnClickListener(this);
        binding.district.setOnClickListener(this);
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.userName.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume, so returning from the name, signature or location screens
        // reloads the whole view from the server.
        myViewModel.requestUserInfo("");
    }

    /**
     * Sets the QQ, phone and WeChat rows from the bean's bind flags (1 means bound) and caches the
     * qq and wechat flags in SPUtils.
     */
    private void updateData(UserInfoBean userInfoBean) {
        int bindWeChat = userInfoBean.getWechat();
        String phone = userInfoBean.getMobile();
        int qq = userInfoBean.getQq();
        SPUtils.getInstance().put("qq", qq);
        SPUtils.getInstance().put("wechat", bindWeChat);
        if (qq == 1) {
            binding.qq.setTvHintMessage(getString(R.string.binded));
        } else {
            binding.qq.setTvHintMessage(getString(R.string.click_bind));
        }
        if (StringUtils.isNotBlank(phone)) {
            // strip the area code prefix, then mask the middle digits
            if (phone.contains("-")) {
                // A number such as "86-13812345678" splits into two parts and keeps the second;
                // with more than one dash the string is left unchanged.
                String[] arrStr = phone.split("-");
                if (arrStr.length == 2) {
                    phone = arrStr[1];
                }
            }
            // Keeps the first three characters and everything from index 7, e.g. "13812345678"
            // becomes "138****5678".
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            binding.bindPhone.setTvHintMessage(phone);
            binding.bindPhone.setEnabled(true);
            binding.bindPhone.setArrowImg(true);
            // With a phone bound, the WeChat row is always enabled and shows either the bind
            // prompt or the bound text.
            if (bindWeChat == 0) {
                binding.bindWeixin.setArrowImg(true);
                binding.bindWeixin.setEnabled(true);
                binding.bindWeixin.setTvHintMessage(getString(R.string.click_bind));
            } else {
                binding.bindWeixin.setArrowImg(true);
                binding.bindWeixin.setEnabled(true);
                binding.bindWeixin.setTvHintMessage(getString(R.string.binded));
            }

        } else {
            binding.bindPhone.setTvHintMessage(getString(R.string.click_bind));
            binding.bindPhone.setEnabled(true);
            binding.bindPhone.setArrowImg(true);
            // Without a phone, the WeChat row is only changed when bound, showing the nickname
            // cached by the observer; unbound leaves it untouched.
            if (bindWeChat == 1) {
                binding.bindWeixin.setArrowImg(true);
                binding.bindWeixin.setEnabled(true);
                binding.bindWeixin.setTvHintMessage(SPUtils.getInstance().getString("wechat_nick_name"));
            }
        }
    }

    private void initTimePicker() {
        // The range runs from 1 January 1900 to the moment the picker is built, and it opens on
        // that same moment by default.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(1900, 0, 1);
        Calendar maxCalendar = Calendar.getInstance();
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                birthDate = date;
                // The server gets yyyy-MM-dd while the row shows the Chinese format; birthDate is
                // updated so the next open starts at this choice.
                HashMap<String, String> map = new HashMap<>();
                map.put("birthday", TimeUtils.getDateToFormatString(date, "yyyy-MM-dd"));
                userInfoViewModel.requestSetUserProfileNetWork(map, false);
                binding.birthday.setTvHintMessage(TimeUtils.getDateToFormatString(date, "yyyy年MM月dd日"));
            }
        }).setRangDate(minCalendar, maxCalendar).setDate(maxCalendar).build();//控制时间范围
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every click is passed to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.user_name:
                Intent intentName = new Intent(this, SettingNameActivity.class);
                // The current name text is passed as the "userName" extra; the change itself is
                // made on the next screen.
                intentName.putExtra("userName", binding.userName.getText().toString());
                startActivity(intentName);
                break;
            case R.id.sign:
                Intent intent = new Intent(this, SettingSignActivity.class);
                // The current signature hint text is passed as the "sign" extra.
                intent.putExtra("sign", binding.sign.getTvHintMessage().getText().toString());
                startActivity(intent);
                break;
            case R.id.sex:
                List<String> listSex = new ArrayList<>();
                listSex.add("男");
                listSex.add("女");
                CommBottomListDialog commBottomDialog = new CommBottomListDialog(this, listSex, new CommBottomListDialog.OnListDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position, CommBottomListDialog dialog) {
                        HashMap<String, String> map = new HashMap<>();
                        // List position becomes the sex code: position 0 sends "1" (male),
                        // position 1 sends "2" (female), matching the codes read in the observer.
                        map.put("sex", String.valueOf(position + 1));
                        binding.sex.setTvHintMessage(position + 1 == 1 ? "男" : "女");
                        userInfoViewModel.requestSetUserProfileNetWork(map, false);
                        dialog.dismiss();
                    }
                });
                commBottomDialog.showDialog();
                break;
            case R.id.birthday:
                // Without a known birthday the picker keeps whatever date it last had.
                if (birthDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(birthDate);
                    timePickerView.setDate(calendar);
                }
                timePickerView.show();
                break;
            case R.id.district:
                Intent intentLocation = new Intent(this, LocationActivity.class);
                // Picked places return in onActivityResult under this request code.
                startActivityForResult(intentLocation, CHECK_LOCATION_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, not resultCode; a missing intent or an empty or null
        // list changes nothing.
        if (requestCode == CHECK_LOCATION_REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra(LocationActivity.KEY_LIST_LOCATION);
                if (list != null && !list.isEmpty()) {
                    updateLocationData(list);
                }
            }
        }
        // Every result, whatever its request code, is also passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the picked place levels into the display string and the profile update map.
     */
    private void updateLocationData(List<String> list) {
        HashMap<String, String> map = new HashMap<>();
        String str = "";
        // Position decides the key, in the picker's level order: 0 is country, 1 is province, 2 is
        // city, and any further entries are ignored. ["A","B","C"] is shown as "A-B-C".
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                str = list.get(i);
                map.put("country", list.get(i));
            }
            if (i == 1) {
                str = str + "-" + list.get(1);
                map.put("province", list.get(i));
            }
            if (i == 2) {
                str = str + "-" + list.get(i);
                map.put("city", list.get(i));
            }
        }
        // The shown text is set before the request, so the row changes even if the update fails.
        binding.district.setTvHintMessage(str);
        // Only the keys for levels present are sent; a two-entry list sends country and province
        // but no city.
        userInfoViewModel.requestSetUserProfileNetWork(map,false);
    }

    @Override
    public void backListener(View v) {
        // The back button just closes this screen; edits have already been sent when made.
        finish();
    }
}
