package com.example.administrator.teagarden.activity.index.home.homeNews;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.AppConfig;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Shows one news article: the server's page of the "id" extra (the article's info_id), with the
 * dots running until the page has loaded.
 */
public class HomeNewsActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progress)
    DilatingDotsProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news);
        ButterKnife.bind(this);

        // Links inside the article open here too, not in a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(AppConfig.BASE_URL + "app/news/page?id=" + getIntent().getIntExtra("id", 0));
    }

    @OnClick(R.id.home_news_break)
    public void onClick(View view) {
        finish();
    }
}
