/*
 * ButterKnife view binding for TechnologyDetailsActivity. The constructor finds each bound view in
 * the given root, writes it into the activity's fields and routes the save and back buttons to the
 * activity's onClick; unbind undoes all of this. The one-argument form uses the window's decor
 * view as root, so it only works after setContentView. Both listeners are debouncing, so a fast
 * second tap is dropped rather than delivered as a second save.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.TechnologyStatusView;

public class TechnologyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private TechnologyDetailsActivity target;

  /**
   * Kept only so unbind can detach its listener, because the back view has no field in the
   * activity.
   */
  private View breakView;

  private View buttonView;

  @UiThread
  public TechnologyDetailsActivity_ViewBinding(TechnologyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnologyDetailsActivity_ViewBinding(final TechnologyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type. The layout and the annotated fields must therefore match.
    target.technology_details_field_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_field_tv, "field 'technology_details_field_tv'", TextView.class);
    target.technology_details_type_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_type_tv, "field 'technology_details_type_tv'", TextView.class);
    target.technology_details_teagreen_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_teagreen_tv, "field 'technology_details_teagreen_tv'", TextView.class);
    target.technology_details_machimning_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_machimning_tv, "field 'technology_details_machimning_tv'", TextView.class);
    target.technology_details_Level_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_Level_tv, "field 'technology_details_Level_tv'", TextView.class);
    target.technology_details_typef_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_typef_tv, "field 'technology_details_typef_tv'", TextView.class);
    target.technology_details_time_tv = Utils.findRequiredViewAsType(source, R.id.technology_details_time_tv, "field 'technology_details_time_tv'", TextView.class);
    target.technology_details_tea_et = Utils.findRequiredViewAsType(source, R.id.technology_details_tea_et, "field 'technology_details_tea_et'", EditText.class);
    // The save button is both a bound field and a click source, so it is looked up once and then
    // cast; the message names both uses.
    view = Utils.findRequiredView(source, R.id.technology_details_button, "field 'technology_details_button' and method 'onClick'");
    target.technology_details_button = Utils.castView(view, R.id.technology_details_button, "field 'technology_details_button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusTechnology = Utils.findRequiredViewAsType(source, R.id.status_technology, "field 'statusTechnology'", TechnologyStatusView.class);
    target.rvTechnologySelected = Utils.findRequiredViewAsType(source, R.id.rv_technology_selected, "field 'rvTechnologySelected'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Bound as a plain View because the activity only passes it to BarUtils to colour the status
    // bar.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // Only the click is bound here; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.technology_details_break, "method 'onClick'");
    breakView = view;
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
    TechnologyDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.technology_details_field_tv = null;
    target.technology_details_type_tv = null;
    target.technology_details_teagreen_tv = null;
    target.technology_details_machimning_tv = null;
    target.technology_details_Level_tv = null;
    target.technology_details_typef_tv = null;
    target.technology_details_time_tv = null;
    target.technology_details_tea_et = null;
    target.technology_details_button = null;
    target.statusTechnology = null;
    target.rvTechnologySelected = null;
    target.viewPager = null;
    target.status = null;

    // Removing the listeners stops the views from holding the anonymous classes that captured the
    // old target.
    buttonView.setOnClickListener(null);
    buttonView = null;
    breakView.setOnClickListener(null);
    breakView = null;
  }
}
