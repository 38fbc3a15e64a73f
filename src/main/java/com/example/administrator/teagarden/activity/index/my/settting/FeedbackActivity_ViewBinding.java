/*
 * Connects a FeedbackActivity to its layout. It looks up the picture RecyclerView, the
 * AppCompatEditText, the length label and three CheckBoxes and stores them in the activity's
 * fields. It sends clicks from the three checkboxes, back and save to the activity's single
 * onClick, where the views are told apart by id. The constructor runs on the UI thread; unbind
 * later undoes every field assignment and listener, and a second unbind throws.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value here is how unbind detects a repeated call.
   */
  private FeedbackActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; back and save have no
   * activity field, so these references are the only handle on them.
   */
  private View cb1View;

  private View cb2View;

  private View cb3View;

  private View backView;

  private View saveView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatEditText.class);
    target.lengthNum = Utils.findRequiredViewAsType(source, R.id.length_num, "field 'lengthNum'", AppCompatTextView.class);
    // A required lookup throws when the id is missing, and the quoted text names the field and
    // method in that message; the same view is then cast to CheckBox and given the click handler.
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onClick'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    // The debouncing wrapper hands each click to onClick, which receives the view itself and
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onClick'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb3, "field 'cb3' and method 'onClick'");
    target.cb3 = Utils.castView(view, R.id.cb3, "field 'cb3'", CheckBox.class);
    cb3View = view;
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
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call fails the check above.
    this.target = null;

    target.pictureRecycler = null;
    target.content = null;
    target.lengthNum = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;

    // Removing the listeners drops the views' references back to the activity.
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    cb3View.setOnClickListener(null);
    cb3View = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
