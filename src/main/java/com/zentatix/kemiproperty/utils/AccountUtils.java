/*
 * Signs the user out by deleting eleven cached account entries one by one, the token among them.
 * Removing an absent key just returns false, which is ignored here. Once the token entry is gone,
 * UserUtils.isUserLogin reports false.
 */
package com.zentatix.kemiproperty.utils;

import android.content.Context;

/**
 * 帐号相关：退出登录时清除缓存的 token 和用户信息
 */
public class AccountUtils {

    public static void signOut(Context context) {
        ACache cache = ACache.get(context);
        cache.remove(Constants.CACHE_USER_TOKEN);
        cache.remove(Constants.CACHE_USER_ACCOUNT);
        cache.remove(Constants.CACHE_USER_PW);
        cache.remove(Constants.CACHE_USER_PW_NOTMD5);
        cache.remove(Constants.CACHE_PROPERTY_NAME);
        cache.remove(Constants.CACHE_USER_USERID);
        cache.remove(Constants.CACHE_USER_TYPE);
        cache.remove(Constants.CACHE_USER_NICKNAME);
        cache.remove(Constants.CACHE_USER_SEX);
        cache.remove(Constants.CACHE_USER_MOBILE);
        cache.remove(Constants.CACHE_USER_HEAD_IMG);
    }
}
