/*
 * Connects an AddTeaGardenActivity to the views of its layout. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also routes clicks on
 * the add-kind, both address selectors, save and back views to the activity's single onClick.
 * Those five clickable views are also kept in private fields so unbind can later detach their
 * listeners. unbind may run only once after construction; it nulls the activity's view fields and
 * the listeners, so neither side keeps a reference to the other.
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

public class AddTeaGardenActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AddTeaGardenActivity target;

  /**
   * Clickable views are held here only so unbind can remove the listeners installed on them.
   */
  private View addKindView;

  private View teaGardenAddressSelectView;

  private View addressSelectView;

  private View saveView;

  private View backView;

  @UiThread
  public AddTeaGardenActivity_ViewBinding(AddTeaGardenActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity content; the
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeaGardenActivity_ViewBinding(final AddTeaGardenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.teaGardenName = Utils.findRequiredViewAsType(source, R.id.teagarden_name, "field 'teaGardenName'", AppCompatEditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatEditText.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", AppCompatEditText.class);
    target.teaGardenAddress = Utils.findRequiredViewAsType(source, R.id.teagarden_address, "field 'teaGardenAddress'", AppCompatTextView.class);
    target.teaGardenDetailedAddress = Utils.findRequiredViewAsType(source, R.id.teagarden_detailed_address, "field 'teaGardenDetailedAddress'", AppCompatEditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ViewGroup.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", ViewGroup.class);
    target.checkState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'checkState'", AppCompatTextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", AppCompatTextView.class);
    target.mountainName = Utils.findRequiredViewAsType(source, R.id.mountain_name, "field 'mountainName'", AppCompatEditText.class);
    target.mountainArea = Utils.findRequiredViewAsType(source, R.id.mountain_area, "field 'mountainArea'", AppCompatEditText.class);
    target.mountainAddress = Utils.findRequiredViewAsType(source, R.id.mountain_address, "field 'mountainAddress'", AppCompatTextView.class);
    target.mountainDetailedAddress = Utils.findRequiredViewAsType(source, R.id.mountain_detailed_address, "field 'mountainDetailedAddress'", AppCompatEditText.class);
    target.teaKindDisplay = Utils.findRequiredViewAsType(source, R.id.tea_kind_display, "field 'teaKindDisplay'", RecyclerView.class);
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    target.length_num = Utils.findRequiredViewAsType(source, R.id.length_num, "field 'length_num'", AppCompatTextView.class);
    // A clickable view is found once as a plain View, cast for its field, kept in a private field
    // and given a listener; the quoted description names both the field and the method, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.add_kind, "field 'addKind' and method 'onClick'");
    target.addKind = Utils.castView(view, R.id.add_kind, "field 'addKind'", AppCompatTextView.class);
    addKindView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teagarden_address_select, "field 'teagarden_address_select' and method 'onClick'");
    target.teagarden_address_select = Utils.castView(view, R.id.teagarden_address_select, "field 'teagarden_address_select'", ViewGroup.class);
    teaGardenAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_select, "field 'address_select' and method 'onClick'");
    target.address_select = Utils.castView(view, R.id.address_select, "field 'address_select'", ViewGroup.class);
    addressSelectView = view;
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
    // These fields are typed as plain View and need no cast, so findRequiredView is used directly.
    target.icEnter1 = Utils.findRequiredView(source, R.id.ic_enter1, "field 'icEnter1'");
    target.icEnter2 = Utils.findRequiredView(source, R.id.ic_enter2, "field 'icEnter2'");
    target.mountainAreaUnit = Utils.findRequiredView(source, R.id.unit, "field 'mountainAreaUnit'");
    target.nonePlant = Utils.findRequiredViewAsType(source, R.id.nonePlant, "field 'nonePlant'", TextView.class);
    // Back has no activity field, only a click route, so it is kept here solely so unbind can
    // clear its listener.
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
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // with the exception below instead of touching the views twice.
    AddTeaGardenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.teaGardenName = null;
    target.description = null;
    target.host = null;
    target.teaGardenAddress = null;
    target.teaGardenDetailedAddress = null;
    target.check = null;
    target.reject = null;
    target.checkState = null;
    target.reason = null;
    target.mountainName = null;
    target.mountainArea = null;
    target.mountainAddress = null;
    target.mountainDetailedAddress = null;
    target.teaKindDisplay = null;
    target.pictureRecycler = null;
    target.length_num = null;
    target.addKind = null;
    target.teagarden_address_select = null;
    target.address_select = null;
    target.save = null;
    target.icEnter1 = null;
    target.icEnter2 = null;
    target.mountainAreaUnit = null;
    target.nonePlant = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity; each field is then nulled so this binding keeps nothing either.
    addKindView.setOnClickListener(null);
    addKindView = null;
    teaGardenAddressSelectView.setOnClickListener(null);
    teaGardenAddressSelectView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
