// Stand-in for the OkGo HTTP library (com.lzy.okgo): the callback every request is executed with.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse runs on OkHttp's thread; onSuccess, onError and onCacheSuccess run on the main
 * thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onCacheSuccess(Response<T> response) {
    }
}
