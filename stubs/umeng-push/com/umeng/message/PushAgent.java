package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stand-in for the Umeng push SDK's PushAgent. The served push 6.0.1 fails JVM bytecode
 * verification, so it is left off the class path. No push channel exists here: the agent is one
 * per process; onAppStart (called by every screen's onCreate) only counts the app starts that
 * the push service would be told of, and register hands the callback, on the main thread, the
 * device token this agent made for the process (random, the same on every register).
 */
public class PushAgent {

    private static PushAgent instance;

    private int appStarts;
    private String deviceToken;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void onAppStart() {
        appStarts++;
    }

    public synchronized void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            byte[] bytes = new byte[33];
            new SecureRandom().nextBytes(bytes);
            deviceToken = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
        }
        String token = deviceToken;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }
}
