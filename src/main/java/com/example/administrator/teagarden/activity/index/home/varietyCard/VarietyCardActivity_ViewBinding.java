/*
 * Links VarietyCardActivity's list and refresh-layout fields to views, and sends clicks on the
 * back control to the activity's onClick through a debouncing listener. The one-argument form
 * searches the window's decor view, so the content view must already be set. unbind may be called
 * once: it clears the target, both fields and the back listener.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class VarietyCardActivity_ViewBinding implements Unbinder {
  private VarietyCardActivity target;

  private View breakView;

  @UiThread
  public VarietyCardActivity_ViewBinding(VarietyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VarietyCardActivity_ViewBinding(final VarietyCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.varietyCard_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.varietyCard_break, "method 'onClick'");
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
    VarietyCardActivity target = this.target;
    // target also serves as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the anonymous class that captured target.
    breakView.setOnClickListener(null);
    breakView = null;
  }
}
