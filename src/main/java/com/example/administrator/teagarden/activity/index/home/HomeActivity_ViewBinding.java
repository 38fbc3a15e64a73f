/*
 * Connects HomeActivity's annotated fields and its onClick handler to views found under a root
 * view, and later disconnects them. The constructor looks up each id, casts the view where a field
 * needs a specific type, and installs a click listener that forwards to HomeActivity.onClick.
 * unbind undoes all of this, and it can run only once.
 */
package com.example.administrator.teagarden.activity.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.youth.banner.Banner;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View marqueeView;

  private View function1View;

  private View function2View;

  private View function3View;

  private View function4View;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);
    target.pointGroup = Utils.findRequiredViewAsType(source, R.id.point_group, "field 'pointGroup'", LinearLayout.class);
    target.home_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'home_recyclerView'", RecyclerView.class);
    // The marquee is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.home_marquee, "field 'home_marquee' and method 'onClick'");
    target.home_marquee = Utils.castView(view, R.id.home_marquee, "field 'home_marquee'", TextView.class);
    marqueeView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four shortcut views have no field in HomeActivity. They are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.home_function1, "method 'onClick'");
    function1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_function2, "method 'onClick'");
    function2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_function3, "method 'onClick'");
    function3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_function4, "method 'onClick'");
    function4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of running again. target is cleared first to mark the
    // bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_banner = null;
    target.pointGroup = null;
    target.home_recyclerView = null;
    target.home_marquee = null;

    marqueeView.setOnClickListener(null);
    marqueeView = null;
    function1View.setOnClickListener(null);
    function1View = null;
    function2View.setOnClickListener(null);
    function2View = null;
    function3View.setOnClickListener(null);
    function3View = null;
    function4View.setOnClickListener(null);
    function4View = null;
  }
}
