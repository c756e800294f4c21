/*
 * Holds bus subscriptions in one process-wide CompositeDisposable, so a screen can register its
 * subscription and later drop it. Both calls ignore a null disposable.
 */
package com.zallevik.tigerobo.tigerobobaselib.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the bus subscriptions of the screens; remove disposes one.
 */
public class RxSubscriptions {

    private static final CompositeDisposable SUBSCRIPTIONS = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            SUBSCRIPTIONS.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            SUBSCRIPTIONS.remove(disposable);
        }
    }
}
