/*
 * Keeps one in-memory list of this session's messages for the fragment's whole life and redraws
 * its rows each time the view is rebuilt. Messages enter the list only through show(). These are
 * text typed or generated here, messages MsgService delivers for this session id, and local
 * notices. show() adds a row only while a view exists. The receiver is registered in onCreate and
 * removed in onDestroy, so it spans every view the fragment builds.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.business.session.constant.CustomIMType;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.message.MessageViewModel;
import com.netease.nim.uikit.message.UserYxInfoBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseCommRxBusBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat of one session (the chat tab of TogetherRoomActivity). Arguments: "account" (the other
 * party's IM account, which is the session id), "type" (SessionTypeEnum) and "customization".
 * It lists the session's messages, sends the typed text through MsgService and shows it, shows what
 * MsgService delivers for this session, and shows the local notices handed to onMessageSystem (not sent).
 * A custom message (remote extension "CustomIMMessage") is shown centred as a notice; an incoming
 * change-video request (custom type 3) gets agree / refuse buttons, answered once on the RxBus as
 * code 46 with the choice. On top: the other party's name (user/yx_info), follow and heart; "打招呼"
 * sends a greeting the server generates as a text message.
 */
public class MessageFragment extends TFragment {

    private String sessionId;
    /**
     * Stays P2P when the arguments carry no SessionTypeEnum under "type"; every text message
     * created here uses this type.
     */
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    /**
     * Every message shown in this chat, kept across view rebuilds so onCreateView can draw them
     * again; the receiver also checks it to skip a message already listed.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private LinearLayout messageList;
    private ScrollView scrollView;
    private EditText input;
    private MessageViewModel viewModel;
    private UserYxInfoBean peer;
    /**
     * Mirrors the follow button: set from followFlag when the user info arrives, then changed by
     * add/cancel results; the button's click chooses cancel or add from it.
     */
    private boolean followed;
    /**
     * Incoming change-video requests already answered; addRow reads it so a rebuilt row shows
     * their buttons disabled.
     */
    private final List<IMMessage> answered = new ArrayList<>();

