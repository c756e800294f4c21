/*
 * Builds a bottom-sheet invite dialog for a shared viewing room with two horizontal rows: external
 * share targets and mutual contacts loaded through ProfileViewModel. show() creates the dialog,
 * and its convert callback wires both rows by calling initShare and initMore on the inflated
 * views. A share tap runs 300 ms later and either copies shareText, opens the QQ client through
 * shareQQ, or hands off to ShareManager. A contact tap sends an instant-message invite through the
 * NIM SDK that carries roomId in both a push payload and a remote extension. The context must be
 * an AppCompatActivity that is also a LifecycleOwner, because both casts are made on it.
 */
package com.video.pets.togethersee.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.session.module.CustomMessageBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.share.CommBottomShareAdapter;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.comm.share.ShareUtils;
import com.video.pets.my.model.BixinItem;
import com.video.pets.togethersee.view.adapter.InviteBixinAdapter;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;
import com.video.pets.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only values captured at construction; nothing is reloaded, so a dialog always reflects the
 * room and texts it was built with.
 */
public class TogetherSeeInviteDialog {
    private ProfileViewModel profileViewModel;
    private Context context;
    /**
     * Used unchanged for copy-link, the QQ intent and ShareManager; the per-option URLs built in
     * initShare only reach ShareManager.
     */
    private String shareText;
    /**
     * Filled into both the chat message template and the push-text template through String.format.
     */
    private String movieName;
    private long roomId;

    public TogetherSeeInviteDialog(ProfileViewModel profileViewModel,
                                   Context context,
                                   String shareText,
                                   String movieName,
                                   long roomId) {
        this.profileViewModel = profileViewModel;
        this.context = context;
        this.shareText = shareText;
        this.movieName = movieName;
        this.roomId = roomId;
    }

