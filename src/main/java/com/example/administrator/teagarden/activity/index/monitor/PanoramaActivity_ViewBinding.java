/*
 * Binds PanoramaActivity's WebView field and its back click to the layout, and undoes both on
 * unbind.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class PanoramaActivity_ViewBinding implements Unbinder {
  private PanoramaActivity target;

  private View panoramaBreakView;

  @UiThread
  public PanoramaActivity_ViewBinding(PanoramaActivity target) {
    // With no source given, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaActivity_ViewBinding(final PanoramaActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // panorama_break has no field in the activity, so the view is held here only for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.panorama_break, "method 'onClick'");
    panoramaBreakView = view;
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
    PanoramaActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    panoramaBreakView.setOnClickListener(null);
    panoramaBreakView = null;
  }
}
