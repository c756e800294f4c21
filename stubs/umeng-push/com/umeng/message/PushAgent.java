package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK's PushAgent. The served push 6.0.1 fails JVM bytecode
 * verification, so it is left off the class path. No push channel exists here: the agent is one
 * per process and onAppStart (called by every screen's onCreate) only counts the app starts that
 * the push service would be told of.
 */
public class PushAgent {

    private static PushAgent instance;

    private int appStarts;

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
}
