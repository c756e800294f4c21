package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.zallevik.tigerobo.tigerobobaselib.http.BaseResponse;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The transformers of the request chains.
 */
public class RxUtils {

    /**
     * Ends the chain with the screen's lifecycle when the context is a LifecycleProvider
     * (RxAppCompatActivity...), else leaves it alone. Typed, so the chain keeps its item type;
     * an error Consumer&lt;ResponseThrowable&gt; must be cast to a raw (Consumer).
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Context lifecycle) {
        if (lifecycle instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) lifecycle).bindToLifecycle();
        }
        return RxLifecycle.bind(Observable.never());
    }

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns every error of the chain into a ResponseThrowable.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(ResponseThrowable.of(e)));
    }

    /**
     * Unwraps BaseResponse&lt;T&gt; to its data; a code other than 1 becomes a ResponseThrowable
     * with the server's code and message. A null data travels as ResponseSubscriber.NO_DATA.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> dataTransformer() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != 1) {
                return Observable.error(new ResponseThrowable(null, response.getCode(), response.getMsg()));
            }
            T data = response.getData();
            return Observable.just(data != null ? data : (T) ResponseSubscriber.NO_DATA);
        });
    }
}
