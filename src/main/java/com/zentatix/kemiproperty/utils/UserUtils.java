/*
 * Treats the user as logged in when a non-empty, unexpired token string is cached.
 */
package com.zentatix.kemiproperty.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 用户相关
 */
public class UserUtils {

    /**
     * 缓存中有 token 即为已登录
     */
    public static boolean isUserLogin(Context context) {
        return !TextUtils.isEmpty(ACache.get(context).getAsString(Constants.CACHE_USER_TOKEN));
    }
}
