/*
 * Binds TwoCodeMoreActivity's list and refresh layout by id and wires the back button to
 * target.onClick through a debounced listener. unbind clears the fields and the listener, and
 * throws if called a second time.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.view.LoadListView;

public class TwoCodeMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TwoCodeMoreActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View breakView;

  @UiThread
  public TwoCodeMoreActivity_ViewBinding(TwoCodeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeMoreActivity_ViewBinding(final TwoCodeMoreActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required: a missing id or a wrong type throws an exception naming the field.
    target.loadListView = Utils.findRequiredViewAsType(source, R.id.twocode_more_listview, "field 'loadListView'", LoadListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.twocode_morebreak, "method 'onClick'");
    breakView = view;
    // Debouncing lets only the first of several rapid taps reach onClick.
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
    TwoCodeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadListView = null;
    target.swipeRefreshLayout = null;

    breakView.setOnClickListener(null);
    breakView = null;
  }
}
