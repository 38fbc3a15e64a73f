/*
 * Looks up RecordDetailsActivity's seven detail text views and its back button by id, stores them
 * in the activity's fields and routes back-button clicks to onClick; unbind() reverses each of
 * these steps and may run only once.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class RecordDetailsActivity_ViewBinding implements Unbinder {
  private RecordDetailsActivity target;

  private View breakView;

  @UiThread
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
    // With only the activity given, the search root is its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailsActivity_ViewBinding(final RecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not a TextView, naming
    // the quoted member in the message; the fields are package-private so this class can assign
    // them.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_name, "field 'nameTv'", TextView.class);
    target.fieldTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_field, "field 'fieldTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_weight, "field 'weightTv'", TextView.class);
    target.qualityTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_quality, "field 'qualityTv'", TextView.class);
    target.technoTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_techno, "field 'technoTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_time, "field 'timeTv'", TextView.class);
    target.staffTv = Utils.findRequiredViewAsType(source, R.id.recordDetails_staff, "field 'staffTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordDetails_break, "method 'onClick'");
    breakView = view;
    // The debouncing listener suppresses repeat clicks until it re-enables itself, then forwards
    // the clicked view to the activity.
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
    RecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null leaves the activity with no view references after unbinding.
    target.nameTv = null;
    target.fieldTv = null;
    target.weightTv = null;
    target.qualityTv = null;
    target.technoTv = null;
    target.timeTv = null;
    target.staffTv = null;

    breakView.setOnClickListener(null);
    breakView = null;
  }
}
