// Stand-in for the OkGo HTTP library (com.lzy.okgo): a callback whose result is the body text.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        String body = response.body().string();
        response.close();
        return body;
    }
}