    /**
     * Each call builds a new CommonDialog, and the views are wired only when the convert listener
     * runs. Casting context to AppCompatActivity throws ClassCastException for any other Context.
     */
    public void show() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_see_invite)
                .setConvertListener((holder, baseDialog) -> {
                    holder.setOnClickListener(R.id.cancel, view -> baseDialog.dismiss());
                    RecyclerView share_rv = holder.getView(R.id.share_rv);
                    View bixinLayout = holder.getView(R.id.bixin_layout);
                    initShare(share_rv, baseDialog);
                    // bixinLayout is passed along so the whole contacts section can be hidden when
                    // the query returns nothing.
                    initMore(holder.getView(R.id.bixin_rv), baseDialog, bixinLayout);
                })
                .setShowBottom(true)
                .setAnimStyle(R.style.BottomUpDialogAnim)
                .show(((AppCompatActivity) context).getSupportFragmentManager());
    }

    /**
     * The five options are added in a fixed order, and the click handler below acts on list
     * positions, so reordering this list changes which action each tap triggers.
     */
    private void initShare(RecyclerView share_rv, BaseDialog baseDialog) {
        List<OptionsBean> optionsBeanList = new ArrayList<>();
        String url = TigerApplication.getShareDomainUrl() + "share_text";
        optionsBeanList.add(new OptionsBean("微信好友", R.mipmap.share_wechat, url + "?to=weixin_friend"));
        optionsBeanList.add(new OptionsBean("朋友圈", R.mipmap.share_wechat_friends, url + "?to=weixin_timeline"));
        optionsBeanList.add(new OptionsBean("QQ", R.mipmap.share_qq_friends, url + "?to=qq_friend"));
        optionsBeanList.add(new OptionsBean("微博", R.mipmap.share_microblog, url + "?to=sina_weibo"));
        optionsBeanList.add(new OptionsBean("复制链接", R.mipmap.copy_link_url_icon, url + "?to=copy_link_url"));
        share_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CommBottomShareAdapter commBottomShareAdapter = new CommBottomShareAdapter(optionsBeanList);
        share_rv.setAdapter(commBottomShareAdapter);
        commBottomShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is posted 300 ms after the tap on the tapped view's handler queue,
                // with position captured from the click.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Index 4 copies shareText, not the option URL, and then confirms with a
                        // toast.
                        if (position==4){//复制链接
                            AppUtils.copy(context,shareText);
                            ToastUtils.showLong("复制链接成功");
                        }else {
                            // Index 2 skips ShareManager and sends shareText straight to the QQ
                            // client intent.
                            if (position==2){
                                shareQQ(context, shareText);
                            }else {
                                // Indices 0, 1 and 3 pass their option URL and shareText to
                                // ShareManager; for example, index 3 gets the share_text URL
                                // ending in ?to=sina_weibo.
                                new ShareManager(context, commBottomShareAdapter.getData().get(position).getUrl(), shareText).startShare();
                            }
                        }

                    }
                }, 300);

            }
        });
    }

    /**
     * Fills the mutual-contact row. The observer follows the activity's lifecycle and is removed
     * when the list leaves the window.
     */
    private void initMore(RecyclerView bixin_rv, BaseDialog baseDialog, View bixinLayout) {
        bixin_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        InviteBixinAdapter inviteBixinAdapter = new InviteBixinAdapter();
        bixin_rv.setAdapter(inviteBixinAdapter);
        // Only starts the mutual-contact query; the result arrives later through the LiveData
        // observed below, not as a return value.
        profileViewModel.requestQueryMutualBixin(1, 200);
        Observer<List<BixinItem>> bixinObserver = new Observer<List<BixinItem>>() {
            @Override
            public void onChanged(List<BixinItem> bixinItemList) {
                // A null or empty list hides both the section layout and the list itself, while a
                // non-empty list replaces the adapter data entirely.
                if (bixinItemList != null && bixinItemList.size() != 0) {
                    inviteBixinAdapter.setNewData(bixinItemList);
                } else {
                    bixinLayout.setVisibility(View.GONE);
                    bixin_rv.setVisibility(View.GONE);
                }
            }
        };
        profileViewModel.getBixinItemListMutableLiveData().observe((LifecycleOwner) context, bixinObserver);
        bixin_rv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Without this removal, each show() would add another observer to the shared
                // LiveData, and old observers would keep updating views of dismissed dialogs.
                profileViewModel.getBixinItemListMutableLiveData().removeObserver(bixinObserver);
            }
        });

        inviteBixinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap sends at once with no duplicate check, so two taps on one contact send
                // two invites. The body is the together_send_message template filled with
                // movieName.
                sendMessage(inviteBixinAdapter.getData().get(position).getAccId(), String.format(TigerApplication.getTigerApplication().getString(R.string.together_send_message), movieName), roomId, inviteBixinAdapter.getData().get(position).getNickName());
            }
        });
    }


    /**
     * Builds a peer-to-peer text message to the given account id, sets push text from nickName and
     * movieName, and attaches a push payload and a remote extension, both keyed to roomId.
     */
    private void sendMessage(String id, String content, long roomId, String nickName) {
        IMMessage textMessage = MessageBuilder.createTextMessage(id, SessionTypeEnum.P2P, content);
        textMessage.setPushContent(String.format(TigerApplication.getTigerApplication().getString(R.string.together_see_invite_push_content), nickName, movieName));
        //这里也可以为消息增加远程推送尾缀 例如自定义payload。
        Map<String, Object> payload = new HashMap<>();
        // roomId is appended as the last query value; for example, roomId 42 makes the string end
        // with ?roomId=42.
        payload.put("url", "tartVideo://router.example/togetherInvite?roomId=" + roomId);
        textMessage.setPushPayload(payload);
        Map<String, Object> extraMap = new HashMap<>();
        try {
            // The extension holds a CustomMessageBean built from 5 and an ExtBean carrying roomId,
            // serialized to JSON under the key CustomIMMessage.
            extraMap.put("CustomIMMessage", JSONToBeanHandler.toJsonString(new CustomMessageBean(5, new CustomMessageBean.ExtBean(roomId))));
            textMessage.setRemoteExtension(extraMap);
        } catch (JSONFormatExcetion excetion) {
            excetion.printStackTrace();
        }
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
        // The toast appears as soon as the send is issued, without waiting for the SDK's result.
        ToastUtils.showLong("已发送邀请");

    }

    /**
     * Needs no dialog instance. If the QQ package is missing, it only shows a toast. The explicit
     * component targets the client's JumpActivity, and FLAG_ACTIVITY_NEW_TASK lets startActivity
     * work from a non-activity Context.
     */
    public static void shareQQ(Context activity, String content) {
        if (ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mobileqq")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            activity.startActivity(intent);
        } else {
            ToastUtils.showLong("您需要安装QQ客户端");
        }
    }
}
