/*
 * Connects PrintActivity's annotated view fields and click handlers to the views under a root
 * view, and undoes this on unbind. The one-argument constructor takes the window's decor view as
 * root. Each view is looked up as required and cast, and the descriptive text names the field in
 * the error raised when the view is missing or of another type. Clicks on the back area and the
 * bluetooth item go to onViewClicked, and the save button goes to printQr, each through
 * DebouncingOnClickListener.
 */
package com.example.administrator.teagarden.activity.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.print.view.CustomItemInputView;
import com.example.administrator.teagarden.activity.print.view.CustomItemView;

public class PrintActivity_ViewBinding implements Unbinder {
  private PrintActivity target;

  /**
   * Views with listeners are kept so unbind can detach them; itemPrintNum and itemRemainingNum get
   * no listener and are not kept.
   */
  private View pickBreakView;
  private View itemBluetoothView;
  private View btnSaveView;

  @UiThread public PrintActivity_ViewBinding(PrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pick_break, "field 'pickBreak' and method 'onViewClicked'");
    target.pickBreak = Utils.castView(view, R.id.pick_break, "field 'pickBreak'", LinearLayout.class);
    pickBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bluetooth, "field 'itemBluetooth' and method 'onViewClicked'");
    target.itemBluetooth = Utils.castView(view, R.id.item_bluetooth, "field 'itemBluetooth'", CustomItemView.class);
    itemBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemPrintNum = Utils.findRequiredViewAsType(source, R.id.item_print_num, "field 'itemPrintNum'", CustomItemInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'printQr'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.printQr();
      }
    });
    target.itemRemainingNum = Utils.findRequiredViewAsType(source, R.id.item_remaining_num, "field 'itemRemainingNum'", CustomItemView.class);
  }

  @Override @CallSuper public void unbind() {
    PrintActivity target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickBreak = null;
    target.itemBluetooth = null;
    target.itemPrintNum = null;
    target.btnSave = null;
    target.itemRemainingNum = null;

    pickBreakView.setOnClickListener(null);
    pickBreakView = null;
    itemBluetoothView.setOnClickListener(null);
    itemBluetoothView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
