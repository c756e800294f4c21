/*
 * Wraps a main-looper Handler so the message queue sees the caller's Runnables and Callback only
 * through weak references. postDelayed wraps each Runnable in a WeakRunnable kept in a map keyed
 * by the original, so removeCallbacks can find that same wrapper; messages are passed on to the
 * Callback while it is still reachable. All queued work runs on the main thread.
 */
package com.video.pets.view.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 防内存泄漏的 Handler：消息队列只弱引用调用方的 Runnable 和 Callback，强引用由本对象持有，
 * 所以 Activity 结束、本对象被回收后，队列里剩下的消息不会再拖住 Activity，也不会再执行。
 */
public class WeakHandler {

    /** Kept strongly here; the queue only sees it through a weak reference. */
    private final Handler.Callback callback;
    private final Handler handler;
    /**
     * Maps each posted Runnable to its single wrapper; every access is synchronized on the map
     * itself.
     */
    private final Map<Runnable, WeakRunnable> runnables = new HashMap<>();

    public WeakHandler() {
        this(null);
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        handler = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        WeakRunnable weak;
        synchronized (runnables) {
            // Removal has to use the wrapper, because the queue holds WeakRunnable objects;
            // removing the original Runnable from the handler would match nothing.
            weak = runnables.remove(r);
        }
        if (weak != null) {
            handler.removeCallbacks(weak);
        }
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /** A null token removes every pending callback and message. */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            // Only a null token clears the map, because only then has the handler dropped every
            // pending callback; any other token leaves the wrappers in place.
            synchronized (runnables) {
                runnables.clear();
            }
        }
    }

    private WeakRunnable wrap(Runnable r) {
        synchronized (runnables) {
            // Reusing the existing wrapper means posting the same Runnable twice queues the same
            // object twice, and one removeCallbacks removes both posts.
            WeakRunnable weak = runnables.get(r);
            if (weak == null) {
                weak = new WeakRunnable(r);
                runnables.put(r, weak);
            }
            return weak;
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> delegate;

        WeakRunnable(Runnable delegate) {
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            // If the delegate has been collected, running the wrapper does nothing.
            Runnable r = delegate.get();
            if (r != null) {
                r.run();
            }
        }
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Handler.Callback cb = callback.get();
            if (cb != null) {
                cb.handleMessage(msg);
            }
        }
    }
}
