/*
 * Butter Knife binding for AddPlantActivity, built by ButterKnife.bind(this) in onCreate. The
 * constructor looks up each annotated view in the source view and assigns it to the activity's
 * field. It also attaches a DebouncingOnClickListener to every clickable id, and each listener
 * forwards to the activity's single onClick, which switches on the view id. Clickable views are
 * kept in fields so that unbind can detach their listeners. unbind nulls both the activity's
 * fields and its own references, and works only once.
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

public class AddPlantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private AddPlantActivity target;

  /**
   * Each clickable-view field is kept only so unbind can remove the listener from it.
   */
  private View galleryView;

  private View breakView;

  private View fieldView;

  private View qualityView;

  private View varietiesView;

  private View yearView;

  private View typeView;

  private View startTimeView;

  private View endTimeView;

  private View buttonView;

  @UiThread
  public AddPlantActivity_ViewBinding(AddPlantActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlantActivity_ViewBinding(final AddPlantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string goes into that exception's message.
    target.addPlant_field_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_field_tv, "field 'addPlant_field_tv'", TextView.class);
    target.addPlant_quality_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_quality_tv, "field 'addPlant_quality_tv'", TextView.class);
    target.addPlant_varieties_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_varieties_tv, "field 'addPlant_varieties_tv'", TextView.class);
    target.addPlant_year_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_year_tv, "field 'addPlant_year_tv'", TextView.class);
    target.farming_addPlant_area_et = Utils.findRequiredViewAsType(source, R.id.farming_addPlant_area_et, "field 'farming_addPlant_area_et'", EditText.class);
    target.farming_addPlant_staff_et = Utils.findRequiredViewAsType(source, R.id.farming_addPlant_staff_et, "field 'farming_addPlant_staff_et'", EditText.class);
    target.addPlant_type_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_type_tv, "field 'addPlant_type_tv'", TextView.class);
    target.addPlant_starttime_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_starttime_tv, "field 'addPlant_starttime_tv'", TextView.class);
    target.addPlant_endtime_tv = Utils.findRequiredViewAsType(source, R.id.addPlant_endtime_tv, "field 'addPlant_endtime_tv'", TextView.class);
    // The gallery image is both a bound field and a click target, so it is found once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.add_plant_gallery, "field 'add_plant_gallery' and method 'onClick'");
    target.add_plant_gallery = Utils.castView(view, R.id.add_plant_gallery, "field 'add_plant_gallery'", ImageView.class);
    galleryView = view;
    // Butter Knife's debouncing listener ignores further clicks arriving before its reset runs, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // The back view only needs a click handler, so it is looked up without being stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.farming_addplant_break, "method 'onClick'");
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_field, "method 'onClick'");
    fieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_quality, "method 'onClick'");
    qualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_varieties, "method 'onClick'");
    varietiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_year, "method 'onClick'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_type, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_starttime, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlant_endtime, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button gets the same debouncing, which helps keep a double tap from sending the
    // record twice.
    view = Utils.findRequiredView(source, R.id.add_plant_button, "method 'onClick'");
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
    AddPlantActivity target = this.target;
    // A second call throws instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlant_field_tv = null;
    target.addPlant_quality_tv = null;
    target.addPlant_varieties_tv = null;
    target.addPlant_year_tv = null;
    target.farming_addPlant_area_et = null;
    target.farming_addPlant_staff_et = null;
    target.addPlant_type_tv = null;
    target.addPlant_starttime_tv = null;
    target.addPlant_endtime_tv = null;
    target.add_plant_gallery = null;
    target.status = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    galleryView.setOnClickListener(null);
    galleryView = null;
    breakView.setOnClickListener(null);
    breakView = null;
    fieldView.setOnClickListener(null);
    fieldView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
    varietiesView.setOnClickListener(null);
    varietiesView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
