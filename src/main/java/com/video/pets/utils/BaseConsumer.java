/*
 * RxJava consumer that checks each emitted response for the code 99. On that code it clears the
 * stored token, opens the login screen and finishes the current screen.
 */
package com.video.pets.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.video.pets.login.view.activity.LoginActivity;

import io.reactivex.functions.Consumer;

public class BaseConsumer<T> implements Consumer<T> {
    private Context context;

    public BaseConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(T t) throws Exception {
        // Each emitted item must be a BaseBean and the context must be an Activity, or the casts
        // throw. Responses with any other code pass through untouched.
        BaseBean baseBean = (BaseBean) t;
        if (baseBean.getCode() == 99) {
            //token过期
            SPUtils.getInstance().put("token", "");
            context.startActivity(new Intent(context, LoginActivity.class));
            ((Activity) context).finish();
        }
    }
}
