package com.core.sxtx.zsw.activity;

/**
 * The web screen opened with the single extra "url"; the toolbar shows the page's own title.
 */
public class H5Activity extends ActivityWebView {

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }
}
