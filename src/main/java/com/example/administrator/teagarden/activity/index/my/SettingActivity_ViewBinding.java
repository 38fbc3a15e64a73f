/*
 * Binds SettingActivity's version text and six tappable rows from a root view, and removes that
 * wiring on unbind. Each row's click goes through a debouncing listener to the same onClick, which
 * dispatches by id. The row views are kept in fields only so unbind can detach them. unbind nulls
 * the target first, so a repeated call fails instead of touching released views.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View securityView;

  private View questionView;

  private View backView;

  private View logoutView;

  private View updateView;

  private View loginFastView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is used as the root, so the rows can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks this id.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.security, "method 'onClick'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fast, "method 'onClick'");
    loginFastView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails at the check above because target is already null.
    this.target = null;

    target.version = null;

    // Detaching each listener drops its reference to the activity before the view field is
    // cleared.
    securityView.setOnClickListener(null);
    securityView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    loginFastView.setOnClickListener(null);
    loginFastView = null;
  }
}
