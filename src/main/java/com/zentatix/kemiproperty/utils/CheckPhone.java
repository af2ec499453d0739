/*
 * Static checks for form input: a mobile-number pattern, letters and digits only, and whether
 * every character falls in one fixed character range.
 */
package com.zentatix.kemiproperty.utils;

import android.text.TextUtils;

public class CheckPhone {
    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        if(TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // matches() must cover the whole string: 11 digits, a leading 1, then one of 3, 4, 5, 7 or
        // 8, so "13812345678" passes and "16812345678" fails.
        String regExp = "[1][34578]\\d{9}";
        return mobiles.matches(regExp);
    }

    /**
     * 验证输入字母数字
     * @param str
     * @return
     */
    public static boolean numAndLetter(String str) {
        if (str != null && str.matches("[A-Za-z0-9]+")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isChineseName(String name) {
        // A null name throws here, and an empty name returns true because the loop never runs.
        char[] ch = name.toCharArray();
        boolean isChineseName = true;
        for (char c : ch) {
            if (c < '\u0391' || c > '\uffe5') {
                isChineseName = false;
            }
        }
        return isChineseName;
    }
}
