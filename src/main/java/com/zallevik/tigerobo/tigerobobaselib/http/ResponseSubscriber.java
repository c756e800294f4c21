package com.zallevik.tigerobo.tigerobobaselib.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an unwrapped reply (see RxUtils.dataTransformer): onResult gets the data (null when
 * the server sent none), onError gets every failure as a ResponseThrowable.
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {

    /**
     * Stands for a null data in the stream, since RxJava carries no nulls.
     */
    public static final Object NO_DATA = new Object();

    public abstract void onResult(T t);

    public abstract void onError(ResponseThrowable throwable);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t == NO_DATA ? null : t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ResponseThrowable.of(e));
    }

    @Override
    public void onComplete() {
    }
}
