package com.zallevik.tigerobo.tigerobobaselib.http;

import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app (gson + RxJava2). Its base URL is the system property
 * "pets.api.url" (read when the client is first built), else the app's API host.
 */
public class NetWorkRequestClient {

    private static final String DEFAULT_BASE_URL = "https://api.pets.example/";
    private static volatile NetWorkRequestClient instance;
    private final Retrofit retrofit;

    private NetWorkRequestClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token goes as a header too, so calls that skip SignUtils still carry it.
                    String token = SPUtils.getInstance().getString("token");
                    Request request = chain.request();
                    if (!token.isEmpty()) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static NetWorkRequestClient getInstance() {
        if (instance == null) {
            synchronized (NetWorkRequestClient.class) {
                if (instance == null) {
                    instance = new NetWorkRequestClient();
                }
            }
        }
        return instance;
    }

    /**
     * The API base URL, always ending in "/".
     */
    public static String getBaseUrl() {
        if (instance != null) {
            return instance.retrofit.baseUrl().toString();
        }
        String url = System.getProperty("pets.api.url", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }
}
