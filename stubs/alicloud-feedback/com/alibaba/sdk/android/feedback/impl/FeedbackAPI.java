package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

/**
 * Stand-in for the Alibaba Cloud feedback SDK's FeedbackAPI (not served by any registry). The
 * feedback service can't be had, so the screen it opens is the stand-in's own FeedbackActivity,
 * which hands what is sent to the stub server. init keeps the application the screen is started
 * from.
 */
public final class FeedbackAPI {

    private static Application application;

    private FeedbackAPI() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void openFeedbackActivity() {
        application.startActivity(new Intent(application, FeedbackActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