    private final Observer<List<IMMessage>> receiver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> delivered) {
            for (IMMessage message : delivered) {
                // Only messages whose session id equals this chat's pass, and contains() drops one
                // already in the list.
                if (TextUtils.equals(sessionId, message.getSessionId()) && !messages.contains(message)) {
                    show(message);
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString("account");
            if (args.getSerializable("type") instanceof SessionTypeEnum) {
                sessionType = (SessionTypeEnum) args.getSerializable("type");
            }
        }
        // Registered here rather than in onCreateView, so messages arriving while no view exists
        // are still listed and drawn by the next onCreateView.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
        viewModel = new MessageViewModel(getContext());
        // observed by the fragment, not the view, so a greeting is sent once even if the view is rebuilt
        viewModel.getRandomHiGenerate().observe(this, hi -> sendText(hi.getContent()));
        viewModel.requestUserYxInfo(sessionId);
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBar = new LinearLayout(context);
        TextView name = new TextView(context);
        topBar.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button follow = new Button(context);
        follow.setOnClickListener(v -> {
            // Chooses by the current followed flag; before the user info has arrived peer is null
            // and a click does nothing.
            if (peer != null && followed) {
                viewModel.requestFollowCancel(peer.getUserId());
            } else if (peer != null) {
                viewModel.requestFollowAdd(peer.getUserId());
            }
        });
        topBar.addView(follow);
        Button heart = new Button(context);
        heart.setText("比心");
        heart.setOnClickListener(v -> {
            if (peer != null) {
                viewModel.requestDoBixin(String.valueOf(peer.getUserId()));
            }
        });
        topBar.addView(heart);
        root.addView(topBar);
        // Observed with the view's lifecycle, so each rebuilt view registers its own observers and
        // the old ones end with the old view.
        viewModel.getUserYxBeanMutable().observe(getViewLifecycleOwner(), user -> {
            peer = user;
            name.setText(user.getNickName());
            // Only "10" counts as followed; any other value, null included, shows 关注.
            followed = "10".equals(user.getFollowFlag());
            follow.setText(followed ? "已关注" : "关注");
        });
        viewModel.getFollowAddMutableLiveData().observe(getViewLifecycleOwner(), ok -> {
            // A successful add sets followed; a false result leaves it as it was.
            followed |= ok;
            follow.setText(followed ? "已关注" : "关注");
        });
        viewModel.getFollowCancelMutableLiveData().observe(getViewLifecycleOwner(), ok -> {
            // A successful cancel clears followed (true &= !true gives false); a false result
            // keeps it.
            followed &= !ok;
            follow.setText(followed ? "已关注" : "关注");
        });
        viewModel.getBixinLiveData().observe(getViewLifecycleOwner(), done -> heart.setText("已比心"));
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        // Height 0 with weight 1 gives the message list all the space left between the top bar and
        // the input bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            // Trimming and the empty check happen in sendText, so a blank input only clears the
            // field.
            sendText(input.getText().toString());
            input.setText("");
        });
        inputBar.addView(send);
        Button hi = new Button(context);
        hi.setText("打招呼");
        hi.setOnClickListener(v -> viewModel.requestRandomHiGenerate());
        inputBar.addView(hi);
        root.addView(inputBar);

        // Redraws the messages kept from before this view, including those shown while no view
        // existed.
        for (IMMessage message : messages) {
            addRow(message);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so show() stops adding rows to a detached view; messages still collect in the
        // list.
        messageList = null;
        scrollView = null;
        input = null;
    }

    /** A text message of this session, not yet sent. */
    public IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(sessionId, sessionType, text);
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Shows a notice in this chat only; nothing is sent. Callable from any thread (the room's socket). */
    public void onMessageSystem(IMMessage message) {
        // Rows are views, so a call from another thread is posted to the main looper first.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(message));
            return;
        }
        show(message);
    }

    private void sendText(String typed) {
        String text = typed == null ? "" : typed.trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = createTextMessage(text);
        // Listed and drawn before sending, without waiting for the send result.
        show(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    private void show(IMMessage message) {
        messages.add(message);
        if (messageList != null) {
            addRow(message);
        }
    }

    private void addRow(IMMessage message) {
        // Called only while messageList and scrollView are set: from onCreateView, or from show()
        // after its null check.
        Context context = messageList.getContext();
        TextView text = new TextView(context);
        text.setText(message.getContent());
        int customType = customType(message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any custom message is centred as a notice; a plain one sits at the end when sent from
        // this side and at the start when received.
        if (customType != 0) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START;
        }
        messageList.addView(text, params);
        if (customType == CustomIMType.ChangeVideo && message.getDirect() == MsgDirectionEnum.In) {
            LinearLayout answers = new LinearLayout(context);
            Button agree = new Button(context);
            agree.setText("同意");
            Button refuse = new Button(context);
            refuse.setText("不想看");
            // A rebuilt row for a request answered earlier gets its buttons disabled from the
            // start.
            boolean open = !answered.contains(message);
            agree.setEnabled(open);
            refuse.setEnabled(open);
            View.OnClickListener answer = v -> {
                answered.add(message);
                agree.setEnabled(false);
                refuse.setEnabled(false);
                // v == agree tells which button fired: agree posts true, refuse posts false.
                RxBus.getDefault().post(new BaseCommRxBusBean(46, v == agree));
            };
            agree.setOnClickListener(answer);
            refuse.setOnClickListener(answer);
            answers.addView(agree);
            answers.addView(refuse);
            LinearLayout.LayoutParams answersParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            answersParams.gravity = Gravity.CENTER_HORIZONTAL;
            messageList.addView(answers, answersParams);
        }
        // Copied to a local so the posted scroll uses this view even if onDestroyView nulls the
        // field before it runs.
        ScrollView scroll = scrollView;
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    /** The "type" of the message's CustomIMMessage extension, 0 for a plain message. */
    private static int customType(IMMessage message) {
        Map<String, Object> extension = message.getRemoteExtension();
        // No extension, or no CustomIMMessage entry in it, means a plain message of type 0.
        Object custom = extension == null ? null : extension.get(CustomIMType.CustomIMMessage);
        if (custom == null) {
            return 0;
        }
        try {
            // The entry's text is parsed as JSON; a missing "type" and unparsable text both give
            // CustomIMType.Normal.
            return new JSONObject(custom.toString()).optInt("type", CustomIMType.Normal);
        } catch (Exception e) {
            return CustomIMType.Normal;
        }
    }
}
