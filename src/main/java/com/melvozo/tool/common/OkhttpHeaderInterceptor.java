/*
 * Provides one shared OkHttp interceptor that adds the saved app key to each outgoing request. The
 * key is read from preferences on every request, so a key stored later takes effect without
 * rebuilding the client.
 */
package com.melvozo.tool.common;

import android.text.TextUtils;

import com.melvozo.tool.utils.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpHeaderInterceptor {
    /** Adds the stored API key as the "appkey" header when one is stored. */
    public static final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // This needs App.getInstance() to be set, so requests can only run after App.onCreate.
            // A missing or empty key leaves the request unchanged.
            String key = SpUtil.getString(App.getInstance(), "appkey");
            if (!TextUtils.isEmpty(key)) {
                // header() replaces any existing appkey header instead of adding a second one.
                request = request.newBuilder().header("appkey", key).build();
            }
            return chain.proceed(request);
        }
    };
}
