package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for LoadSir's LoadLayout: holds the wrapped content and shows either it (success) or
 * one state view on top of it (the content is then made INVISIBLE).
 */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final View content;
    private final Callback.OnReloadListener reloadListener;
    private Class<? extends Callback> current;

    LoadLayout(Context context, View content, Callback.OnReloadListener reloadListener) {
        super(context);
        this.content = content;
        this.reloadListener = reloadListener;
        addView(content);
    }

    /** Each layout gets its own copy of a registered callback (so its view has one parent). */
    void addCallback(Callback callback) {
        Callback own = callback;
        try {
            own = callback.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no no-arg constructor: share the registered instance
        }
        callbacks.put(callback.getClass(), own);
    }

    void showCallback(Class<? extends Callback> status) {
        if (status == current) {
            return;
        }
        if (current != null) {
            removeView(callbacks.get(current).getRootView(getContext()));
        }
        current = status;
        if (status == null) {
            content.setVisibility(VISIBLE);
            return;
        }
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + status.getName() + ") is nonexistent.");
        }
        content.setVisibility(INVISIBLE);
        View view = callback.getRootView(getContext());
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReload(v);
            }
        });
        addView(view);
    }

    boolean hasCallback(Class<? extends Callback> status) {
        return callbacks.containsKey(status);
    }

    Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
