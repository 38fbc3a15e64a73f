/*
 * Connects the fertilizer screen's layout to FertilizerActivity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners, and every one forwards to the activity's single onClick(View), which tells the views
 * apart by id. unbind() reverses this by clearing the activity's fields and detaching every
 * listener, and it may run only once per binding. The views must already be in the given source
 * hierarchy when the constructor runs, because each lookup is required.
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

public class FertilizerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). Null afterwards marks the binding as cleared,
   * which is what unbind() checks.
   */
  private FertilizerActivity target;

  /**
   * Views that only take clicks are kept here, not on the activity, so that unbind() can detach
   * their listeners later. add_fertilizer_gallery is the one view that is both an activity field
   * and a click source.
   */
  private View viewFarmingFertilizerBreak;

  private View viewFertilizerTypef;

  private View viewFertilizerEndtime;

  private View viewFertilizerField;

  private View viewFertilizerType;

  private View viewFertilizerVarieties;

  private View viewFertilizerNum;

  private View viewFertilizerMode;

  private View viewAddFertilizerButton;

  private View viewFertilizerStarttime;

  private View viewAddFertilizerGallery;

  @UiThread
  public FertilizerActivity_ViewBinding(FertilizerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FertilizerActivity_ViewBinding(final FertilizerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here, when binding, rather than later.
    target.fertilizer_listView = Utils.findRequiredViewAsType(source, R.id.fertilizer_listview, "field 'fertilizer_listView'", MeasureListView.class);
    target.fertilizer_field_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_field_tv, "field 'fertilizer_field_tv'", TextView.class);
    target.fertilizer_varieties_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_varieties_tv, "field 'fertilizer_varieties_tv'", TextView.class);
    target.fertilizer_staff_ed = Utils.findRequiredViewAsType(source, R.id.fertilizer_staff_ed, "field 'fertilizer_staff_ed'", EditText.class);
    target.fertilizer_type_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_type_tv, "field 'fertilizer_type_tv'", TextView.class);
    target.fertilizer_starttime_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_starttime_tv, "field 'fertilizer_starttime_tv'", TextView.class);
    target.fertilizer_endtime_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_endtime_tv, "field 'fertilizer_endtime_tv'", TextView.class);
    target.fertilizer_mode_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_mode_tv, "field 'fertilizer_mode_tv'", TextView.class);
    target.fertilizer_typef_tv = Utils.findRequiredViewAsType(source, R.id.fertilizer_typef_tv, "field 'fertilizer_typef_tv'", TextView.class);
    // The gallery view is found once and then cast, so the same View instance is stored in the
    // activity field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.add_fertilizer_gallery, "field 'add_fertilizer_gallery' and method 'onClick'");
    target.add_fertilizer_gallery = Utils.castView(view, R.id.add_fertilizer_gallery, "field 'add_fertilizer_gallery'", ImageView.class);
    viewAddFertilizerGallery = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted back on the main thread. Rapid double taps across any of these views
    // therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // status is bound as a plain View, with no type check and no listener.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // From here on the views only need clicks, so none is stored on the activity. They all share
    // one onClick, so adding a view here also means adding a case for its id there.
    view = Utils.findRequiredView(source, R.id.farming_fertilizer_break, "method 'onClick'");
    viewFarmingFertilizerBreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_field, "method 'onClick'");
    viewFertilizerField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_varieties, "method 'onClick'");
    viewFertilizerVarieties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_type, "method 'onClick'");
    viewFertilizerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_starttime, "method 'onClick'");
    viewFertilizerStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_endtime, "method 'onClick'");
    viewFertilizerEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_mode, "method 'onClick'");
    viewFertilizerMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_typef, "method 'onClick'");
    viewFertilizerTypef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizer_num, "method 'onClick'");
    viewFertilizerNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fertilizer_button, "method 'onClick'");
    viewAddFertilizerButton = view;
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
    FertilizerActivity target = this.target;
    // A second unbind() throws instead of passing silently, because the first call already set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected after the activity is gone.
    // Activity code that touches these fields after unbind() will find null.
    target.fertilizer_listView = null;
    target.fertilizer_field_tv = null;
    target.fertilizer_varieties_tv = null;
    target.fertilizer_staff_ed = null;
    target.fertilizer_type_tv = null;
    target.fertilizer_starttime_tv = null;
    target.fertilizer_endtime_tv = null;
    target.fertilizer_mode_tv = null;
    target.fertilizer_typef_tv = null;
    target.add_fertilizer_gallery = null;
    target.status = null;

    // Each listener captures target. Removing it stops a view that is still held elsewhere from
    // keeping the activity alive or calling onClick after unbind.
    viewAddFertilizerGallery.setOnClickListener(null);
    viewAddFertilizerGallery = null;
    viewFarmingFertilizerBreak.setOnClickListener(null);
    viewFarmingFertilizerBreak = null;
    viewFertilizerField.setOnClickListener(null);
    viewFertilizerField = null;
    viewFertilizerVarieties.setOnClickListener(null);
    viewFertilizerVarieties = null;
    viewFertilizerType.setOnClickListener(null);
    viewFertilizerType = null;
    viewFertilizerStarttime.setOnClickListener(null);
    viewFertilizerStarttime = null;
    viewFertilizerEndtime.setOnClickListener(null);
    viewFertilizerEndtime = null;
    viewFertilizerMode.setOnClickListener(null);
    viewFertilizerMode = null;
    viewFertilizerTypef.setOnClickListener(null);
    viewFertilizerTypef = null;
    viewFertilizerNum.setOnClickListener(null);
    viewFertilizerNum = null;
    viewAddFertilizerButton.setOnClickListener(null);
    viewAddFertilizerButton = null;
  }
}
