/*
 * Connects FarmingActivity's annotated view fields and its three click targets to views in the
 * layout, and undoes that in unbind. The constructor assigns the six fields from the source view.
 * It gives the back button, the more button and the farming_linearLayout view a debouncing
 * listener that forwards to the activity's onClick, which switches on the view id. unbind nulls
 * the fields, removes the three listeners and clears the target.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

import org.angmarch.views.NiceSpinner;

public class FarmingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a second call.
   */
  private FarmingActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View farmingBreakView;

  private View farmingMoreView;

  private View farmingLinearLayoutView;

  @UiThread
  public FarmingActivity_ViewBinding(FarmingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmingActivity_ViewBinding(final FarmingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises an exception naming the field, so layout
    // changes surface when binding happens.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.faming_spinner, "field 'spinner'", NiceSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.faming_spinner2, "field 'spinner2'", NiceSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.faming_spinner3, "field 'spinner3'", NiceSpinner.class);
    target.farming_recyclerView = Utils.findRequiredViewAsType(source, R.id.farming_recyclerView, "field 'farming_recyclerView'", RecyclerView.class);
    target.faming_more_iv = Utils.findRequiredViewAsType(source, R.id.faming_more_iv, "field 'faming_more_iv'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // All three listeners call the same onClick. Adding a click target means a new case there as
    // well as a new lookup here.
    view = Utils.findRequiredView(source, R.id.farming_break, "method 'onClick'");
    farmingBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.farming_more, "method 'onClick'");
    farmingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.farming_linearLayout, "method 'onClick'");
    farmingLinearLayoutView = view;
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
    FarmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.farming_recyclerView = null;
    target.faming_more_iv = null;
    target.swipeRefreshLayout = null;

    farmingBreakView.setOnClickListener(null);
    farmingBreakView = null;
    farmingMoreView.setOnClickListener(null);
    farmingMoreView = null;
    farmingLinearLayoutView.setOnClickListener(null);
    farmingLinearLayoutView = null;
  }
}
