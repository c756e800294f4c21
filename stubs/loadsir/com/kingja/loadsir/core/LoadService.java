package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/**
 * Stand-in for LoadSir's LoadService: switches a registered view between its content and the
 * state callbacks.
 */
public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /** Shows this state; a state never registered is added on first use. */
    public void showCallback(Class<? extends Callback> callback) {
        if (!loadLayout.hasCallback(callback)) {
            try {
                loadLayout.addCallback(callback.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.", e);
            }
        }
        loadLayout.showCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showCallback(null);
    }

    /** the state shown now, null for the content */
    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    /** the layout that took the target's place (to be used as the view when the target had no parent) */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
