/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id under a source
 * view and assigns the typed ones to the activity's fields. It attaches click listeners that
 * forward to onClick, or to sendSms for login_getcode. Every view with a listener is also kept in
 * this object, because login_newUser, longin_nopass, login_button and weixin have no field on the
 * activity. unbind clears the activity's view fields, detaches every listener and drops the held
 * views, and it can run only once.
 */
package com.example.administrator.teagarden.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

/**
 * 登陆页面
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private LoginActivity target;

  /**
   * This and the following View fields keep each clickable view so unbind can remove its listener,
   * even where the activity has no field for it.
   */
  private View loginTextZhanghaoView;

  private View loginTextCodeView;

  private View loginGetcodeView;

  private View loginImagViewEyesView;

  private View clauseTvView;

  private View loginNewUserView;

  private View longinNopassView;

  private View loginButtonView;

  private View weixinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.login_edit_user = Utils.findRequiredViewAsType(source, R.id.login_edit_user, "field 'login_edit_user'", EditText.class);
    target.login_edit_mima = Utils.findRequiredViewAsType(source, R.id.login_edit_mima, "field 'login_edit_mima'", EditText.class);
    target.logint_edit_layout = Utils.findRequiredViewAsType(source, R.id.logint_edit_layout, "field 'logint_edit_layout'", LinearLayout.class);
    target.logint_edit_layout2 = Utils.findRequiredViewAsType(source, R.id.logint_edit_layout2, "field 'logint_edit_layout2'", LinearLayout.class);
    // Found as a plain View first because the same object gets both the typed field and the
    // listener; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.login_text_zhanghao, "field 'login_text_zhanghao' and method 'onClick'");
    target.login_text_zhanghao = Utils.castView(view, R.id.login_text_zhanghao, "field 'login_text_zhanghao'", TextView.class);
    loginTextZhanghaoView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable task posted by the first one; onClick must tell views
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_code, "field 'login_text_code' and method 'onClick'");
    target.login_text_code = Utils.castView(view, R.id.login_text_code, "field 'login_text_code'", TextView.class);
    loginTextCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_getcode, "field 'login_getcode' and method 'sendSms'");
    target.login_getcode = Utils.castView(view, R.id.login_getcode, "field 'login_getcode'", TextView.class);
    loginGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The only control routed to sendSms instead of onClick.
        target.sendSms();
      }
    });
    // No listener here, so only the field is set and nothing is kept for unbind.
    target.login_edit_code = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'login_edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_imagView_eyes, "field 'login_imagView_eyes' and method 'onClick'");
    target.login_imagView_eyes = Utils.castView(view, R.id.login_imagView_eyes, "field 'login_imagView_eyes'", ImageView.class);
    loginImagViewEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clause_tv, "field 'clause_tv' and method 'onClick'");
    target.clause_tv = Utils.castView(view, R.id.clause_tv, "field 'clause_tv'", TextView.class);
    clauseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, ids are bound for clicks only: the activity gets no field, and the View is
    // held solely so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.login_newUser, "method 'onClick'");
    loginNewUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.longin_nopass, "method 'onClick'");
    longinNopassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onClick'");
    weixinView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    target.login_edit_user = null;
    target.login_edit_mima = null;
    target.logint_edit_layout = null;
    target.logint_edit_layout2 = null;
    target.login_text_zhanghao = null;
    target.login_text_code = null;
    target.login_getcode = null;
    target.login_edit_code = null;
    target.login_imagView_eyes = null;
    target.clause_tv = null;

    // Each anonymous listener references the activity, so listeners are removed before the held
    // views are dropped.
    loginTextZhanghaoView.setOnClickListener(null);
    loginTextZhanghaoView = null;
    loginTextCodeView.setOnClickListener(null);
    loginTextCodeView = null;
    loginGetcodeView.setOnClickListener(null);
    loginGetcodeView = null;
    loginImagViewEyesView.setOnClickListener(null);
    loginImagViewEyesView = null;
    clauseTvView.setOnClickListener(null);
    clauseTvView = null;
    loginNewUserView.setOnClickListener(null);
    loginNewUserView = null;
    longinNopassView.setOnClickListener(null);
    longinNopassView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
