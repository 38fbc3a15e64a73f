/*
 * Fills MonitorActivity's four view fields from its layout and sends clicks on two more views to
 * its onClick. It keeps those two views so unbind can detach their listeners and then clear every
 * field.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  private View moreLayoutView;

  private View tabLinearLayout2View;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // With no source given, all ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.more_iv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'more_iv'", ImageView.class);
    // status is taken as a plain View, so no type check is made on it.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // more_relativeLayout and tabLinearLayout2 have no fields in the activity and are held here
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.more_relativeLayout, "method 'onClick'");
    moreLayoutView = view;
    // Both debouncing listeners pass on the clicked view, so onClick tells the two sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabLinearLayout2, "method 'onClick'");
    tabLinearLayout2View = view;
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
    MonitorActivity target = this.target;
    // target doubles as the bound flag: once the first call sets it to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.more_iv = null;
    target.status = null;

    // Listeners are removed before the references are dropped, after which clicks no longer reach
    // the activity.
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    tabLinearLayout2View.setOnClickListener(null);
    tabLinearLayout2View = null;
  }
}
