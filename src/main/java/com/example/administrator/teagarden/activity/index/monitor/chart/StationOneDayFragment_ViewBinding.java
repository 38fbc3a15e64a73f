/*
 * Binds the fragment's four @BindView fields by id when ButterKnife.bind is called in
 * onCreateView, and sets them back to null on unbind.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.view.YFLoadingView;

import lecho.lib.hellocharts.view.LineChartView;

public class StationOneDayFragment_ViewBinding implements Unbinder {
  private StationOneDayFragment target;

  @UiThread
  public StationOneDayFragment_ViewBinding(StationOneDayFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout lacking one of these ids, or holding a view
    // of another type, fails at bind time.
    target.rvMonitorType = Utils.findRequiredViewAsType(source, R.id.rv_monitor_type, "field 'rvMonitorType'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_View, "field 'loadingView'", YFLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationOneDayFragment target = this.target;
    // A second unbind throws, because the target reference is dropped after the first call;
    // nulling the fields leaves the fragment holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMonitorType = null;
    target.chart = null;
    target.rvDate = null;
    target.loadingView = null;
  }
}
