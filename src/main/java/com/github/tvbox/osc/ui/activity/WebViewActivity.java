/*
 * Shows one page in a plain full-window WebView, with the window title from the "title" extra and
 * the address from the "newUrl" extra.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("newUrl"));
    }
}
