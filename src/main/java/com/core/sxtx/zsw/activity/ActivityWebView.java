/*
 * Hosts a WebView with JavaScript and DOM storage on, keeping link navigation inside the view and
 * showing load progress in a bar. The title and address come from getPageTitle and getPageUrl,
 * which subclasses such as H5Activity override to read other extras. The view is stopped and
 * destroyed in onDestroy.
 */
package com.core.sxtx.zsw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.AppConstants;

/**
 * Shows a web page under the base toolbar. Extras: "title" (toolbar text; when empty the page
 * title is shown) and "WEB_URL" (a full address, or a path under AppConstants.H5_BASE_URL).
 */
public class ActivityWebView extends BaseActivity {

    WebView webView;
    ProgressBar pbWeb;

    @Override
    public int setContentView2() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.web_view);
        pbWeb = (ProgressBar) findViewById(R.id.pb_web);
        final String title = getPageTitle();
        // A missing title shows as empty text until the page reports its own.
        setTopTitle(title == null ? "" : title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen, not in an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address here and returning true keeps navigation in this view.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWeb.setProgress(newProgress);
                // The bar stays visible until progress reaches 100, then leaves the layout.
                pbWeb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only an empty caller title lets the page title through; a given title is never
                // replaced.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    setTopTitle(pageTitle);
                }
            }
        });

        String url = getPageUrl();
        if (!TextUtils.isEmpty(url)) {
            // startsWith("http") also covers https; a path such as "news/1.html" is appended to
            // AppConstants.H5_BASE_URL as given.
            webView.loadUrl(url.startsWith("http") ? url : AppConstants.H5_BASE_URL + url);
        }
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra(AppConstants.WEB_URL);
    }

    /**
     * Back steps through the page history before it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Stopping and destroying before super.onDestroy releases the page while the activity
            // still exists.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
