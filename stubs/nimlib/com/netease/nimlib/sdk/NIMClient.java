package com.netease.nimlib.sdk;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the NetEase IM SDK's NIMClient (the served basesdk ships only armeabi native code
 * and is not on the class path, and its IM cloud can't be reached). getService hands out one
 * in-process implementation of AuthService, MsgService, MsgServiceObserve and UserService: it
 * records the login, keeps the recent contacts of the messages sent, delivers each sent message
 * to the registered observers, and knows no user profiles.
 */
public final class NIMClient {

    private static final Services SERVICES = new Services();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        if (!service.isInstance(SERVICES)) {
            throw new IllegalArgumentException("no such service: " + service.getName());
        }
        return service.cast(SERVICES);
    }

    private static final class Services implements AuthService, MsgService, MsgServiceObserve, UserService {

        private LoginInfo loginInfo;
        /** Recent contacts by session id, oldest first. */
        private final Map<String, RecentContact> recent = new LinkedHashMap<>();
        private final List<Observer<List<IMMessage>>> receivers = new CopyOnWriteArrayList<>();

        @Override
        public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new Answer<>(null, 302);
            }
            if (loginInfo == null || !info.getAccount().equals(loginInfo.getAccount())) {
                recent.clear();
            }
            loginInfo = info;
            return new Answer<>(info, 200);
        }

        @Override
        public synchronized void logout() {
            loginInfo = null;
            recent.clear();
        }

        @Override
        public void sendMessage(IMMessage message, boolean resend) {
            synchronized (this) {
                if (message.getFromAccount() == null && loginInfo != null) {
                    message.setFromAccount(loginInfo.getAccount());
                }
                recent.remove(message.getSessionId());
                recent.put(message.getSessionId(), new RecentContact(message));
            }
            List<IMMessage> delivered = Collections.singletonList(message);
            for (Observer<List<IMMessage>> observer : receivers) {
                observer.onEvent(delivered);
            }
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> contacts = new ArrayList<>(recent.values());
            Collections.reverse(contacts);
            return contacts;
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            return null;
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            if (register) {
                receivers.add(observer);
            } else {
                receivers.remove(observer);
            }
        }
    }

    /** An answer that is already there: success with a result, or a failure code. */
    private static final class Answer<T> implements AbortableFuture<T> {

        private final T result;
        private final int code;
        private boolean aborted;

        Answer(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null || aborted) {
                return;
            }
            if (code == 200) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }
}
