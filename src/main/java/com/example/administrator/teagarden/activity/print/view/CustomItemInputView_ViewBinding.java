/*
 * Binds the four child views of a CustomItemInputView into its fields by id. The one-argument
 * constructor searches the view's own children. unbind clears those fields and the stored target,
 * and throws IllegalStateException if it is called a second time.
 */
package com.example.administrator.teagarden.activity.print.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class CustomItemInputView_ViewBinding implements Unbinder {
  private CustomItemInputView target;

  @UiThread
  public CustomItemInputView_ViewBinding(CustomItemInputView target) {
    this(target, target);
  }

  @UiThread
  public CustomItemInputView_ViewBinding(CustomItemInputView target, View source) {
    this.target = target;

    // A required lookup fails here if the layout lacks the id or the view has another type, rather
    // than later when the field is used.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", AppCompatTextView.class);
    target.etRightText = Utils.findRequiredViewAsType(source, R.id.et_right_text, "field 'etRightText'", AppCompatEditText.class);
    target.tvRightUnit = Utils.findRequiredViewAsType(source, R.id.tv_right_unit, "field 'tvRightUnit'", AppCompatTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomItemInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvLeftText = null;
    target.etRightText = null;
    target.tvRightUnit = null;
    target.divider = null;
  }
}
