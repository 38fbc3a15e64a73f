/*
 * Binds FertilizerAddActivity's name label and quantity field from the layout. It routes the back,
 * name-picker and confirm views to the activity's onClick(View), and unbind() clears all of this
 * once.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class FertilizerAddActivity_ViewBinding implements Unbinder {
  private FertilizerAddActivity target;

  private View viewFertilizerItemBreak;

  private View viewItemFertilizerName;

  private View viewItemFertilizerButton;

  @UiThread
  public FertilizerAddActivity_ViewBinding(FertilizerAddActivity target) {
    // Searches from the decor view, so the activity must set its content view before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FertilizerAddActivity_ViewBinding(final FertilizerAddActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException if either id is missing or has the wrong view
    // type, so the layout must keep both views.
    target.edit_fertilizer_num = Utils.findRequiredViewAsType(source, R.id.item_fertilizer_num, "field 'edit_fertilizer_num'", EditText.class);
    target.item_fertilizer_name_value = Utils.findRequiredViewAsType(source, R.id.item_fertilizer_name_value, "field 'item_fertilizer_name_value'", TextView.class);
    // These three views only feed clicks, so they are kept here for unbind() rather than on the
    // activity.
    view = Utils.findRequiredView(source, R.id.fertilizer_item_break, "method 'onClick'");
    viewFertilizerItemBreak = view;
    // The debounced listener lets one click through per main-thread frame across all bound views,
    // so a double tap on confirm cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fertilizer_name, "method 'onClick'");
    viewItemFertilizerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fertilizer_button, "method 'onClick'");
    viewItemFertilizerButton = view;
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
    FertilizerAddActivity target = this.target;
    // Calling unbind() twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_fertilizer_num = null;
    target.item_fertilizer_name_value = null;

    // Detaching the listeners drops their reference to target, so views that are still held cannot
    // call into a finished activity.
    viewFertilizerItemBreak.setOnClickListener(null);
    viewFertilizerItemBreak = null;
    viewItemFertilizerName.setOnClickListener(null);
    viewItemFertilizerName = null;
    viewItemFertilizerButton.setOnClickListener(null);
    viewItemFertilizerButton = null;
  }
}
