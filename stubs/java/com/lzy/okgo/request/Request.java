/*
 * Replacement for OkGo's request builder (stubs/): headers, form or multipart params, a JSON body,
 * a converter and an adapter, sent with OkHttp. GET puts the params in the query string.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Unlike OkGo, whose callbacks also get onStart and onFinish and whose error Response carries the
 * exception, execute() here calls only onSuccess or onError. A network failure reaches onError as
 * a Response with a null body, code 0 and no exception.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected String json;
    private Converter<T> converter;

    Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new Call<T>() {
            @Override
            public Response<T> execute() throws Throwable {
                try (okhttp3.Response response = OkGo.getOkHttpClient().newCall(build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    return new Response<>(converter.convertResponse(response), response.code());
                }
            }
        });
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null, 0)));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    main.post(() -> callback.onError(new Response<>(null, response.code())));
                    return;
                } finally {
                    response.close();
                }
                Response<T> result = new Response<>(body, response.code());
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(Headers.of(headers));
        RequestBody body = body();
        if (body == null) {
            HttpUrl.Builder query = HttpUrl.get(url.trim()).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            return builder.url(query.build()).get().build();
        }
        return builder.url(url.trim()).post(body).build();
    }

    /** The body to POST, or null for a GET. */
    protected abstract RequestBody body();
}
