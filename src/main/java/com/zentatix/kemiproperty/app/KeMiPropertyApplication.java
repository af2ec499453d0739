/*
 * Sets up process-wide state when the app starts and holds the logged-in user's settings. onCreate
 * publishes the instance and context in static fields, then creates the cache, reads the version
 * code, configures OkGo and loads dictionary data. String settings are read lazily from the
 * default SharedPreferences and kept in fields, boolean flags are read again on each call, and
 * every setter commits synchronously and updates its field only when the commit succeeds. A single
 * Toast is reused for messages.
 */
package com.zentatix.kemiproperty.app;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Constants;
import com.zentatix.kemiproperty.utils.DictUtils;
import com.zentatix.kemiproperty.utils.SaveObjectUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class KeMiPropertyApplication extends Application {

    /**
     * Loaded lazily by getAccount and kept until replaced through setAccount.
     */
    private Account mAccount;
    /**
     * Preference key under which getId and setId store the id.
     */
    public final String PREF_USERNAME = "username";

    /**
     * In-memory copies of stored preferences; for the string fields null means not yet read.
     */
    private String id = null;
    private String password = null;
    private String nickName = null;
    private String imagePath = null;
    private Boolean isRemeberPw = false;
    private Boolean isAutoLogin = false;
    private Boolean isLogin = false;

    private Toast toast;
    /**
     * Stays 0 when the package info lookup fails.
     */
    public static int localVersion = 0;
    public static KeMiPropertyApplication mInstance;

    private ArrayList<Activity> mActivity;
    private ACache mCache;
    private static final String PREF_IS_REMEBER_PW = "isRemeberPw";
    private static final String PREF_IS_AUTO_LOGIN = "isAutoLogin";
    private static final String PREF_IS_LOGIN = "isLogin";
    private static final String PREF_PWD = "pwd";
    private static final String PREF_NICK_NAME = "nickName";
    private static final String PREF_IMAGE_PATH = "imagePath";

    /**
     * Returned by the overridden getApplicationContext, so it must be set before any code calls
     * that method.
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // These assignments come first because the ACache call below goes through the overridden
        // getApplicationContext, which returns applicationContext and would otherwise return null.
        mInstance = this;
        applicationContext = this;

        mCache = ACache.get(getApplicationContext());

        try {
            localVersion = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // OkGo is configured here, before any screen can issue requests through it.
        loadOkGo();

        DictUtils.loadDictData();
    }

    private void loadOkGo() {

        // Sends OkHttp's log lines to Logcat at error level under the RetrofitModule tag.
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("RetrofitModule", message);
            }
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        // BASIC logs the request line and the response status line with timing, without headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor);
        // Every later OkGo request uses this client and is retried up to 3 times on failure.
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setRetryCount(3);                               //全局超时重试次数
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only a hint to the runtime; the collector may ignore it.
        System.gc();
    }

    public Account getAccount() {
        // A loaded account is kept; a null result is not, so the stored object is read again on
        // the next call.
        if (mAccount != null) {
            return mAccount;
        }

        mAccount = (Account) SaveObjectUtils.getAccObject(Constants.ACCOUNT_OBJ_SAVE);
        return mAccount;
    }

    public void setAccount(Account account) {
        this.mAccount = account;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded.
        MultiDex.install(this);
    }

    /**
     * 获取id
     */
    public String getId() {
        // Storage is read only while the field is null; if nothing is stored, null is returned and
        // storage is read again on the next call.
        if (id == null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            id = sharedPreferences.getString(PREF_USERNAME, null);
        }
        return id;
    }

    /**
     * 设置id
     *
     * @param id
     */
    public void setId(String id) {
        // A null id is ignored, so this method cannot clear the stored id.
        if (id == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        // commit writes synchronously and reports success; the field changes only on success,
        // keeping memory and storage in step.
        if (editor.putString(PREF_USERNAME, id).commit()) {
            this.id = id;
        }
    }

    /**
     * 获取密码
     *
     * @return
     */
    public String getPassword() {
        if (password == null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            password = sharedPreferences.getString(PREF_PWD, null);
        }
        return password;
    }

    /**
     * 设置密码
     *
     * @param password
     */
    public void setPassword(String password) {
        // Unlike setId, null is accepted here, and putString with null removes the stored
        // password.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        if (editor.putString(PREF_PWD, password).commit()) {
            this.password = password;
        }
    }

    /**
     * 获取nickName
     */
    public String getNickName() {
        if (nickName == null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            nickName = sharedPreferences.getString(PREF_NICK_NAME, null);
        }
        return nickName;
    }

    /**
     * 设置nickName
     *
     * @param nickName
     */
    public void setNickName(String nickName) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        if (editor.putString(PREF_NICK_NAME, nickName).commit()) {
            this.nickName = nickName;
        }
    }

    /**
     * 获取头像地址
     *
     * @return
     */
    public String getHeadImagePath() {
        if (imagePath == null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            imagePath = sharedPreferences.getString(PREF_IMAGE_PATH, null);
        }
        return imagePath;
    }

    /**
     * 设置头像地址
     *
     * @param path
     */
    public void setHeadImagePath(String path) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        if (editor.putString(PREF_IMAGE_PATH, path).commit()) {
            imagePath = path;
        }
    }

    /**
     * 获取记住密码状态
     *
     * @return
     */
    public Boolean getIsRemeberPw() {
        // The flag is read from storage on every call, so the field only mirrors the last read or
        // write.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        isRemeberPw = preferences.getBoolean(PREF_IS_REMEBER_PW, false);
        return isRemeberPw;
    }

    /**
     * 设置记住密码状态
     */
    public void setIsRemeberPw(Boolean isRemeberPw) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        // The argument must not be null, because putBoolean takes a primitive and unboxes it.
        if (editor.putBoolean(PREF_IS_REMEBER_PW, isRemeberPw).commit()) {
            this.isRemeberPw = isRemeberPw;
        }
    }

    /**
     * 获取自动登陆状态
     *
     * @return
     */
    public Boolean getIsAutoLogin() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        isAutoLogin = preferences.getBoolean(PREF_IS_AUTO_LOGIN, false);
        return isAutoLogin;
    }

    /**
     * 设置自动登陆状态
     */
    public void setIsAutoLogin(Boolean isAutoLogin) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        if (editor.putBoolean(PREF_IS_AUTO_LOGIN, isAutoLogin).commit()) {
            this.isAutoLogin = isAutoLogin;
        }
    }

    /**
     * 获取当前登陆状态
     *
     * @return
     */
    public Boolean getIsLogin() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        isLogin = preferences.getBoolean(PREF_IS_LOGIN, false);
        return isLogin;
    }

    /**
     * 设置当前登陆状态
     */
    public void setIsLogin(Boolean isLogin) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        if (editor.putBoolean(PREF_IS_LOGIN, isLogin).commit()) {
            this.isLogin = isLogin;
        }
    }

    /**
     * Toast统一管理
     *
     * @param text
     */
    public void showToast(String text) {
        // One Toast is created on first use and afterwards only has its text replaced, so a new
        // message replaces the visible one instead of queueing behind it.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Null until onCreate has run.
     */
    public static KeMiPropertyApplication getInstance() {
        return mInstance;
    }

}
