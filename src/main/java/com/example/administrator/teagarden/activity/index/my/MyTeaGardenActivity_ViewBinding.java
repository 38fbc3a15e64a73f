/*
 * Binds MyTeaGardenActivity's nine view fields and four click targets from a root view, and clears
 * them on unbind. Plain fields are fetched by id and type. add_tea_garden and add_mountain are
 * stored as fields and also get listeners, while modify_tea_garden and back get listeners only.
 * Every click goes through a debouncing listener to the activity's onClick, which switches on the
 * view id. Each view with a listener is kept here so unbind can detach it, and unbind fails if it
 * is called twice.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.pelvolix.refresh_view.PullToRefreshView;

public class MyTeaGardenActivity_ViewBinding implements Unbinder {
  private MyTeaGardenActivity target;

  private View addMountainView;

  private View addTeaGardenView;

  private View modifyTeaGardenView;

  private View backView;

  @UiThread
  public MyTeaGardenActivity_ViewBinding(MyTeaGardenActivity target) {
    // The decor view is the search root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeaGardenActivity_ViewBinding(final MyTeaGardenActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is absent, so a layout
    // change that drops a view shows up here.
    target.hasData = Utils.findRequiredViewAsType(source, R.id.has_data, "field 'hasData'", ViewGroup.class);
    target.noneData = Utils.findRequiredViewAsType(source, R.id.none_data, "field 'noneData'", ViewGroup.class);
    target.teaGardenName = Utils.findRequiredViewAsType(source, R.id.teagarden_name, "field 'teaGardenName'", AppCompatTextView.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", AppCompatTextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", AppCompatTextView.class);
    target.mountainInfoDisplay = Utils.findRequiredViewAsType(source, R.id.mountain_info_display, "field 'mountainInfoDisplay'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", PullToRefreshView.class);
    // Found once as a plain View so the same reference can be cast for the field and also kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.add_tea_garden, "field 'addTeaGarden' and method 'onClick'");
    target.addTeaGarden = Utils.castView(view, R.id.add_tea_garden, "field 'addTeaGarden'", AppCompatButton.class);
    addTeaGardenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_mountain, "field 'add_mountain' and method 'onClick'");
    target.add_mountain = Utils.castView(view, R.id.add_mountain, "field 'add_mountain'", ImageView.class);
    addMountainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_tea_garden, "method 'onClick'");
    modifyTeaGardenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    MyTeaGardenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.hasData = null;
    target.noneData = null;
    target.teaGardenName = null;
    target.host = null;
    target.area = null;
    target.mountainInfoDisplay = null;
    target.mRefreshView = null;
    target.addTeaGarden = null;
    target.add_mountain = null;

    // Removing the listeners drops their references back to the activity.
    addTeaGardenView.setOnClickListener(null);
    addTeaGardenView = null;
    addMountainView.setOnClickListener(null);
    addMountainView = null;
    modifyTeaGardenView.setOnClickListener(null);
    modifyTeaGardenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
