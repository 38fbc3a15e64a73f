/*
 * Wires NoticeActivity's expandable list, refresh layout and back button through ButterKnife and
 * detaches them in unbind(). With only the activity given, the views are searched under its decor
 * view, so its content view must already be set.
 */
package com.example.administrator.teagarden.activity.index.home.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View breakView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.expandablelist = Utils.findRequiredViewAsType(source, R.id.notice_expandablelist, "field 'expandablelist'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_break, "method 'onClick'");
    breakView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself,
    // so a quick double tap on the back button reaches onClick once.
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
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() hits the check above.
    this.target = null;

    target.expandablelist = null;
    target.swipeRefreshLayout = null;

    // Dropping the listener releases the anonymous class, which holds a reference to the activity.
    breakView.setOnClickListener(null);
    breakView = null;
  }
}
