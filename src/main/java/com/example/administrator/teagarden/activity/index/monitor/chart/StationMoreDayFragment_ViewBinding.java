/*
 * Binds and releases the three views that StationMoreDayFragment uses. The constructor looks each
 * one up by id in the inflated view and checks its type, and unbind nulls those fields so the
 * fragment no longer holds the views.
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

public class StationMoreDayFragment_ViewBinding implements Unbinder {
    private StationMoreDayFragment target;

    @UiThread
    public StationMoreDayFragment_ViewBinding(StationMoreDayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.rvMonitorType = Utils.findRequiredViewAsType(source, R.id.rv_monitor_type, "field 'rvMonitorType'", RecyclerView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_View, "field 'loadingView'", YFLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StationMoreDayFragment target = this.target;
        // A second unbind fails at once, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMonitorType = null;
        target.chart = null;
        target.loadingView = null;
    }
}
