/*
 * Connects PickActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, and gives every clickable view a listener that forwards to the
 * activity's onClick. It keeps its own reference to each clickable view so that unbind can detach
 * those listeners and drop every reference to the activity. After unbind the activity's view
 * fields are null, and a second unbind throws.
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

public class PickActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private PickActivity target;

  /**
   * Held, like the other View fields, only so that unbind can remove that view's click listener.
   */
  private View galleryView;

  private View fieldView;

  private View typeView;

  private View type2View;

  private View startTimeView;

  private View endTimeView;

  private View buttonView;

  private View breakView;

  /**
   * Searches the window's decor view, so the content view must already be set, as PickActivity
   * does with setContentView before binding.
   */
  @UiThread
  public PickActivity_ViewBinding(PickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickActivity_ViewBinding(final PickActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has the wrong type, so a layout mismatch shows up at bind time.
    target.pick_field_tv = Utils.findRequiredViewAsType(source, R.id.pick_field_tv, "field 'pick_field_tv'", TextView.class);
    target.pick_type_tv = Utils.findRequiredViewAsType(source, R.id.pick_type_tv, "field 'pick_type_tv'", TextView.class);
    target.pick_type2_tv = Utils.findRequiredViewAsType(source, R.id.pick_type2_tv, "field 'pick_type2_tv'", TextView.class);
    target.pick_starttime_tv = Utils.findRequiredViewAsType(source, R.id.pick_starttime_tv, "field 'pick_starttime_tv'", TextView.class);
    target.pick_endtime_tv = Utils.findRequiredViewAsType(source, R.id.pick_endtime_tv, "field 'pick_endtime_tv'", TextView.class);
    // pick_gallery is both a field and a click target. It is looked up once, cast to ImageView for
    // the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.pick_gallery, "field 'pick_gallery' and method 'onClick'");
    target.pick_gallery = Utils.castView(view, R.id.pick_gallery, "field 'pick_gallery'", ImageView.class);
    galleryView = view;
    // The debouncing listener drops rapid repeated clicks and otherwise calls the single onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pick_staff_ed = Utils.findRequiredViewAsType(source, R.id.pick_staff_ed, "field 'pick_staff_ed'", EditText.class);
    target.pick_weight_ed = Utils.findRequiredViewAsType(source, R.id.pick_weight_ed, "field 'pick_weight_ed'", EditText.class);
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // The remaining clickable ids are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.pick_break, "method 'onClick'");
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_field, "method 'onClick'");
    fieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_type, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_type2, "method 'onClick'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_starttime, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_endtime, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Marked so that any override must call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    PickActivity target = this.target;
    // Fails fast on a second call instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any code that touches these views after unbind gets null.
    target.pick_field_tv = null;
    target.pick_type_tv = null;
    target.pick_type2_tv = null;
    target.pick_starttime_tv = null;
    target.pick_endtime_tv = null;
    target.pick_gallery = null;
    target.pick_staff_ed = null;
    target.pick_weight_ed = null;
    target.status = null;

    // Removing the listeners breaks the path from each view back to the activity.
    galleryView.setOnClickListener(null);
    galleryView = null;
    breakView.setOnClickListener(null);
    breakView = null;
    fieldView.setOnClickListener(null);
    fieldView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    type2View.setOnClickListener(null);
    type2View = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
