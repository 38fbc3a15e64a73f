/*
 * Connects AddMountainActivity to its layout. The constructor finds the two edit fields, the
 * address text, the detailed-address field and the two RecyclerViews, storing each in the
 * activity. It also wires the four clickable views to the activity's single onClick. unbind()
 * reverses this and is allowed only once.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

/**
 * Holds the target and each clickable view so unbind() can clear exactly what the constructor set.
 */
public class AddMountainActivity_ViewBinding implements Unbinder {
  private AddMountainActivity target;

  private View addKindView;

  private View backView;

  private View saveView;

  private View addressSelectView;

  @UiThread
  public AddMountainActivity_ViewBinding(AddMountainActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMountainActivity_ViewBinding(final AddMountainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or has another type, so binding must
    // follow setContentView.
    target.mountainName = Utils.findRequiredViewAsType(source, R.id.mountain_name, "field 'mountainName'", AppCompatEditText.class);
    target.mountainArea = Utils.findRequiredViewAsType(source, R.id.mountain_area, "field 'mountainArea'", AppCompatEditText.class);
    target.mountainAddress = Utils.findRequiredViewAsType(source, R.id.mountain_address, "field 'mountainAddress'", AppCompatTextView.class);
    target.mountainDetailedAddress = Utils.findRequiredViewAsType(source, R.id.mountain_detailed_address, "field 'mountainDetailedAddress'", AppCompatEditText.class);
    target.teaKindDisplay = Utils.findRequiredViewAsType(source, R.id.tea_kind_display, "field 'teaKindDisplay'", RecyclerView.class);
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_kind, "method 'onClick'");
    addKindView = view;
    // Debounced listeners drop clicks that arrive in quick succession. Each one forwards the view,
    // and the activity chooses the action by its id.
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
    view = Utils.findRequiredView(source, R.id.address_select, "method 'onClick'");
    addressSelectView = view;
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
    AddMountainActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw IllegalStateException instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mountainName = null;
    target.mountainArea = null;
    target.mountainAddress = null;
    target.mountainDetailedAddress = null;
    target.teaKindDisplay = null;
    target.pictureRecycler = null;

    // Detaching the listeners removes their reference to the activity held through the captured
    // target.
    addKindView.setOnClickListener(null);
    addKindView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
  }
}
