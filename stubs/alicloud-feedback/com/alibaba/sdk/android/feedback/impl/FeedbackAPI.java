package com.alibaba.sdk.android.feedback.impl;

import android.util.Log;

/**
 * Stand-in for the Alibaba Cloud feedback SDK's FeedbackAPI (not served by any registry).
 * The feedback screen lives in that SDK, which the app does not have, so opening it only
 * records the request in the log and returns normally to the caller.
 */
public final class FeedbackAPI {

    private FeedbackAPI() {
    }

    public static void openFeedbackActivity() {
        Log.i("FeedbackAPI", "feedback screen requested (feedback service not available)");
    }
}
