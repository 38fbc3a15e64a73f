/*
 * Binds HomeNewsActivity's web view, dots progress bar and back button through ButterKnife, and
 * unbind() releases them again. The one-argument constructor looks the views up from the window's
 * decor view, while the two-argument form takes any root that holds the same ids.
 */
package com.example.administrator.teagarden.activity.index.home.homeNews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class HomeNewsActivity_ViewBinding implements Unbinder {
  private HomeNewsActivity target;

  private View breakView;

  @UiThread
  public HomeNewsActivity_ViewBinding(HomeNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewsActivity_ViewBinding(final HomeNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted text only names the member in that error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", DilatingDotsProgressBar.class);
    view = Utils.findRequiredView(source, R.id.home_news_break, "method 'onClick'");
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsActivity target = this.target;
    // A second unbind() fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;

    breakView.setOnClickListener(null);
    breakView = null;
  }
}
