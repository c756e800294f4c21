package com.growingio.android.sdk.collection;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GrowingIO's analytics entry point (the SDK is not served). Nothing is uploaded:
 * the user id and the tracked events are only kept in memory (the newest MAX_EVENTS events).
 */
public class GrowingIO {

    private static final int MAX_EVENTS = 100;
    private static final GrowingIO INSTANCE = new GrowingIO();

    private String userId;
    private final List<Object[]> events = new ArrayList<>();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void track(String eventId, JSONObject variables) {
        if (events.size() == MAX_EVENTS) {
            events.remove(0);
        }
        events.add(new Object[]{eventId, variables});
    }
}
