/*
 * Shows one web page in a WebView and closes when panorama_break is clicked; all setup happens
 * once in onCreate.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;

/**
 * Shows a panorama in a WebView by loading the viewer page (on the host that the setting
 * teagarden.panoramaUrl names, else the fixed one) with the "panorama" extra as its url parameter.
 */
public class PanoramaActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);
        ButterKnife.bind(this);
        WebSettings webSettings = mWebView.getSettings();
        // SINGLE_COLUMN lays the page content out to fit the width of the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // The extra is percent-encoded before it joins the query, so a value such as a/b?c is sent
        // as a%2Fb%3Fc and cannot add query parts of its own.
        String panorama = getIntent().getStringExtra("panorama");
        // System.getProperty falls back to the fixed host only when the property is unset; the
        // path and query are appended the same way in either case.
        mWebView.loadUrl(new StringBuilder()
                .append(System.getProperty("teagarden.panoramaUrl", "https://panorama.example"))
                .append("/tea_Sprogramer/index.html")
                .append("?url=" + Uri.encode(panorama))
                .toString());
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
    @OnClick({R.id.panorama_break})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.panorama_break:
                finish();
                break;
        }
    }
}
