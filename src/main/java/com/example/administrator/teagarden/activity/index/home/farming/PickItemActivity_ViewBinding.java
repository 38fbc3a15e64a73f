/*
 * Connects PickItemActivity to its layout. The constructor finds the eight display views by id,
 * stores them in the activity, and routes clicks on the back view to the activity's onClick.
 * unbind reverses this once by nulling those views and removing the back listener; a second call
 * throws.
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

public class PickItemActivity_ViewBinding implements Unbinder {
  private PickItemActivity target;

  private View breakView;

  /**
   * Searches the window's decor view, so the content view must be set first, as onCreate does.
   */
  @UiThread
  public PickItemActivity_ViewBinding(PickItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickItemActivity_ViewBinding(final PickItemActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception naming the field, so a layout mismatch
    // shows up as soon as binding runs.
    target.pickItem_field_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_field_tv, "field 'pickItem_field_tv'", TextView.class);
    target.pickItem_weight_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_weight_tv, "field 'pickItem_weight_tv'", TextView.class);
    target.pickItem_varieties_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_varieties_tv, "field 'pickItem_varieties_tv'", TextView.class);
    target.pickItem_staff_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_staff_tv, "field 'pickItem_staff_tv'", TextView.class);
    target.pickItem_type_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_type_tv, "field 'pickItem_type_tv'", TextView.class);
    target.pickItem_starttime_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_starttime_tv, "field 'pickItem_starttime_tv'", TextView.class);
    target.pickItem_endtime_tv = Utils.findRequiredViewAsType(source, R.id.pickItem_endtime_tv, "field 'pickItem_endtime_tv'", TextView.class);
    target.pick_gallery = Utils.findRequiredViewAsType(source, R.id.pick_gallery, "field 'pick_gallery'", ImageView.class);
    // The back view is only a click target; keeping it in breakView lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.pick_item_break, "method 'onClick'");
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
    PickItemActivity target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickItem_field_tv = null;
    target.pickItem_weight_tv = null;
    target.pickItem_varieties_tv = null;
    target.pickItem_staff_tv = null;
    target.pickItem_type_tv = null;
    target.pickItem_starttime_tv = null;
    target.pickItem_endtime_tv = null;
    target.pick_gallery = null;

    breakView.setOnClickListener(null);
    breakView = null;
  }
}
