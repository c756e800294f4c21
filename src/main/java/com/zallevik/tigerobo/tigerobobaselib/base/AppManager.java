/*
 * Keeps a list of live activities by registering itself for the Application's activity lifecycle
 * callbacks. Creation adds an activity, destruction removes it, and finishActivity closes every
 * tracked activity of a given class. The single instance is created on the first getAppManager
 * call, so only activities created after that call, or added by hand, are tracked.
 */
package com.zallevik.tigerobo.tigerobobaselib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zallevik.tigerobo.tigerobobaselib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, kept from the Application's lifecycle callbacks.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager instance;
    /**
     * Kept in insertion order; addActivity refuses duplicates, so each activity appears at most
     * once.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Utils must already hold a context, since the Application is taken from it.
     */
    private AppManager() {
        ((Application) Utils.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * synchronized keeps two threads from each creating and registering an instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Adds an activity created before the callbacks were registered.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because the loop removes from the list; equals on the class means
        // subclasses of cls are not matched.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
