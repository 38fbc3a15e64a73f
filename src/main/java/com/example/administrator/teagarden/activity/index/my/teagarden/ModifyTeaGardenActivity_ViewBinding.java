/*
 * Binds ModifyTeaGardenActivity's six view fields from its layout and routes clicks on the back
 * and save views to its onClick. Those two views are remembered so that unbind, which may run only
 * once, can remove their listeners after it clears the activity's fields.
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

public class ModifyTeaGardenActivity_ViewBinding implements Unbinder {
  private ModifyTeaGardenActivity target;

  private View backView;

  private View saveView;

  @UiThread
  public ModifyTeaGardenActivity_ViewBinding(ModifyTeaGardenActivity target) {
    // Searches from the window's decor view, which covers the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTeaGardenActivity_ViewBinding(final ModifyTeaGardenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type.
    target.teaGardenName = Utils.findRequiredViewAsType(source, R.id.teagarden_name, "field 'teaGardenName'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatEditText.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", AppCompatTextView.class);
    target.teaGardenAddress = Utils.findRequiredViewAsType(source, R.id.teagarden_address, "field 'teaGardenAddress'", AppCompatTextView.class);
    target.teaGardenDetailedAddress = Utils.findRequiredViewAsType(source, R.id.teagarden_detailed_address, "field 'teaGardenDetailedAddress'", AppCompatTextView.class);
    target.length_num = Utils.findRequiredViewAsType(source, R.id.length_num, "field 'length_num'", AppCompatTextView.class);
    // Back and save have no activity field, so the error description names only the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    // A click arriving too soon after another is dropped before it reaches onClick.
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
    ModifyTeaGardenActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.teaGardenName = null;
    target.description = null;
    target.host = null;
    target.teaGardenAddress = null;
    target.teaGardenDetailedAddress = null;
    target.length_num = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
