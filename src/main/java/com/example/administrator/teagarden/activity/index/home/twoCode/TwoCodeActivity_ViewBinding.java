/*
 * Binds TwoCodeActivity's views and click handlers with Butter Knife. The constructor looks up
 * each required view by id, in the window's decor view or a given root, and stores it in the
 * target's field with a cast. Clicks on the back and more buttons go through debounced listeners
 * to target.onClick. unbind reverses all of this and may run only once.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

import org.angmarch.views.NiceSpinner;

public class TwoCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private TwoCodeActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View breakView;

  private View moreView;

  @UiThread
  public TwoCodeActivity_ViewBinding(TwoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeActivity_ViewBinding(final TwoCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception naming the field, so the layout
    // must contain all five views.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.twocode_spinner, "field 'spinner'", NiceSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.twocode_spinner2, "field 'spinner2'", NiceSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.twocode_spinner3, "field 'spinner3'", NiceSpinner.class);
    target.twocode_recyclerView = Utils.findRequiredViewAsType(source, R.id.twocode_recyclerView, "field 'twocode_recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.twocode_break, "method 'onClick'");
    breakView = view;
    // Rapid repeated taps are debounced, so only the first reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.twocode_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCodeActivity target = this.target;
    // A second unbind throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.twocode_recyclerView = null;
    target.swipeRefreshLayout = null;

    breakView.setOnClickListener(null);
    breakView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
