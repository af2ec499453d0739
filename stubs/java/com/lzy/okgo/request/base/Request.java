// Stand-in for the OkGo HTTP library (com.lzy.okgo): the request builder shared by GET and POST.
package com.lzy.okgo.request.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * Collects the url, tag, headers, params and cache settings; execute sends the request through
 * OkHttp (off the main thread) and calls the callback back on the main thread. R is the concrete
 * request type, so the builder methods chain.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final String CACHE_FILE = "okgo_cache";

    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** A null value leaves the param out of the request. */
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Builds the method, url and body; headers and tag are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Takes AbsCallback<? extends T> rather than AbsCallback<T> so that a request made without a
     * type argument (OkGo.get(url), T = Object) still takes a StringCallback.
     */
    public void execute(AbsCallback<? extends T> callback) {
        run(callback);
    }

    private <V> void run(final AbsCallback<V> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest().tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            request = builder.build();
        } catch (final RuntimeException e) {
            // A malformed url or header ends here.
            handler.post(() -> callback.onError(Response.<V>error(-1, e)));
            return;
        }

        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null) {
            String cached = readCache();
            if (cached != null) {
                okhttp3.Response cachedResponse = new okhttp3.Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), cached))
                        .build();
                try {
                    final V body = callback.convertResponse(cachedResponse);
                    handler.post(() -> callback.onCacheSuccess(Response.success(body, 200)));
                } catch (Throwable e) {
                    // A saved body that no longer converts is skipped; the request still runs.
                }
            }
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, final IOException e) {
                if (retried < OkGo.getInstance().getRetryCount() && !call.isCanceled()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                handler.post(() -> callback.onError(Response.<V>error(-1, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                if (!response.isSuccessful()) {
                    response.close();
                    final Exception e = new IOException("HTTP " + code + " " + response.message());
                    handler.post(() -> callback.onError(Response.<V>error(code, e)));
                    return;
                }
                try {
                    // The body is read here once so that it can both be converted and be saved.
                    ResponseBody raw = response.body();
                    MediaType type = raw.contentType();
                    byte[] bytes = raw.bytes();
                    final V body = callback.convertResponse(
                            response.newBuilder().body(ResponseBody.create(type, bytes)).build());
                    if (cacheKey != null) {
                        Charset charset = type != null ? type.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
                        saveCache(new String(bytes, charset));
                    }
                    handler.post(() -> callback.onSuccess(Response.success(body, code)));
                } catch (final Throwable e) {
                    handler.post(() -> callback.onError(Response.<V>error(code, e)));
                }
            }
        });
    }

    private SharedPreferences cachePrefs() {
        Application app = OkGo.getInstance().getContext();
        return app == null ? null : app.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE);
    }

    private String readCache() {
        SharedPreferences prefs = cachePrefs();
        return prefs == null ? null : prefs.getString(cacheKey, null);
    }

    private void saveCache(String body) {
        SharedPreferences prefs = cachePrefs();
        if (prefs != null) {
            prefs.edit().putString(cacheKey, body).apply();
        }
    }
}
