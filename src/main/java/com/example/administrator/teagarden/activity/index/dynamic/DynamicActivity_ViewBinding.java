/*
 * Links DynamicActivity's six view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root view and fills each field. unbind sets every bound field back to null.
 */
package com.example.administrator.teagarden.activity.index.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.youth.banner.Banner;

import org.angmarch.views.NiceSpinner;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing or the view
    // has another type, so layout ids and field types must match.
    target.dynamic_recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerView, "field 'dynamic_recyclerView'", RecyclerView.class);
    target.dynamic_banner = Utils.findRequiredViewAsType(source, R.id.dynamic_banner, "field 'dynamic_banner'", Banner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.dynamic_spinner, "field 'spinner'", NiceSpinner.class);
    target.dynamic_edittext = Utils.findRequiredViewAsType(source, R.id.dynamic_edittext, "field 'dynamic_edittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity target = this.target;
    // A second unbind throws because the first one set target to null. Clearing target also stops
    // this binding from keeping a reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamic_recyclerView = null;
    target.dynamic_banner = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.spinner = null;
    target.dynamic_edittext = null;
  }
}
