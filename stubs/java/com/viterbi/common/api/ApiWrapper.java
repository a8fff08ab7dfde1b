// Stand-in for the maker's base library: the API wrapper, each call a real OkHttp request.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson mGson = new Gson();

    /**
     * The one server setting: with the system property app.server (e.g. http://127.0.0.1:8090)
     * set, the url's scheme, host and port become that server's, its path and query kept.
     */
    public static String resolve(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        return HttpUrl.parse(url).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public Observable<Object> commonRequest_get_object_onHeader(String url, Interceptor interceptor) {
        return toObject(call(url, null, interceptor));
    }

    public Observable<Object> commonRequest_post_object_onHeader(String url, Object body, Interceptor interceptor) {
        return toObject(call(url, RequestBody.create(JSON, mGson.toJson(body)), interceptor));
    }

    public Observable<ResponseBody> commonRequest_base_Multipart_onHeader(String url, MultipartBody body, Interceptor interceptor) {
        return call(url, body, interceptor);
    }

    public Observable<Object> commonRequest_base_Multipart_object_onHeader(String url, MultipartBody body, Interceptor interceptor) {
        return toObject(call(url, body, interceptor));
    }

    public Observable<ResponseBody> commonRequest_get_responseBody_onHeader(String url, Interceptor interceptor) {
        return call(url, null, interceptor);
    }

    /**
     * A GET, or a POST of the body; the reply is read whole, and one outside 2xx is an APIException.
     */
    private Observable<ResponseBody> call(final String url, final RequestBody body, final Interceptor interceptor) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                Request.Builder request = new Request.Builder().url(resolve(url));
                if (body != null) {
                    request.post(body);
                }
                OkHttpClient client = CLIENT.newBuilder().addInterceptor(interceptor).build();
                try (Response response = client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new APIException(response.code(), ("HTTP " + response.code() + " " + response.message()).trim());
                    }
                    ResponseBody reply = response.body();
                    return ResponseBody.create(reply.contentType(), reply.bytes());
                }
            }
        });
    }

    private Observable<Object> toObject(Observable<ResponseBody> reply) {
        return reply.map(new Function<ResponseBody, Object>() {
            @Override
            public Object apply(ResponseBody body) throws Exception {
                return mGson.fromJson(body.string(), Object.class);
            }
        });
    }
}
