/*
 * Connects AddMonitoringActivity to its layout: it looks up each view by id into the activity's
 * fields and routes clicks on three views to the activity's onClick, which switches on the view
 * id. The plot text view is both a field and a click target, so it is found once and cast into the
 * field. unbind clears everything and throws if called twice.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class AddMonitoringActivity_ViewBinding implements Unbinder {
    private AddMonitoringActivity target;

    private View breakView;
    private View basenameView;
    private View buttonView;

    @UiThread
    public AddMonitoringActivity_ViewBinding(AddMonitoringActivity target) {
        // With only an activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMonitoringActivity_ViewBinding(final AddMonitoringActivity target, View source) {
        this.target = target;

        target.toggle_bt = Utils.findRequiredViewAsType(source, R.id.addmonitoring_toggle_bt, "field 'toggle_bt'", ToggleButton.class);
        target.addmonitoring_name_et = Utils.findRequiredViewAsType(source, R.id.addmonitoring_name_et, "field 'addmonitoring_name_et'", EditText.class);
        // One lookup serves both roles; castView then checks that the found view is a TextView
        // before storing it in the activity.
        basenameView = Utils.findRequiredView(source, R.id.addmonitoring_basename_tv, "field 'addmonitoring_basename_tv' and method 'onClick'");
        target.addmonitoring_basename_tv = Utils.castView(basenameView, R.id.addmonitoring_basename_tv, "field 'addmonitoring_basename_tv'", TextView.class);
        basenameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addmonitoring_serialNumbere_et = Utils.findRequiredViewAsType(source, R.id.addmonitoring_serialNumbere_et, "field 'addmonitoring_serialNumbere_et'", EditText.class);
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        // DebouncingOnClickListener filters rapid repeat taps, and the clicked view is passed on
        // so onClick can switch on its id.
        breakView = Utils.findRequiredView(source, R.id.addmonitoring_break, "method 'onClick'");
        breakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        buttonView = Utils.findRequiredView(source, R.id.addmonitoring_button, "method 'onClick'");
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMonitoringActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggle_bt = null;
        target.addmonitoring_name_et = null;
        target.addmonitoring_basename_tv = null;
        target.addmonitoring_serialNumbere_et = null;
        target.status = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        basenameView.setOnClickListener(null);
        basenameView = null;
        breakView.setOnClickListener(null);
        breakView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
