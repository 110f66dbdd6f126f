/*
 * Each getHttpService or getHttpService2 call builds a new OkHttp client and Retrofit instance, so
 * a host saved in preferences takes effect on the next call without a restart. Both factories read
 * the same HOST preference and differ only in their fallback. createService then returns a
 * Retrofit proxy whose calls yield RxJava 2 types and whose bodies go through the app's shared
 * Gson.
 */
package com.core.sxtx.zsw.wrapUtils.net;

import android.text.TextUtils;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.common.AppConstants;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.host.HostActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the host chosen on HostActivity (the "HOST"
 * preference) when there is one, else the configured server address.
 */
public class ServiceGenerator {

    private final Retrofit retrofit;

    @Inject
    ServiceGenerator(OkHttpClient.Builder builder, String baseUrl) {
        // The timeouts are set in milliseconds on the given builder and replace any it already
        // carried.
        OkHttpClient client = builder
                .connectTimeout(AppConstants.CONN_TIME_OUT_UNIT, TimeUnit.MILLISECONDS)
                .readTimeout(AppConstants.READ_TIME_OUT_UNIT, TimeUnit.MILLISECONDS)
                .writeTimeout(AppConstants.WRITE_TIME_OUT_UNIT, TimeUnit.MILLISECONDS)
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so a saved host needs the
        // trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(MyApplication.getGson()))
                .build();
    }

    public static ServiceGenerator getHttpService() {
        return new ServiceGenerator(new OkHttpClient.Builder(), baseUrl(AppConstants.API_BASE_URL));
    }

    public static ServiceGenerator getHttpService2() {
        return new ServiceGenerator(new OkHttpClient.Builder(), baseUrl(AppConstants.API_PAY_URL));
    }

    /**
     * Because the preference is checked first, a saved host also replaces API_PAY_URL for
     * getHttpService2, not only the main API address.
     */
    private static String baseUrl(String fallback) {
        String host = RxSPTool.getString(MyApplication.getAppContext(), HostActivity.HOST_FINAL);
        return TextUtils.isEmpty(host) ? fallback : host;
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
