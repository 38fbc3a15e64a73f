/*
 * Connects UavAddActivity's layout to its fields and click handler: the constructor looks up the
 * quantity EditText and the name label, stores the three clickable views and sends each of their
 * clicks to target.onClick, which tells them apart by id. unbind reverses all of it and can run
 * only once.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class UavAddActivity_ViewBinding implements Unbinder {
    private UavAddActivity target;

    private View view2131297256;
    private View view2131296645;
    private View view2131296644;

    @UiThread
    public UavAddActivity_ViewBinding(UavAddActivity target) {
        // Searches from the window's decor view, so the activity must have called setContentView
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UavAddActivity_ViewBinding(final UavAddActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, so a layout mismatch shows up
        // at bind time.
        target.item_uav_num_ed = Utils.findRequiredViewAsType(source, R.id.item_uav_num_ed, "field 'item_uav_num_ed'", EditText.class);
        target.item_uav_name_value = Utils.findRequiredViewAsType(source, R.id.item_uav_name_value, "field 'item_uav_name_value'", TextView.class);
        view = Utils.findRequiredView(source, R.id.uav_item_break, "method 'onClick'");
        view2131297256 = view;
        // The debouncing listener ignores a click arriving while an earlier one is still pending,
        // so a double tap does not finish twice or open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_uav_name, "method 'onClick'");
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_uav_button, "method 'onClick'");
        view2131296644 = view;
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
        UavAddActivity target = this.target;
        // A second unbind reaches this throw because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_uav_num_ed = null;
        target.item_uav_name_value = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // classes.
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
    }
}
