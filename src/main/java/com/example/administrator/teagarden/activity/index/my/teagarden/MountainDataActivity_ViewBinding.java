/*
 * Connects MountainDataActivity's view fields and its click handler to the views of its layout.
 * The constructor looks up each view by id, checks its type and stores it in the activity's field.
 * The add kind, save, address select and back views also get a click listener that forwards to the
 * activity's onClick. unbind reverses this by nulling every field and removing the four listeners,
 * and it may run only once per binding.
 */
package com.example.administrator.teagarden.activity.index.my.teagarden;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class MountainDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MountainDataActivity target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners.
   */
  private View addKindView;

  private View saveView;

  private View addressSelectView;

  private View backView;

  @UiThread
  public MountainDataActivity_ViewBinding(MountainDataActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MountainDataActivity_ViewBinding(final MountainDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, instead of leaving the field null.
    target.checkState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'checkState'", AppCompatTextView.class);
    target.mountainName = Utils.findRequiredViewAsType(source, R.id.mountain_name, "field 'mountainName'", AppCompatEditText.class);
    target.mountainArea = Utils.findRequiredViewAsType(source, R.id.mountain_area, "field 'mountainArea'", AppCompatEditText.class);
    target.mountainAddress = Utils.findRequiredViewAsType(source, R.id.mountain_address, "field 'mountainAddress'", AppCompatTextView.class);
    target.mountainDetailedAddress = Utils.findRequiredViewAsType(source, R.id.mountain_detailed_address, "field 'mountainDetailedAddress'", AppCompatEditText.class);
    target.teaKindDisplay = Utils.findRequiredViewAsType(source, R.id.tea_kind_display, "field 'teaKindDisplay'", RecyclerView.class);
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    // A clickable view is found once, cast for its field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_kind, "field 'addKind' and method 'onClick'");
    target.addKind = Utils.castView(view, R.id.add_kind, "field 'addKind'", AppCompatTextView.class);
    addKindView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", AppCompatButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.address_select, "field 'address_select' and method 'onClick'");
    target.address_select = Utils.castView(view, R.id.address_select, "field 'address_select'", ViewGroup.class);
    addressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", ViewGroup.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", AppCompatTextView.class);
    target.icEnter = Utils.findRequiredView(source, R.id.ic_enter, "field 'icEnter'");
    target.mountainAreaUnit = Utils.findRequiredView(source, R.id.unit, "field 'mountainAreaUnit'");
    target.nonePlant = Utils.findRequiredViewAsType(source, R.id.nonePlant, "field 'nonePlant'", TextView.class);
    // The back view has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    MountainDataActivity target = this.target;
    // A second call throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkState = null;
    target.mountainName = null;
    target.mountainArea = null;
    target.mountainAddress = null;
    target.mountainDetailedAddress = null;
    target.teaKindDisplay = null;
    target.pictureRecycler = null;
    target.addKind = null;
    target.save = null;
    target.check = null;
    target.address_select = null;
    target.reject = null;
    target.reason = null;
    target.icEnter = null;
    target.mountainAreaUnit = null;
    target.nonePlant = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    addKindView.setOnClickListener(null);
    addKindView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
