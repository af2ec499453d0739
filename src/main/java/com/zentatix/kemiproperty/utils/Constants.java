/*
 * Shared constants for the app: key names for cached user data, activity request codes, banner
 * width-to-height ratios, and file and storage directory paths.
 */
package com.zentatix.kemiproperty.utils;

import android.os.Environment;

public class Constants {

    // 微信APP_ID
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";

    public static final String ACCOUNT_OBJ_SAVE = "sys.zip";
    public static final String CACHE_USER_ACCOUNT = "account";  //用户名
    public static final String CACHE_USER_PW = "pw";
    public static final String CACHE_PROPERTY_NAME = "propertyName";  //物业名称
    public static final String CACHE_USER_TOKEN = "userToken";
    public static final String CACHE_USER_USERID = "userId";
    /**
     * Not final and not initialized, so this stays null until some code assigns it.
     */
    public static String CACHE_USER_TYPE;
    public static final String CACHE_USER_NICKNAME = "userNickname";
    public static final String CACHE_USER_SEX = "userSex";
    public static final String CACHE_USER_MOBILE = "userMobile";
    public static final String CACHE_USER_HEAD_IMG = "userHeadImg";
    public static final String CACHE_USER_PW_NOTMD5 = "pw_notMD5";


    /**
     * 0x011 is 17 and 0x012 is 18; they must stay distinct so returned results can be told apart.
     */
    public static final int REQUEST_CODE_USER_HEAD_IMG = 0x011;
    public static final int REQUEST_CODE_USER_NICKNAME = 0x012;

    /**
     * Width divided by height, so a 1080 px wide banner is about 1080 / 1.9737 ≈ 547 px tall.
     */
    public static final float RATIO_HOMEPAGE_BANNER = 1.9737f;
    public static final float RATIO_ACT_BANNER = 1.9737f;


    public static final String DIR_ROOM_ROOT = "/data/data/facilitatethrough.isoftstone.com/files/";
    /**
     * Built by string concatenation, so the root must keep its trailing slash.
     */
    public static final String DIR_TEMP_FILE = DIR_ROOM_ROOT + "tempfile/";

    // sd root路径
    public static final String DIR_SD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    // blt sd路径
    public static final String DIR_SD_APP_ROOT = DIR_SD_ROOT + "/blt/";
    // 下载文件夹路径
    public static final String DIR_DOWNLOAD_FILE = DIR_SD_APP_ROOT + "download/";
    // blt图片sd路径
    public static final String DIR_SD_PIC = DIR_SD_APP_ROOT + "pic/";
    // 拍照
    public static final String DIR_SD_PHOTO_PIC = DIR_SD_APP_ROOT + "photo/";

}
