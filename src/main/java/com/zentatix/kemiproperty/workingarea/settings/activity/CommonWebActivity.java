/*
 * Shows a web page inside the app. init finds the WebView and progress bar, loads the about-us
 * address from Urls, and installs clients that keep link navigation in the same WebView and mirror
 * loading progress onto the bar. onDestroy tears the WebView down before the activity's own
 * teardown.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.Urls;

public class CommonWebActivity extends BaseActivity {


    private WebView wvCommonWeb;
    private ProgressBar pbCommonWeb;
    private String webUrl;

    // 通用网页显示
    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.common_web_layout);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        wvCommonWeb = findViewById(R.id.wv_common_web);
        pbCommonWeb = findViewById(R.id.pb_common_web);
        initUrl();

        wvCommonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps it in this WebView instead of
                // handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        wvCommonWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, so it maps straight onto the bar's default max
                // of 100.
                pbCommonWeb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
    }

    // 设置加载webview的链接
    private void initUrl() {
        wvCommonWeb.loadUrl(Urls.ABOUT_US_URL);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {

        if (wvCommonWeb != null) {
            // The page and history are blanked, the WebView is removed from its parent, and only
            // then is destroy called; nulling the field makes a later pass skip this block.
            wvCommonWeb.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            wvCommonWeb.clearHistory();

            ((ViewGroup) wvCommonWeb.getParent()).removeView(wvCommonWeb);
            wvCommonWeb.destroy();
            wvCommonWeb = null;
        }
        super.onDestroy();
    }

    private void getWebUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            webUrl = intent.getStringExtra("");
        }

    }
}
