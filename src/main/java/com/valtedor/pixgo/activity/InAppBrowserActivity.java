/*
 * Loads one web page into a WebView, with the header and the address both taken from the intent;
 * the screen keeps no state beyond the view.
 */
package com.valtedor.pixgo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtedor.pixgo.R;
import com.valtedor.pixgo.util.Utility;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class InAppBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which would otherwise return null for
        // webView.
        setContentView(R.layout.activity_in_app_browser);
        Utility.setHeader(this, getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
