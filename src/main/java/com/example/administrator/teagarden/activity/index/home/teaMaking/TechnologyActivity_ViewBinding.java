/*
 * Connects TechnologyActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's fields, and sets click listeners on the seven clickable ids, all
 * forwarding to target.onClick, which tells them apart by view id. The clickable views are kept in
 * their own fields so unbind can detach the listeners later. unbind clears every view field and
 * listener and can succeed only once; a second call throws IllegalStateException.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.TechnologyStatusView;

/**
 * Holds the bound activity and the seven clickable views until unbind.
 */
public class TechnologyActivity_ViewBinding implements Unbinder {
  private TechnologyActivity target;

  private View viewBreak;

  private View viewField;

  private View viewType;

  private View viewLevel;

  private View viewTypef;

  private View viewTime;

  private View viewButton;

  @UiThread
  public TechnologyActivity_ViewBinding(TechnologyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnologyActivity_ViewBinding(final TechnologyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.technology_breakTv = Utils.findRequiredViewAsType(source, R.id.technology_breakTv, "field 'technology_breakTv'", TextView.class);
    target.technology_field_tv = Utils.findRequiredViewAsType(source, R.id.technology_field_tv, "field 'technology_field_tv'", TextView.class);
    target.technology_type_tv = Utils.findRequiredViewAsType(source, R.id.technology_type_tv, "field 'technology_type_tv'", TextView.class);
    target.technology_Level_tv = Utils.findRequiredViewAsType(source, R.id.technology_Level_tv, "field 'technology_Level_tv'", TextView.class);
    target.technology_typef_tv = Utils.findRequiredViewAsType(source, R.id.technology_typef_tv, "field 'technology_typef_tv'", TextView.class);
    target.technology_time_tv = Utils.findRequiredViewAsType(source, R.id.technology_time_tv, "field 'technology_time_tv'", TextView.class);
    target.technology_teagreen_ed = Utils.findRequiredViewAsType(source, R.id.technology_teagreen_ed, "field 'technology_teagreen_ed'", EditText.class);
    target.machimning_ed = Utils.findRequiredViewAsType(source, R.id.technology_machimning_ed, "field 'machimning_ed'", EditText.class);
    target.technology_tea_ed = Utils.findRequiredViewAsType(source, R.id.technology_tea_ed, "field 'technology_tea_ed'", EditText.class);
    target.statusTechnology = Utils.findRequiredViewAsType(source, R.id.status_technology, "field 'statusTechnology'", TechnologyStatusView.class);
    target.rvTechnologySelected = Utils.findRequiredViewAsType(source, R.id.rv_technology_selected, "field 'rvTechnologySelected'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Only a plain View is needed here, so no cast is checked.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // The same local is reused for each clickable view, while a dedicated field keeps each one for
    // unbind.
    view = Utils.findRequiredView(source, R.id.technology_break, "method 'onClick'");
    viewBreak = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_field, "method 'onClick'");
    viewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_Level, "method 'onClick'");
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_typef, "method 'onClick'");
    viewTypef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_time, "method 'onClick'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_button, "method 'onClick'");
    viewButton = view;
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
    TechnologyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call hits the check above.
    this.target = null;

    target.technology_breakTv = null;
    target.technology_field_tv = null;
    target.technology_type_tv = null;
    target.technology_Level_tv = null;
    target.technology_typef_tv = null;
    target.technology_time_tv = null;
    target.technology_teagreen_ed = null;
    target.machimning_ed = null;
    target.technology_tea_ed = null;
    target.statusTechnology = null;
    target.rvTechnologySelected = null;
    target.viewPager = null;
    target.status = null;

    // Removing the listeners drops their references to target along with the view fields.
    viewBreak.setOnClickListener(null);
    viewBreak = null;
    viewField.setOnClickListener(null);
    viewField = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    viewTypef.setOnClickListener(null);
    viewTypef = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
