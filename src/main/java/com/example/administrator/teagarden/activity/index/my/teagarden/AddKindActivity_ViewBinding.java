/*
 * Connects AddKindActivity to its layout. The constructor looks up each annotated view, stores it
 * in the activity's fields, and gives every clickable view a listener that forwards to the
 * activity's single onClick switch. unbind() undoes all of this and may run only once.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

/**
 * Keeps its own reference to every clickable view so unbind() can detach the listeners later.
 */
public class AddKindActivity_ViewBinding implements Unbinder {
  private AddKindActivity target;

  private View backView;

  private View saveView;

  private View timeSelectView;

  private View qualitySelectView;

  private View kindSelectView;

  @UiThread
  public AddKindActivity_ViewBinding(AddKindActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKindActivity_ViewBinding(final AddKindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing from the layout, so bind must run after
    // setContentView.
    target.kindName = Utils.findRequiredViewAsType(source, R.id.kind_name, "field 'kindName'", AppCompatTextView.class);
    target.plantingArea = Utils.findRequiredViewAsType(source, R.id.planting_area, "field 'plantingArea'", AppCompatEditText.class);
    target.plantingTime = Utils.findRequiredViewAsType(source, R.id.planting_time, "field 'plantingTime'", AppCompatTextView.class);
    target.quality = Utils.findRequiredViewAsType(source, R.id.quality, "field 'quality'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession. It passes the view on,
    // and onClick picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quality_select, "method 'onClick'");
    qualitySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kind_select, "method 'onClick'");
    kindSelectView = view;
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
    AddKindActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kindName = null;
    target.plantingArea = null;
    target.plantingTime = null;
    target.quality = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
    qualitySelectView.setOnClickListener(null);
    qualitySelectView = null;
    kindSelectView.setOnClickListener(null);
    kindSelectView = null;
  }
}
