/*
 * Binds FertilizerItemActivity's eight detail text views, its image view and its dosage list from
 * the layout. It also forwards clicks on the back view to the activity's onClick(View). unbind()
 * nulls those fields and removes the listener, and it may be called only once.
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
import com.example.administrator.teagarden.view.MeasureListView;

public class FertilizerItemActivity_ViewBinding implements Unbinder {
  private FertilizerItemActivity target;

  private View viewFertilizerItemBreak;

  @UiThread
  public FertilizerItemActivity_ViewBinding(FertilizerItemActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FertilizerItemActivity_ViewBinding(final FertilizerItemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is not of the given type. The image view here is only a field and gets no listener.
    target.fertilizerItem_field_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_field_tv, "field 'fertilizerItem_field_tv'", TextView.class);
    target.fertilizerItem_varieties_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_varieties_tv, "field 'fertilizerItem_varieties_tv'", TextView.class);
    target.fertilizerItem_staff_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_staff_tv, "field 'fertilizerItem_staff_tv'", TextView.class);
    target.fertilizerItem_type_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_type_tv, "field 'fertilizerItem_type_tv'", TextView.class);
    target.fertilizerItem_starttime_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_starttime_tv, "field 'fertilizerItem_starttime_tv'", TextView.class);
    target.fertilizerItem_endtime_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_endtime_tv, "field 'fertilizerItem_endtime_tv'", TextView.class);
    target.fertilizerItem_mode_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_mode_tv, "field 'fertilizerItem_mode_tv'", TextView.class);
    target.fertilizerItem_typef_tv = Utils.findRequiredViewAsType(source, R.id.fertilizerItem_typef_tv, "field 'fertilizerItem_typef_tv'", TextView.class);
    target.add_fertilizer_gallery = Utils.findRequiredViewAsType(source, R.id.add_fertilizer_gallery, "field 'add_fertilizer_gallery'", ImageView.class);
    target.fertilizer_listView = Utils.findRequiredViewAsType(source, R.id.fertilizer_listview, "field 'fertilizer_listView'", MeasureListView.class);
    // The back view is not an activity field. It is kept in viewFertilizerItemBreak only so that
    // unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.fertilizer_item_break, "method 'onClick'");
    viewFertilizerItemBreak = view;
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
    FertilizerItemActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's request listener writes to these fields, so it must not run after this point.
    target.fertilizerItem_field_tv = null;
    target.fertilizerItem_varieties_tv = null;
    target.fertilizerItem_staff_tv = null;
    target.fertilizerItem_type_tv = null;
    target.fertilizerItem_starttime_tv = null;
    target.fertilizerItem_endtime_tv = null;
    target.fertilizerItem_mode_tv = null;
    target.fertilizerItem_typef_tv = null;
    target.add_fertilizer_gallery = null;
    target.fertilizer_listView = null;

    // Removing the listener drops the reference to target that the view holds through it.
    viewFertilizerItemBreak.setOnClickListener(null);
    viewFertilizerItemBreak = null;
  }
}
