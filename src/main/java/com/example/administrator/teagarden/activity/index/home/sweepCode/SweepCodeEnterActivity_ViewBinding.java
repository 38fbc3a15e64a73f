/*
 * Connects SweepCodeEnterActivity's annotated fields and its back-button click handler to the
 * views of its layout, and releases them in unbind. The constructor looks each view up by id under
 * a source view and assigns it to the activity. unbind clears those fields and the click listener,
 * and may run only once.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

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

public class SweepCodeEnterActivity_ViewBinding implements Unbinder {
  private SweepCodeEnterActivity target;

  private View breakView;

  /**
   * With only the activity given, the window's decor view serves as the root for every lookup.
   */
  @UiThread
  public SweepCodeEnterActivity_ViewBinding(SweepCodeEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepCodeEnterActivity_ViewBinding(final SweepCodeEnterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sweepcode_more_spinner, "field 'spinner'", NiceSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.sweepcode_more_spinner2, "field 'spinner2'", NiceSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.sweepcode_more_spinner3, "field 'spinner3'", NiceSpinner.class);
    target.sweepcode_more_recyclerView = Utils.findRequiredViewAsType(source, R.id.sweepcode_more_recyclerView, "field 'sweepcode_more_recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sweepcode_more_break, "method 'onClick'");
    breakView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepCodeEnterActivity target = this.target;
    // The first call nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.sweepcode_more_recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener means the view no longer holds the anonymous listener that references
    // the activity.
    breakView.setOnClickListener(null);
    breakView = null;
  }
}
