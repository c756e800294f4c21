package com.video.pets.comm.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * 网页基类: a title bar over a WebView, with a loading bar, a test panel that shows the loaded
 * url, and shareContainerLayout, laid out behind the page, where a subclass puts a card that it
 * draws into a bitmap.
 */
public abstract class BaseWebActivity extends AppCompatActivity implements CommTitleBarView.CommTitleBarBackListener {
    protected CommTitleBarView commTitleBarView;
    protected WebView webView;
    protected LoadingView loadingView;
    protected TextView testLayout;
    protected FrameLayout shareContainerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        commTitleBarView = new CommTitleBarView(this);
        root.addView(commTitleBarView);
        testLayout = new TextView(this);
        testLayout.setVisibility(View.GONE);
        root.addView(testLayout);
        FrameLayout content = new FrameLayout(this);
        shareContainerLayout = new FrameLayout(this);
        content.addView(shareContainerLayout);
        webView = new WebView(this);
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new LoadingView(this);
        content.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initView();
        initData();
        // the title bar's menu starts gone: it shows once a subclass gave it a text or the caller asked for it
        if (commTitleBarView.getMenuView().length() > 0 || getIntent().getBooleanExtra(CommWebActivity.COMM_WEB_IS_SHOW_MENU, false)) {
            commTitleBarView.setMenuVisible(View.VISIBLE);
        }
    }

    protected void initView() {
        commTitleBarView.setCommTitleBarBackListener(this);
    }

    protected void initData() {
    }

    protected void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            testLayout.setText(url);
            webView.loadUrl(url);
        }
    }

    protected void setBarTitle(String title) {
        commTitleBarView.setTitleBarText(title);
    }

    @Override
    public void backListener(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /**
     * 页面加载条: shown while the page loads, hidden once it ends.
     */
    public static class LoadingView extends ProgressBar {
        public LoadingView(Context context) {
            super(context, null, android.R.attr.progressBarStyleHorizontal);
            setIndeterminate(true);
        }

        public void endLoading(boolean finished) {
            setVisibility(finished ? View.GONE : View.VISIBLE);
        }
    }
}
