/*
 * Connects a BluetoothFragment to its inflated layout. The constructor looks up the progress bar,
 * the list and the scan button by id and writes them into the fragment's fields. It routes clicks
 * on the scan button to bluetoothScan through a debouncing listener. unbind reverses this by
 * nulling the fields and the listener, and a second call throws IllegalStateException.
 */
package com.example.administrator.teagarden.activity.print.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class BluetoothFragment_ViewBinding implements Unbinder {
  private BluetoothFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View scanView;

  @UiThread
  public BluetoothFragment_ViewBinding(final BluetoothFragment target, View source) {
    this.target = target;

    View view;
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ContentLoadingProgressBar.class);
    target.rvBluetooth = Utils.findRequiredViewAsType(source, R.id.rv_bluetooth, "field 'rvBluetooth'", RecyclerView.class);
    // Looked up once as a plain View, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'bluetoothScan'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", AppCompatTextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bluetoothScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, which the null check above relies on.
    this.target = null;

    target.loadingProgress = null;
    target.rvBluetooth = null;
    target.tvScan = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
