/*
 * Connects UavActivity's bound fields and click handler to views found under a layout root. The
 * constructor looks up each required view by id, casts where a field needs a specific type, and
 * sends clicks from ten views to target.onClick through debouncing listeners while keeping
 * references to those views. unbind reverses this: it clears the target's fields, detaches each
 * listener, and throws if it is called a second time.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.view.MeasureListView;

public class UavActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private UavActivity target;

  /**
   * These click-source views are held only so unbind can remove their listeners.
   */
  private View breakView;

  private View fieldView;

  private View varietiesView;

  private View typeView;

  private View startTimeView;

  private View endTimeView;

  private View typefView;

  private View numView;

  private View buttonView;

  private View galleryView;

  @UiThread
  public UavActivity_ViewBinding(UavActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UavActivity_ViewBinding(final UavActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or the view has the wrong
    // type.
    target.uav_listview = Utils.findRequiredViewAsType(source, R.id.uav_listview, "field 'uav_listview'", MeasureListView.class);
    target.uav_field_tv = Utils.findRequiredViewAsType(source, R.id.uav_field_tv, "field 'uav_field_tv'", TextView.class);
    target.uav_varieties_tv = Utils.findRequiredViewAsType(source, R.id.uav_varieties_tv, "field 'uav_varieties_tv'", TextView.class);
    target.uva_staff_ed = Utils.findRequiredViewAsType(source, R.id.uva_staff_ed, "field 'uva_staff_ed'", EditText.class);
    target.uva_type_tv = Utils.findRequiredViewAsType(source, R.id.uva_type_tv, "field 'uva_type_tv'", TextView.class);
    target.uav_starttime_tv = Utils.findRequiredViewAsType(source, R.id.uav_starttime_tv, "field 'uav_starttime_tv'", TextView.class);
    target.uav_endtime_tv = Utils.findRequiredViewAsType(source, R.id.uav_endtime_tv, "field 'uav_endtime_tv'", TextView.class);
    target.uva_typef_tv = Utils.findRequiredViewAsType(source, R.id.uva_typef_tv, "field 'uva_typef_tv'", TextView.class);
    target.uva_num_tv = Utils.findRequiredViewAsType(source, R.id.uva_num_tv, "field 'uva_num_tv'", TextView.class);
    // uva_gallery is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.uva_gallery, "field 'uva_gallery' and method 'onClick'");
    target.uva_gallery = Utils.castView(view, R.id.uva_gallery, "field 'uva_gallery'", ImageView.class);
    galleryView = view;
    // The debouncing listener drops a click that follows another too closely, which keeps a double
    // tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // status needs no cast because the activity holds it as a plain View.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // The remaining views are bound only for clicks, so no field of the target is set.
    view = Utils.findRequiredView(source, R.id.farming_uav_break, "method 'onClick'");
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uav_field, "method 'onClick'");
    fieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uav_varieties, "method 'onClick'");
    varietiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uva_type, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uav_starttime, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uav_endtime, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uva_typef, "method 'onClick'");
    typefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uva_num, "method 'onClick'");
    numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uva_button, "method 'onClick'");
    buttonView = view;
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
    UavActivity target = this.target;
    // Clearing target first means any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uav_listview = null;
    target.uav_field_tv = null;
    target.uav_varieties_tv = null;
    target.uva_staff_ed = null;
    target.uva_type_tv = null;
    target.uav_starttime_tv = null;
    target.uav_endtime_tv = null;
    target.uva_typef_tv = null;
    target.uva_num_tv = null;
    target.uva_gallery = null;
    target.status = null;

    // Removing the listeners drops their references to the target, so the views no longer reach
    // the activity.
    galleryView.setOnClickListener(null);
    galleryView = null;
    breakView.setOnClickListener(null);
    breakView = null;
    fieldView.setOnClickListener(null);
    fieldView = null;
    varietiesView.setOnClickListener(null);
    varietiesView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    typefView.setOnClickListener(null);
    typefView = null;
    numView.setOnClickListener(null);
    numView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
