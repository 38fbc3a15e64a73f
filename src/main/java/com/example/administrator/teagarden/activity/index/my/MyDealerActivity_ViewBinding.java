/*
 * Wires MyDealerActivity's dealer list and its two click targets to views found under a given
 * root, and undoes that wiring on unbind. The constructor looks up each required view by id,
 * stores the list on the activity, and sends clicks on the add and back views to the activity's
 * single onClick through a debouncing listener. unbind clears the activity field and both
 * listeners, and it can run only once.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class MyDealerActivity_ViewBinding implements Unbinder {
  private MyDealerActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity itself has no field for this view.
   */
  private View addDealerView;

  private View backView;

  @UiThread
  public MyDealerActivity_ViewBinding(MyDealerActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDealerActivity_ViewBinding(final MyDealerActivity target, View source) {
    this.target = target;

    View view;
    target.dealerList = Utils.findRequiredViewAsType(source, R.id.dealer_list, "field 'dealerList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_dealer, "method 'onClick'");
    addDealerView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDealerActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerList = null;

    addDealerView.setOnClickListener(null);
    addDealerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
