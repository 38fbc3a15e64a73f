/*
 * Links CameraFragment's two @BindView fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in the source view and fails if the view is missing or
 * of another type. unbind sets the fields to null and may run only once.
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

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  @UiThread
  public CameraFragment_ViewBinding(CameraFragment target, View source) {
    this.target = target;

    target.camera_recyclerView = Utils.findRequiredViewAsType(source, R.id.camera_recyclerView, "field 'camera_recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera_recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
