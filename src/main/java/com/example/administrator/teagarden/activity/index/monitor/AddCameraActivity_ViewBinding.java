/*
 * Connects AddCameraActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields and routes clicks on four views to the activity's single onClick, which
 * tells them apart by id. ButterKnife.bind(this) in the activity's onCreate builds this binding,
 * so the fields are set before onCreate uses them. unbind reverses all of this and may run only
 * once.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class AddCameraActivity_ViewBinding implements Unbinder {
    private AddCameraActivity target;

    /**
     * Click-only views are kept here rather than in the activity so unbind can remove their
     * listeners.
     */
    private View breakView;
    private View buttonView;
    private View basenameView;
    private View typeView;

    @UiThread
    public AddCameraActivity_ViewBinding(AddCameraActivity target) {
        // With only an activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCameraActivity_ViewBinding(final AddCameraActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when an id is absent from
        // the layout or the view has another type, so a layout mismatch shows up as soon as the
        // screen opens.
        target.toggle_bt = Utils.findRequiredViewAsType(source, R.id.addCamera_toggle_bt, "field 'toggle_bt'", ToggleButton.class);
        target.addCamera_type_tv = Utils.findRequiredViewAsType(source, R.id.addCamera_type_tv, "field 'addCamera_type_tv'", TextView.class);
        target.addCamera_name_et = Utils.findRequiredViewAsType(source, R.id.addCamera_name_et, "field 'addCamera_name_et'", EditText.class);
        target.addCamera_basename_et = Utils.findRequiredViewAsType(source, R.id.addCamera_basename_et, "field 'addCamera_basename_et'", TextView.class);
        target.addCamera_serialNumbere_et = Utils.findRequiredViewAsType(source, R.id.addCamera_serialNumbere_et, "field 'addCamera_serialNumbere_et'", EditText.class);
        target.addCamera_verification_et = Utils.findRequiredViewAsType(source, R.id.addCamera_verification_et, "field 'addCamera_verification_et'", EditText.class);
        target.addCamera_verification = Utils.findRequiredViewAsType(source, R.id.addCamera_verification, "field 'addCamera_verification'", LinearLayout.class);
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        breakView = Utils.findRequiredView(source, R.id.addCamera_break, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeat taps before forwarding; each listener
        // passes the clicked view itself, so the activity's switch on its id chooses the action.
        breakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        typeView = Utils.findRequiredView(source, R.id.addCamera_type, "method 'onClick'");
        typeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        basenameView = Utils.findRequiredView(source, R.id.addCamera_basename, "method 'onClick'");
        basenameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        buttonView = Utils.findRequiredView(source, R.id.addCamera_button, "method 'onClick'");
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
        AddCameraActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields and the click listeners removes the links between the
        // views and the activity once the screen is done.
        target.toggle_bt = null;
        target.addCamera_type_tv = null;
        target.addCamera_name_et = null;
        target.addCamera_basename_et = null;
        target.addCamera_serialNumbere_et = null;
        target.addCamera_verification_et = null;
        target.addCamera_verification = null;
        target.status = null;

        breakView.setOnClickListener(null);
        breakView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        basenameView.setOnClickListener(null);
        basenameView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
