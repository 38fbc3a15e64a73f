/*
 * Connects AddPlantItemActivity's annotated fields and its click handler to views in the layout,
 * and undoes that in unbind. The constructor looks up each view by id in the source view and
 * assigns it into the activity's fields. It also routes clicks on the back button to the
 * activity's onClick. unbind nulls the same fields and detaches the listener. The one-argument
 * constructor uses the window's decor view as the source, so it must run after setContentView.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class AddPlantItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AddPlantItemActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View plantItemBreakView;

  @UiThread
  public AddPlantItemActivity_ViewBinding(AddPlantItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlantItemActivity_ViewBinding(final AddPlantItemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, rather than leaving the field null.
    target.plantItem_field_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_field_tv, "field 'plantItem_field_tv'", TextView.class);
    target.plantItem_quality_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_quality_tv, "field 'plantItem_quality_tv'", TextView.class);
    target.plantItem_varieties_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_varieties_tv, "field 'plantItem_varieties_tv'", TextView.class);
    target.plantItem_year_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_year_tv, "field 'plantItem_year_tv'", TextView.class);
    target.plantItem_area_et = Utils.findRequiredViewAsType(source, R.id.plantItem_area_et, "field 'plantItem_area_et'", TextView.class);
    target.plantItem_staff_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_staff_tv, "field 'plantItem_staff_tv'", TextView.class);
    target.plantItem_type_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_type_tv, "field 'plantItem_type_tv'", TextView.class);
    target.plantItem_starttime_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_starttime_tv, "field 'plantItem_starttime_tv'", TextView.class);
    target.plantItem_endtime_tv = Utils.findRequiredViewAsType(source, R.id.plantItem_endtime_tv, "field 'plantItem_endtime_tv'", TextView.class);
    target.add_plant_gallery = Utils.findRequiredViewAsType(source, R.id.add_plant_gallery, "field 'add_plant_gallery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.plant_item_break, "method 'onClick'");
    plantItemBreakView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onClick, so a
    // quick double tap reaches onClick once.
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
    AddPlantItemActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plantItem_field_tv = null;
    target.plantItem_quality_tv = null;
    target.plantItem_varieties_tv = null;
    target.plantItem_year_tv = null;
    target.plantItem_area_et = null;
    target.plantItem_staff_tv = null;
    target.plantItem_type_tv = null;
    target.plantItem_starttime_tv = null;
    target.plantItem_endtime_tv = null;
    target.add_plant_gallery = null;

    plantItemBreakView.setOnClickListener(null);
    plantItemBreakView = null;
  }
}
