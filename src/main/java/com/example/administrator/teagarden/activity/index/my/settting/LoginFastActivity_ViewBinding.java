/*
 * Connects a LoginFastActivity to its layout. The content container and the two nickname TextViews
 * are stored in the activity's fields. The back, WeChat and Alipay rows send their clicks to the
 * activity's OnClick. unbind clears those fields and detaches the three listeners, and it may run
 * only once.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class LoginFastActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a second call.
   */
  private LoginFastActivity target;

  /**
   * The three rows have no activity fields, so these references are what unbind uses to remove
   * their listeners.
   */
  private View backView;

  private View bindWxView;

  private View bindAlipayView;

  @UiThread
  public LoginFastActivity_ViewBinding(LoginFastActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFastActivity_ViewBinding(final LoginFastActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.wxNickName = Utils.findRequiredViewAsType(source, R.id.wx_nick_name, "field 'wxNickName'", TextView.class);
    target.alipayNickName = Utils.findRequiredViewAsType(source, R.id.alipay_nick_name, "field 'alipayNickName'", TextView.class);
    // A required lookup throws when the id is missing, and the quoted text names the bound method
    // in the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_wx, "method 'OnClick'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_alipay, "method 'OnClick'");
    bindAlipayView = view;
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
    LoginFastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.wxNickName = null;
    target.alipayNickName = null;

    // Dropping the listeners releases the views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
  }
}
