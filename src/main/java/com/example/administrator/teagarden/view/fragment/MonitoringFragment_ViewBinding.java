/*
 * Links MonitoringFragment's two @BindView fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in the source view and fails when a view is missing or
 * has another type. unbind sets both fields to null and may run only once.
 */
package com.example.administrator.teagarden.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class MonitoringFragment_ViewBinding implements Unbinder {
  private MonitoringFragment target;

  @UiThread
  public MonitoringFragment_ViewBinding(MonitoringFragment target, View source) {
    this.target = target;

    target.monitoring_recyclerView = Utils.findRequiredViewAsType(source, R.id.monitoring_recyclerView, "field 'monitoring_recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringFragment target = this.target;
    // The first call clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitoring_recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
