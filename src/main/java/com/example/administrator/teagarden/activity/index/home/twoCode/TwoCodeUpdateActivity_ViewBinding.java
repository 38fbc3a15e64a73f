/*
 * Connects TwoCodeUpdateActivity's fields and click handler to views in a layout, and undoes that
 * link. The one-argument constructor looks views up under the activity window's decor view. The
 * two-argument constructor fills seven text and edit fields, keeps the save button and the back
 * control, and routes their clicks to target.onClick through debouncing listeners. unbind may run
 * once: it nulls the target and every bound field and removes both listeners.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class TwoCodeUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a later unbind detects that bindings are already
   * cleared.
   */
  private TwoCodeUpdateActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View updateBreakView;

  /**
   * Held only so unbind can detach the save button's click listener.
   */
  private View updateButtonView;

  @UiThread
  public TwoCodeUpdateActivity_ViewBinding(TwoCodeUpdateActivity target) {
    // setContentView must have run first, or the required lookups below find no view and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeUpdateActivity_ViewBinding(final TwoCodeUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.twocode_update_field_tv = Utils.findRequiredViewAsType(source, R.id.twocode_update_field_tv, "field 'twocode_update_field_tv'", TextView.class);
    target.twocode_update_varieties_tv = Utils.findRequiredViewAsType(source, R.id.twocode_update_varieties_tv, "field 'twocode_update_varieties_tv'", TextView.class);
    target.twocode_update_minvarieties_tv = Utils.findRequiredViewAsType(source, R.id.twocode_update_minvarieties_tv, "field 'twocode_update_minvarieties_tv'", TextView.class);
    target.twocode_update_techno_tv = Utils.findRequiredViewAsType(source, R.id.twocode_update_techno_tv, "field 'twocode_update_techno_tv'", TextView.class);
    target.twocode_update_time_tv = Utils.findRequiredViewAsType(source, R.id.twocode_update_time_tv, "field 'twocode_update_time_tv'", TextView.class);
    target.twocode_update_num_et = Utils.findRequiredViewAsType(source, R.id.twocode_update_num_et, "field 'twocode_update_num_et'", EditText.class);
    target.twocode_update_weight_et = Utils.findRequiredViewAsType(source, R.id.twocode_update_weight_et, "field 'twocode_update_weight_et'", EditText.class);
    // The button is fetched as a plain View so one reference serves both the typed field and the
    // listener; the description names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.twocode_update_button, "field 'twocode_update_button' and method 'onClick'");
    target.twocode_update_button = Utils.castView(view, R.id.twocode_update_button, "field 'twocode_update_button'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back control has no field, only the click handler, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.twocode_updatebreak, "method 'onClick'");
    updateBreakView = view;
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
    TwoCodeUpdateActivity target = this.target;
    // A second call throws rather than passing silently, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twocode_update_field_tv = null;
    target.twocode_update_varieties_tv = null;
    target.twocode_update_minvarieties_tv = null;
    target.twocode_update_techno_tv = null;
    target.twocode_update_time_tv = null;
    target.twocode_update_num_et = null;
    target.twocode_update_weight_et = null;
    target.twocode_update_button = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    updateBreakView.setOnClickListener(null);
    updateBreakView = null;
  }
}
