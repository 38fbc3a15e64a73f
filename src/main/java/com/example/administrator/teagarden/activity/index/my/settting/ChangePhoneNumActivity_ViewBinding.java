/*
 * Connects a ChangePhoneNumActivity to its views. The constructor finds the number and code fields
 * and the get-code, back and save views in the given root. It stores the views the activity keeps
 * as fields and sends all three clicks to its OnClick. unbind clears those fields and listeners
 * exactly once.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  private View getCodeView;

  private View backView;

  private View saveView;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    // Falls back to the window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", AppCompatEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", AppCompatEditText.class);
    // The get-code view is looked up once and used twice. It is cast to AppCompatTextView for the
    // activity's field, which the countdown timer receives, and it is given the click listener.
    // The description string names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'OnClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", AppCompatTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumActivity target = this.target;
    // Nulling target first makes any later unbind throw, so fields and listeners are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPhone = null;
    target.code = null;
    target.getCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
