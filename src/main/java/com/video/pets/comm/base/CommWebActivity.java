/*
 * Displays a web page in the WebView inherited from BaseWebActivity, using the URL and title
 * passed as intent extras. initView reads the extras, sets the bar title, can show a test layout,
 * starts loading, and then installs the clients. The chrome client ends the loading indicator at
 * full progress and replaces the bar title with the page's own non-empty title. The view client
 * keeps link navigation inside the same WebView and cancels loads that hit SSL errors.
 */
package com.video.pets.comm.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;

public class CommWebActivity extends BaseWebActivity {
    /**
     * Intent extra keys; CommRouterActivity passes the page address under COMM_WEB_URL.
     */
    public final static String COMM_WEB_URL = "web_url";
    public final static String COMM_WEB_TITLE = "web_title";
    public final static String COMM_WEB_HIDE_TITLE = "web_hide_title";
    public final static String COMM_WEB_IS_SHOW_MENU = "web_is_show_menu";
    public final static String COMM_WEB_TEST = "web_test";

    protected String url;
    protected String title;

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra(COMM_WEB_TITLE);
        url = getIntent().getStringExtra(COMM_WEB_URL);
        getIntent().getBooleanExtra(COMM_WEB_HIDE_TITLE, false);
        getIntent().getBooleanExtra(COMM_WEB_IS_SHOW_MENU, false);
        // The test layout is shown only when the caller sets this extra to true.
        boolean isTest = getIntent().getBooleanExtra(COMM_WEB_TEST, false);
        if(isTest){
            testLayout.setVisibility(View.VISIBLE);
        }
        setBarTitle(title);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus();
        KLog.e("url " +url);
        loadUrl(url);
        initListener();
    }

    public void initListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading view is ended only when progress reaches 100.
                if(newProgress == 100){
                    loadingView.endLoading(true);
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    commTitleBarView.setTitleBarText(title);
                }
            }
        });
        webView.setWebViewClient(new ExampleWebViewClient());
    }

    @Override
    public void backListener(View v) {
        // The title bar's back action behaves the same as the system back key.
        this.onBackPressed();
    }

    private class ExampleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.e("shouldOverrideUrlLoading url " + url);
            // Returning true after loading the URL in this view keeps every navigated link inside
            // the WebView rather than handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops the page load when there is a certificate error, so
            // such pages never display.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }
    }

}
