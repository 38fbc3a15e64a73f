/*
 * Binds the views of TeaMakingActivity by id and sends clicks on the more icon and the back button
 * to its onClick, through debouncing listeners. The one-argument constructor searches the window's
 * decor view. unbind clears the activity's view fields and both listeners, and can succeed only
 * once.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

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

public class TeaMakingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private TeaMakingActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View moreIconView;

  private View backView;

  @UiThread
  public TeaMakingActivity_ViewBinding(TeaMakingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaMakingActivity_ViewBinding(TeaMakingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type; the quoted
    // text names the field in that error.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.teamaking_spinner, "field 'spinner'", NiceSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.teamaking_spinner2, "field 'spinner2'", NiceSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.teamaking_spinner3, "field 'spinner3'", NiceSpinner.class);
    target.teamaking_recyclerView = Utils.findRequiredViewAsType(source, R.id.teamaking_recyclerView, "field 'teamaking_recyclerView'", RecyclerView.class);
    // One lookup serves both the teamaking_more_iv field and the click handler, so the same view
    // is cast and also given the listener.
    view = Utils.findRequiredView(source, R.id.teamaking_more_iv, "field 'teamaking_more_iv' and method 'onClick'");
    target.teamaking_more_iv = Utils.castView(view, R.id.teamaking_more_iv, "field 'teamaking_more_iv'", ImageView.class);
    moreIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.teamaking_break, "method 'onClick'");
    backView = view;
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
    TeaMakingActivity target = this.target;
    // A second call throws here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.teamaking_recyclerView = null;
    target.teamaking_more_iv = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their hold on the activity, which each doClick captured through
    // target.
    moreIconView.setOnClickListener(null);
    moreIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
