/*
 * Connects NewUserActivity to its layout. The constructor finds each view by id under a source
 * view, fills the activity's typed view fields and attaches listeners that all forward to OnClick.
 * The seven clickable views are also held here, including user_button, new_break and clause_tv,
 * which have no activity field. unbind clears the activity's fields, detaches each listener and
 * drops the held views; a second call throws.
 */
package com.example.administrator.teagarden.activity.login;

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

/**
 * 注册页面
 */
public class NewUserActivity_ViewBinding implements Unbinder {
  private NewUserActivity target;

  /**
   * These View fields are held only so unbind can remove the listener from each clickable view.
   */
  private View userGetcodeView;

  private View userImagViewEyesView;

  private View userImagViewEyes2View;

  private View userImagViewEyes3View;

  private View userButtonView;

  private View newBreakView;

  private View clauseTvView;

  @UiThread
  public NewUserActivity_ViewBinding(NewUserActivity target) {
    // Searches the whole window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserActivity_ViewBinding(final NewUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the quoted field if the id is absent or the view is
    // not an EditText.
    target.user_phone_et = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'user_phone_et'", EditText.class);
    target.user_code_et = Utils.findRequiredViewAsType(source, R.id.user_code_et, "field 'user_code_et'", EditText.class);
    target.user_password_et = Utils.findRequiredViewAsType(source, R.id.user_password_et, "field 'user_password_et'", EditText.class);
    target.user_rppassword_et = Utils.findRequiredViewAsType(source, R.id.user_rppassword_et, "field 'user_rppassword_et'", EditText.class);
    // user_getcode both fills a field and takes a click, so it is found as a View, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.user_getcode, "field 'user_getcode' and method 'OnClick'");
    target.user_getcode = Utils.castView(view, R.id.user_getcode, "field 'user_getcode'", TextView.class);
    userGetcodeView = view;
    // Every listener calls the same OnClick, which switches on v.getId(); the debouncing listener
    // drops further taps on any debounced view until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_imagView_eyes, "field 'user_imagView_eyes' and method 'OnClick'");
    target.user_imagView_eyes = Utils.castView(view, R.id.user_imagView_eyes, "field 'user_imagView_eyes'", ImageView.class);
    userImagViewEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_imagView_eyes2, "field 'user_imagView_eyes2' and method 'OnClick'");
    target.user_imagView_eyes2 = Utils.castView(view, R.id.user_imagView_eyes2, "field 'user_imagView_eyes2'", ImageView.class);
    userImagViewEyes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_imagView_eyes3, "field 'user_imagView_eyes3' and method 'OnClick'");
    target.user_imagView_eyes3 = Utils.castView(view, R.id.user_imagView_eyes3, "field 'user_imagView_eyes3'", ImageView.class);
    userImagViewEyes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here on, the ids get a listener only; no field on the activity is set.
    view = Utils.findRequiredView(source, R.id.user_button, "method 'OnClick'");
    userButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_break, "method 'OnClick'");
    newBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clause_tv, "method 'OnClick'");
    clauseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_phone_et = null;
    target.user_code_et = null;
    target.user_password_et = null;
    target.user_rppassword_et = null;
    target.user_getcode = null;
    target.user_imagView_eyes = null;
    target.user_imagView_eyes2 = null;
    target.user_imagView_eyes3 = null;

    // Detaching listeners removes the reference each anonymous listener holds from its view back
    // to the activity.
    userGetcodeView.setOnClickListener(null);
    userGetcodeView = null;
    userImagViewEyesView.setOnClickListener(null);
    userImagViewEyesView = null;
    userImagViewEyes2View.setOnClickListener(null);
    userImagViewEyes2View = null;
    userImagViewEyes3View.setOnClickListener(null);
    userImagViewEyes3View = null;
    userButtonView.setOnClickListener(null);
    userButtonView = null;
    newBreakView.setOnClickListener(null);
    newBreakView = null;
    clauseTvView.setOnClickListener(null);
    clauseTvView = null;
  }
}
