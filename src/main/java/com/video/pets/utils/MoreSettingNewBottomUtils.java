/*
 * Shows a bottom dialog for one video with a cancel button and a horizontal row of five share
 * options. show builds the dialog and passes its share list view and the dialog to initShare,
 * which fills the adapter and handles taps. Each tap posts a bus event carrying the video, then
 * 300 ms later either saves a picture to the media store or starts a ShareManager with the tapped
 * option's URL.
 */
package com.video.pets.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.share.CommBottomShareAdapter;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.main.viewmodel.HomeViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MoreSettingNewBottomUtils {

    /**
     * Must be an AppCompatActivity, because show casts it to reach the fragment manager; any other
     * Context throws ClassCastException there.
     */
    private Context context;

    /**
     * Sent with every bus event, and its video id is handed to ShareManager.
     */
    private VideoNewBean videoBean;

    private boolean followFlag = false;
    private HomeViewModel homeViewModel;


    private int tabId;

    public MoreSettingNewBottomUtils(HomeViewModel homeViewModel, Context context, VideoNewBean videoBean, int tabId){
        this.homeViewModel = homeViewModel;
        this.context = context;
        this.tabId = tabId;
        this.videoBean = videoBean;
    }

    public void show(){
        CommonDialog.newInstance()
                .setLayoutId(R.layout.view_bottom_more_setting_new)
                .setConvertListener((holder,dialog)->{
                     holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog.dismiss();
                         }
                     });
                    initShare(holder.getView(R.id.share_rv),dialog);
                })
                .setShowBottom(true)
                .setAnimStyle(R.style.BottomUpDialogAnim)
                .show((((AppCompatActivity)context)).getSupportFragmentManager());

    }

    private void initShare(RecyclerView shareRv, BaseDialog dialog) {
        List<OptionsBean> list = new ArrayList<>();

        // Each option URL is this base plus a "to" query naming the target, for example baseUrl +
        // "?to=download" for the save entry.
        String baseUrl = TigerApplication.getShareDomainUrl()+"share_image";

        list.add(new OptionsBean("微信好友", R.mipmap.share_wechat, baseUrl+"?to=weixin_friend"));
        list.add(new OptionsBean("朋友圈", R.mipmap.share_wechat_friends, baseUrl+"?to=weixin_timeline"));
        list.add(new OptionsBean("QQ好友", R.mipmap.share_qq_friends, baseUrl+"?to=qq_friend"));
        list.add(new OptionsBean("微博", R.mipmap.share_microblog, baseUrl+"?to=sina_weibo"));
        // Order matters: the click handler treats position 4, this fifth entry, as the save
        // action, so inserting or reordering entries changes which tap saves.
        list.add(new OptionsBean("保存图片", R.mipmap.share_down, baseUrl+"?to=download"));


        shareRv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        CommBottomShareAdapter commBottomShareAdapter = new CommBottomShareAdapter(list);
        shareRv.setAdapter(commBottomShareAdapter);

        commBottomShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // Posted on every tap, the save entry included, before the delay, with code 44 and
                // the current video.
                RxBus.getDefault().post(new CommRxBusBean(44,videoBean));


                // The share or save step runs 300 ms later on the main thread, through the tapped
                // item's view.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (position == 4){
                            File file = new File(FileUtils.getSavePicDirectory());
                            try {
                                // Copies the file into the shared image store; a
                                // FileNotFoundException is logged and ends the run, skipping the
                                // scan broadcast and the toast.
                                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), "share_pic.jpg","西梅图片");
                            } catch (FileNotFoundException e) {
                                KLog.e(e.toString());
                                return;
                            }
                            // Asks the media scanner to index the path so gallery apps can find
                            // it.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            context.sendBroadcast(intent);
                            ToastUtils.showLong("保存图片成功");
                        }else {
                            // Other positions look up the tapped OptionsBean's URL from the
                            // adapter data and share it with the picture directory and the video
                            // id.
                            new ShareManager(context, commBottomShareAdapter.getData().get(position).getUrl(), FileUtils.getSavePicDirectory(), videoBean.getVideoId(),false).startShare();
                        }
                    }
                },300);
            }
        });
    }


}
