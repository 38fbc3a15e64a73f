/*
 * Connects an AddDealerActivity to its views. The constructor looks up the two input fields and
 * the back and invite views in the given root, stores the fields on the activity and routes both
 * clicks to its onClick. unbind reverses all of it, once.
 */
package com.example.administrator.teagarden.activity.index.my.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class AddDealerActivity_ViewBinding implements Unbinder {
  private AddDealerActivity target;

  private View backView;

  private View inviteView;

  @UiThread
  public AddDealerActivity_ViewBinding(AddDealerActivity target) {
    // Without an explicit root the whole window's decor view is searched, so the layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDealerActivity_ViewBinding(final AddDealerActivity target, View source) {
    this.target = target;

    View view;
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", AppCompatEditText.class);
    target.dealerPhone = Utils.findRequiredViewAsType(source, R.id.dealer_phone, "field 'dealerPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Each click reaches the activity through a debouncing listener, which drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDealerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerName = null;
    target.dealerPhone = null;

    backView.setOnClickListener(null);
    backView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
