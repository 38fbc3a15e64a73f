/*
 * Binds the four child views of a CustomItemView into its fields by id, and the one-argument
 * constructor searches the view's own children. unbind nulls those fields and the stored target.
 * It throws IllegalStateException if called after the bindings are already cleared.
 */
package com.example.administrator.teagarden.activity.print.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class CustomItemView_ViewBinding implements Unbinder {
  private CustomItemView target;

  @UiThread
  public CustomItemView_ViewBinding(CustomItemView target) {
    this(target, target);
  }

  @UiThread
  public CustomItemView_ViewBinding(CustomItemView target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", AppCompatTextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    // The divider is kept as a plain View, so no type cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.tvRightText = null;
    target.ivRight = null;
    target.divider = null;
  }
}
