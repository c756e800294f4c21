/*
 * Drives the coin, task, balance, withdrawal and invite screens against the stub server, checking
 * both what the screens show and the rows the server keeps. Each test makes its own user with
 * newUser, which inserts a user and an account row into the server's Db and stores the login token
 * and id in SPUtils, so screens built afterwards act for that user. Screens are started with
 * Robolectric and followed through the intents they fire via next or started. Server answers
 * arrive off the main thread, so each expected result is awaited with waitFor. Helpers find views
 * by id across a tree, by text in the newest dialog, or in RecyclerView rows.
 */
package com.video.pets.coinearn;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.action.viewmodel.ActionViewModel;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.activity.BalanceActivity;
import com.video.pets.coinearn.view.activity.CoinWithDrawActivity;
import com.video.pets.coinearn.view.activity.InvitationPeopleActivity;
import com.video.pets.coinearn.view.activity.InviteVerificationActivity;
import com.video.pets.coinearn.view.activity.InviteWebActivity;
import com.video.pets.coinearn.view.activity.MissionCenterActivity;
import com.video.pets.coinearn.view.activity.WithDrawHistoryActivity;
import com.video.pets.coinearn.view.activity.WithdrawActivity;
import com.video.pets.coinearn.view.activity.WithdrawCompleteActivity;
import com.video.pets.coinearn.view.activity.WithdrawShareActivity;
import com.video.pets.coinearn.view.activity.WriteWechatInfoActivity;
import com.video.pets.coinearn.viewModel.TaskViewModel;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.CommRouterActivity;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SystemUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(AppTestRunner.class)
public class CoinTest {

    /** Signs in a new user of the server (with a phone unless phone is false) holding coins and cash. */
    static long newUser(long coins, double cash, boolean phone) {
        Db db = AppTest.server().db;
        JsonObject user = new JsonObject();
        // A fresh id from the Db keeps this user's rows apart from earlier users' rows, since rows
        // are looked up by userId.
        long id = db.nextId();
        user.addProperty("userId", id);
        user.addProperty("nickName", "金币" + id);
        // Always six characters for a non-negative id: id 42 gives T00042, and id 100042 gives
        // T00042 too, since only the last five digits are kept.
        user.addProperty("inviteCode", String.format("T%05d", id % 100000));
        if (phone) {
            // Left out when phone is false; the money-rules test relies on such a user being sent
            // to the profile screen.
            user.addProperty("mobile", "139" + id);
        }
        db.insert("users", user);
        JsonObject account = new JsonObject();
        account.addProperty("userId", id);
        account.addProperty("dtbAmount", coins);
        account.addProperty("rmbAmount", cash);
        // An empty wechat means no WeChat id is bound, which makes the quick withdrawal ask for
        // one.
        account.addProperty("wechat", "");
        db.insert("accounts", account);
        // Same keys AppTest.signIn writes: the newest call decides which user the screens act for,
        // so a test making several users ends signed in as the last one.
        SPUtils.getInstance().put("token", db.login(user));
        SPUtils.getInstance().put("user_id", id);
        return id;
    }

    static long newUser() {
        return newUser(0, 0, true);
    }

