/*
 * A Builder collects callbacks and a default state; build returns a new LoadSir, commit replaces
 * the one getDefault returns, and register wraps a View in a LoadLayout.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoadSir: registers a view for state switching. The view is swapped in its parent
 * (same index and layout params) for a {@link LoadLayout} that wraps it, with the callbacks added
 * to the builder; a default callback, if set, is shown at once.
 */
public class LoadSir {

    private static volatile LoadSir defaultInstance;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Builder().build();
                }
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // This stub accepts only a View and throws otherwise, while LoadSir itself also registers
        // an Activity.
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("only a View can be registered");
        }
        View view = (View) target;
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(view);
            parent.removeView(view);
        }
        LoadLayout layout = new LoadLayout(view.getContext(), view, onReloadListener);
        if (parent != null) {
            parent.addView(layout, index, lp);
        }
        for (Callback callback : callbacks) {
            layout.addCallback(callback);
        }
        LoadService service = new LoadService(layout);
        if (defaultCallback != null) {
            service.showCallback(defaultCallback);
        }
        return service;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** makes this the {@link #getDefault()} setup */
        public void commit() {
            synchronized (LoadSir.class) {
                defaultInstance = new LoadSir(this);
            }
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