    /** The activity configuration the coin screens read, loaded as the home tab loads it. */
    static void loadConfig() {
        // The config is cached on the application, so it is requested only when missing, then
        // awaited.
        if (TigerApplication.getActivityConfigBean() == null) {
            new ActionViewModel(RuntimeEnvironment.getApplication()).requestActivityConfigDetail();
            waitFor("the activity config", () -> TigerApplication.getActivityConfigBean() != null);
        }
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom TextView view keeps its text there rather than as the toast's
        // plain text.
        if (toast != null && toast.getView() instanceof TextView) {
            return ((TextView) toast.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one;
        // the screen is then built from that intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static JsonObject account(long userId) {
        return AppTest.server().db.find("accounts", "userId", userId);
    }

    /** Every view under root with that id, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // Preorder walk, root included. With View.NO_ID it returns only the views that have no id,
        // which are the ones inDialog and wechatField search.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The view of the latest dialog that reads text. */
    static View inDialog(String text) {
        // Exact text match among the latest dialog's views without an id; a miss fails the test
        // with an AssertionError naming the text.
        return views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.NO_ID).stream()
                .filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))
                .findFirst().orElseThrow(() -> new AssertionError("no " + text));
    }

    static View item(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // A row has no view holder until the adapter has data and a layout pass has placed it.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static EditText wechatField() {
        // Null while no such field is shown, so waitFor can poll it.
        return (EditText) views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.NO_ID).stream()
                .filter(v -> v instanceof EditText).findFirst().orElse(null);
    }

    static Dialog dialogWith(int id) {
        // isShowing skips dialogs already dismissed, which ShadowDialog still lists; null when
        // none match.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().orElse(null);
    }

    @Test
    public void missionCenterSignsTodayAndRoutesTasks() {
        long me = newUser();
        // Marks the privacy protocol accepted so its dialog does not open over the main screen.
        SPUtils.getInstance().put("First_private_protocol", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        main.findViewById(R.id.mission_center_bar).performClick();
        MissionCenterActivity mission = next(main, MissionCenterActivity.class);
        RecyclerView strip = mission.findViewById(R.id.sign_recyclerView);
        // Once the server's data is bound, the strip has seven days and the task groups have six
        // start buttons.
        waitFor("the sign-in strip", () -> strip.getAdapter().getItemCount() == 7);
        waitFor("the task groups", () -> views(mission.findViewById(R.id.task_ll), R.id.start_mission).size() == 6);
        assertEquals("今日未签到", text(mission, R.id.sign_dtb));

        // Tapping the strip's first cell signs in; the server then reports a one-day streak and 10
        // coins.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the sign-in", () -> text(mission, R.id.sign_dtb).equals("今日已签，明日领取20金币"));
        assertEquals("连续签到1天", text(mission, R.id.sign_txt));
        waitFor("the balance", () -> text(mission, R.id.dtb_count).equals("10"));

        // a second sign-in the same day is refused by the server
        new TaskViewModel(mission).sign();
        waitFor("the refusal", () -> "今日已签到，请明天再来".equals(toast()));
        // The refused sign-in left the balance at the 10 coins from the first one.
        assertEquals(10, account(me).get("dtbAmount").getAsLong());

        views(mission.findViewById(R.id.task_ll), R.id.rules).get(0).performClick();
        assertEquals(CommWebActivity.class.getName(), started(mission));
        mission.findViewById(R.id.contact_customer).performClick();
        waitFor("the customer-service card", () -> dialogWith(R.id.save_qr) != null);
        // the balance's withdrawal: a normal tier checks the sign-in streak that the mission center keeps
        mission.findViewById(R.id.cash_count_ll).performClick();
        BalanceActivity balance = next(mission, BalanceActivity.class);
        balance.findViewById(R.id.withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        // Row 1 of the normal tiers; with a one-day streak, the app shows the three-day sign-in
        // requirement instead of applying.
        item(withdraw, R.id.recyclerview, 1).performClick();
        withdraw.findViewById(R.id.withdraw_now).performClick();
        inDialog("请完成3天签到才可提现");
        // The dialog's button closes both the withdraw and balance screens, returning to the
        // mission center.
        inDialog("去签到").performClick();
        assertTrue(withdraw.isFinishing() && balance.isFinishing());

        // the upload task shows the publish rules once, then routes its action URL
        TextView upload = (TextView) views(mission.findViewById(R.id.task_ll), R.id.start_mission).get(3);
        // The fourth start button, index 3, is the upload task.
        assertEquals("去上传", upload.getText().toString());
        upload.performClick();
        inDialog("我知道啦").performClick();
        Intent route = shadowOf(mission).getNextStartedActivity();
        assertEquals(CommRouterActivity.class.getName(), route.getComponent().getClassName());
        // The router receives the task's action URL as its data.
        assertEquals("tartVideo://router.example/video_publish", route.getDataString());
        assertTrue(mission.isFinishing());
    }

    @Test
    public void missionCenterOpenedBeforeTheConfigIsCachedOpensTheInvitePage() {
        newUser();
        // the application keeps its config from an earlier test: start from none
        TigerApplication.setActivityConfigBean(null);
        MissionCenterActivity mission = Robolectric.buildActivity(MissionCenterActivity.class).setup().get();
        // The mission center loads the missing config itself.
        waitFor("the activity config", () -> TigerApplication.getActivityConfigBean() != null);
        mission.findViewById(R.id.invitationPeople).performClick();
        Intent web = shadowOf(mission).getNextStartedActivity();
        assertEquals(InviteWebActivity.class.getName(), web.getComponent().getClassName());
        // The invite page URL carries the signed-in user's token as its last parameter.
        assertTrue(web.getStringExtra("web_url").endsWith("invite.html?token=" + SPUtils.getInstance().getString("token")));
    }

    @Test
    public void balanceExchangesAllCoinsAtTheRateAndListsTheExchange() {
        // 250 coins and no cash; the expected texts imply 100 coins to the yuan, so 250 / 100 =
        // 2.5.
        long me = newUser(250, 0, true);
        ActivityController<BalanceActivity> controller = Robolectric.buildActivity(BalanceActivity.class).setup();
        BalanceActivity balance = controller.get();
        waitFor("the balance", () -> text(balance, R.id.exchange_cash).equals("约2.5元"));
        balance.findViewById(R.id.exchange).performClick();
        inDialog("250蛋挞脱口秀币=2.5元");
        inDialog(balance.getString(R.string.sure)).performClick();
        // Cash is shown with two decimals and the coins drop to 0, while the server's account
        // holds 2.5.
        waitFor("the exchange", () -> text(balance, R.id.cash_count).equals("2.50"));
        assertEquals("0", text(balance, R.id.dtb_count));
        assertEquals(2.5, account(me).get("rmbAmount").getAsDouble(), 0.001);

        // Pausing and resuming is expected to make the screen load its lists again, now including
        // the exchange.
        controller.pause().resume();
        // The second recyclerview holds the rewards; the first, read in the withdrawal test, holds
        // the withdraw records.
        View rewards = views(balance.getWindow().getDecorView(), R.id.recyclerview).get(1);
        waitFor("the exchange in the reward list", () -> views(rewards, R.id.incentive_amount).size() == 1);
        assertEquals("-250", ((TextView) views(rewards, R.id.incentive_amount).get(0)).getText().toString());
        assertEquals("金币兑换", ((TextView) views(rewards, R.id.incentive_type).get(0)).getText().toString());
    }

    @Test
    public void quickWithdrawalToANewWechatIdLowersTheCashAndIsListed() {
        // 5 yuan of cash, no coins and no WeChat id bound.
        long me = newUser(0, 5, true);
        ActivityController<BalanceActivity> controller = Robolectric.buildActivity(BalanceActivity.class).setup();
        BalanceActivity balance = controller.get();
        waitFor("the cash", () -> text(balance, R.id.cash_count).equals("5.00"));
        balance.findViewById(R.id.withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        // Row 1 of the quick tiers is the 1.0 yuan amount named in the confirmation.
        item(withdraw, R.id.recyclerview_fast, 1).performClick();
        withdraw.findViewById(R.id.withdraw_now).performClick();
        inDialog("确认要急速提现1.0元吗?");
        inDialog("确认").performClick();

        // no WeChat id is bound yet: the dialog asks for one
        waitFor("the WeChat id dialog", () -> wechatField() != null);
        wechatField().setText("wx_" + me);
        inDialog("确定").performClick();
        waitFor("the application", withdraw::isFinishing);
        // 5.0 less the 1.0 withdrawn leaves 4.0, and the id typed in the dialog is now bound.
        assertEquals(4.0, account(me).get("rmbAmount").getAsDouble(), 0.001);
        assertEquals("wx_" + me, account(me).get("wechat").getAsString());
        WithdrawCompleteActivity complete = next(withdraw, WithdrawCompleteActivity.class);
        complete.findViewById(R.id.share_tv).performClick();
        assertEquals(WithdrawShareActivity.class.getName(), started(complete));

        controller.pause().resume();
        waitFor("the new cash", () -> text(balance, R.id.cash_count).equals("4.00"));
        View records = views(balance.getWindow().getDecorView(), R.id.recyclerview).get(0);
        waitFor("the application in the records", () -> views(records, R.id.withdraw_status).size() == 1);
        // The new application is listed with the pending status text.
        assertEquals("处理中", ((TextView) views(records, R.id.withdraw_status).get(0)).getText().toString());
        assertEquals("微信提现", ((TextView) views(records, R.id.withdraw_type).get(0)).getText().toString());
    }

    @Test
    public void withdrawLinkInANewProcessAsksToConfirmANormalTier() {
        newUser(0, 5, true);
        // Clears what the application caches in memory, as a new process would have none.
        TigerApplication.setSignInfo(null);
        TigerApplication.setAccountDetail(null);
        // Opens the withdraw deep link through the router, which forwards to WithdrawActivity.
        CommRouterActivity router = Robolectric.buildActivity(CommRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(CommRouterActivity.SCHEME_WITHDRAW))).setup().get();
        WithdrawActivity withdraw = next(router, WithdrawActivity.class);
        item(withdraw, R.id.recyclerview, 1).performClick();
        withdraw.findViewById(R.id.withdraw_now).performClick();
        // Here the same normal row asks to confirm the whole 5.0 rather than showing the sign-in
        // requirement.
        inDialog("确认要提现5.0元吗?");
    }

    @Test
    public void oldWithdrawFlowSetsTheWechatIdAndAppliesForTheWholeCash() {
        long me = newUser(0, 3, true);
        // The extras give 3.0 yuan to withdraw, a minimum of 1 and the system WeChat account.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CoinWithDrawActivity.class)
                .putExtra(CoinWithDrawActivity.MONEY, 3.0).putExtra(CoinWithDrawActivity.MINI_WITH_DRAWAL, 1)
                .putExtra(CoinWithDrawActivity.SYS_WECHAT, "pets_cashier");
        CoinWithDrawActivity coin = Robolectric.buildActivity(CoinWithDrawActivity.class, start).setup().get();
        coin.findViewById(R.id.withdraw_tv).performClick();
        // No WeChat id is bound yet, so the first withdraw click only asks for one.
        assertEquals("去填写微信信息", toast());

        coin.findViewById(R.id.write_wechat_info_tv).performClick();
        // The request intent is kept so the result can be delivered back against it.
        Intent request = shadowOf(coin).getNextStartedActivity();
        WriteWechatInfoActivity write = Robolectric.buildActivity(WriteWechatInfoActivity.class, request).setup().get();
        ((EditText) write.findViewById(R.id.input_wechat_et)).setText("wx_old_" + me);
        ((EditText) write.findViewById(R.id.input_wechat_again_et)).setText("wx_old_" + me);
        write.findViewById(R.id.sure_tv).performClick();
        waitFor("the WeChat id", write::isFinishing);
        assertEquals("wx_old_" + me, account(me).get("wechat").getAsString());
        // Robolectric does not pass a finished activity's result back by itself; receiveResult
        // hands the write screen's code and intent to coin.
        shadowOf(coin).receiveResult(request, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());

        coin.findViewById(R.id.withdraw_tv).performClick();
        // The whole 3.0 is applied for, leaving 0.0 on screen and in the account.
        waitFor("the application", () -> text(coin, R.id.money_tv).equals("0.0"));
        assertEquals(0, account(me).get("rmbAmount").getAsDouble(), 0.001);
        ((CommTitleBarView) coin.findViewById(R.id.comm_title_bar)).getMenuView().performClick();
        WithDrawHistoryActivity history = next(coin, WithDrawHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.withdraw_rv);
        waitFor("the history", () -> list.getAdapter().getItemCount() == 1);
        // The history lists the single application of 3.0.
        assertEquals("3.0", ((TextView) item(history, R.id.withdraw_rv, 0).findViewById(R.id.money_tv)).getText().toString());
    }

    @Test
    public void invitationPeopleAddsAnInviterByCodeAndOpensTheInvitePage() {
        long inviter = newUser();
        String code = AppTest.server().db.find("users", "userId", inviter).get("inviteCode").getAsString();
        // A second user becomes the signed-in one, so the code entered below belongs to someone
        // else.
        newUser();
        loadConfig();
        InvitationPeopleActivity screen = Robolectric.buildActivity(InvitationPeopleActivity.class).setup().get();
        waitFor("no inviter yet", () -> text(screen, R.id.invitation_title).equals("请输入对方的邀请码"));
        EditText edit = screen.findViewById(R.id.edit_code);
        // Five of the six characters: submit stays disabled until the code is complete.
        edit.setText(code.substring(0, 5));
        assertFalse(screen.findViewById(R.id.submit).isEnabled());
        edit.setText(code);
        screen.findViewById(R.id.submit).performClick();
        waitFor("the inviter", () -> text(screen, R.id.invitation_title).equals("已输入的邀请码"));
        // The hint names the inviter by the nickname newUser gave it, along with the 200-coin
        // reward.
        assertEquals("你已填写金币" + inviter + "的邀请码，获得200金币", text(screen, R.id.hint));
        assertFalse(edit.isEnabled());

        screen.findViewById(R.id.invite_iv).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith("?token=" + SPUtils.getInstance().getString("token")));
        // the new-user task of entering a code pays its reward
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor("the reward", () -> text(balance, R.id.dtb_count).equals("200"));
    }

    @Test
    public void newDeviceDialogOpensInviteVerificationAndTheRewardComesAfterLogin() {
        long inviter = newUser();
        String code = AppTest.server().db.find("users", "userId", inviter).get("inviteCode").getAsString();
        long me = newUser();
        String device = SystemUtils.getDeviceId(RuntimeEnvironment.getApplication());
        // Removing this device's rows makes the server treat the device as new, so the main screen
        // offers the new-user dialog.
        for (Iterator<JsonElement> rows = AppTest.server().db.table("devices").iterator(); rows.hasNext(); ) {
            if (rows.next().getAsJsonObject().get("deviceId").getAsString().equals(device)) {
                rows.remove();
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the new-user dialog", () -> dialogWith(R.id.bottom_iv) != null);
        // The new-user dialog shows a 100-coin reward.
        assertEquals("100", ((TextView) dialogWith(R.id.bottom_iv).findViewById(R.id.coin_tv)).getText().toString());
        dialogWith(R.id.bottom_iv).findViewById(R.id.bottom_iv).performClick();
        InviteVerificationActivity verify = next(main, InviteVerificationActivity.class);
        EditText edit = verify.findViewById(R.id.invite_code_et);
        edit.setText(code.substring(0, 5));
        assertFalse(verify.findViewById(R.id.sure_tv).isEnabled());
        edit.setText(code);
        verify.findViewById(R.id.sure_tv).performClick();
        waitFor("the code", verify::isFinishing);
        // The server recorded the invite for me, with the first user as inviter.
        assertEquals(inviter, AppTest.server().db.find("invites", "userId", me).get("inviterId").getAsLong());

        // Event 29 is posted as the app does after a login; the new-device reward of 100 is then
        // expected as a task reward row.
        RxBus.getDefault().post(new CommRxBusBean(29));
        waitFor("the new-device reward", () -> !AppTest.server().db.rows("taskRewards", r -> r.get("userId").getAsLong() == me
                && r.get("taskName").getAsString().equals("新人奖励") && r.get("stepReward").getAsLong() == 100).isEmpty());
    }

    @Test
    public void moneyRulesRefuseOverdrawingOverspendingAnUnboundPhoneAndALapsedToken() {
        long me = newUser(100, 0.5, true);
        BalanceActivity host = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        WithdrawViewModel money = new WithdrawViewModel(host);
        // 1.0 exceeds the 0.5 of cash, and the 1000 coins below exceed the 100 held; both are
        // refused and the account is left unchanged.
        money.withdrawApply(1.0, "wx", 1);
        waitFor("the overdraw refusal", () -> "余额不足".equals(toast()));
        money.exchange("1000");
        waitFor("the overspend refusal", () -> "金币不足".equals(toast()));
        assertEquals(0.5, account(me).get("rmbAmount").getAsDouble(), 0.001);
        assertEquals(100, account(me).get("dtbAmount").getAsLong());

        // A user without a phone: withdrawing sends the app to the profile screen.
        newUser(0, 5, false);
        // Drops earlier intents so peek sees only the one this request starts.
        shadowOf(host).clearNextStartedActivities();
        money.withdrawApply(1.0, "wx", 1);
        waitFor("the profile screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(UserInfoActivity.class.getName(), started(host));

        // A token the server does not know: the request sends the app to login and clears the
        // stored token.
        SPUtils.getInstance().put("token", "lapsed");
        money.getAccountDetail();
        waitFor("the login screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(host));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void inviteRulesRefuseOnesOwnCodeAnUnknownCodeAndASecondInviter() {
        long first = newUser();
        long second = newUser();
        long me = newUser();
        Db db = AppTest.server().db;
        InvitationPeopleActivity host = Robolectric.buildActivity(InvitationPeopleActivity.class).setup().get();
        TaskViewModel invites = new TaskViewModel(host);
        // Refused in turn: the user's own code, a code no user has, and, after the first inviter
        // is accepted, a second inviter, which leaves the first in place.
        invites.addInviteCode(db.find("users", "userId", me).get("inviteCode").getAsString());
        waitFor("the own-code refusal", () -> "不能填写自己的邀请码".equals(toast()));
        invites.addInviteCode("ZZZZZZ");
        waitFor("the unknown-code refusal", () -> "邀请码不存在".equals(toast()));
        invites.addInviteCode(db.find("users", "userId", first).get("inviteCode").getAsString());
        // Waits for the server's invite row, so the next call is checked against a recorded
        // inviter.
        waitFor("the inviter", () -> db.find("invites", "userId", me) != null);
        invites.addInviteCode(db.find("users", "userId", second).get("inviteCode").getAsString());
        waitFor("the second-inviter refusal", () -> "你已填写过邀请码".equals(toast()));
        assertEquals(first, db.find("invites", "userId", me).get("inviterId").getAsLong());
    }
}
