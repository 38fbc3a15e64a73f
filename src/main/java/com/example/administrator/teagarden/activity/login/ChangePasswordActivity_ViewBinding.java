/*
 * Connects ChangePasswordActivity's annotated fields and its OnClick handler to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks each view up by id and assigns
 * the typed ones to the activity's fields. It also installs a debouncing click listener that
 * forwards to target.OnClick, so all six clickable views share one handler that switches on the
 * id. Views that carry a listener are kept in private fields, so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.example.administrator.teagarden.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * Held only so unbind can remove the listeners; change_button and cp_break have no activity
     * field, so these are the binding's only references to them.
     */
    private View viewGetcode;
    private View viewEyes;
    private View viewEyes2;
    private View viewEyes3;
    private View viewButton;
    private View viewBreak;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw an exception naming the field or method when an id is
        // missing from the layout, so a layout lacking any of these ids cannot be bound.
        target.change_phone_et = Utils.findRequiredViewAsType(source, R.id.change_phone_et, "field 'change_phone_et'", EditText.class);
        target.change_code_et = Utils.findRequiredViewAsType(source, R.id.change_code_et, "field 'change_code_et'", EditText.class);
        target.change_password_et = Utils.findRequiredViewAsType(source, R.id.change_password_et, "field 'change_password_et'", EditText.class);
        target.change_rppassword_et = Utils.findRequiredViewAsType(source, R.id.change_rppassword_et, "field 'change_rppassword_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.change_getcode, "field 'change_getcode' and method 'OnClick'");
        target.change_getcode = Utils.castView(view, R.id.change_getcode, "field 'change_getcode'", TextView.class);
        viewGetcode = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_imagView_eyes, "field 'change_imagView_eyes' and method 'OnClick'");
        target.change_imagView_eyes = Utils.castView(view, R.id.change_imagView_eyes, "field 'change_imagView_eyes'", ImageView.class);
        viewEyes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_imagView_eyes2, "field 'change_imagView_eyes2' and method 'OnClick'");
        target.change_imagView_eyes2 = Utils.castView(view, R.id.change_imagView_eyes2, "field 'change_imagView_eyes2'", ImageView.class);
        viewEyes2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_imagView_eyes3, "field 'change_imagView_eyes3' and method 'OnClick'");
        target.change_imagView_eyes3 = Utils.castView(view, R.id.change_imagView_eyes3, "field 'change_imagView_eyes3'", ImageView.class);
        viewEyes3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // change_button and cp_break are bound only for their clicks, with no matching field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.change_button, "method 'OnClick'");
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cp_break, "method 'OnClick'");
        viewBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the activity before clearing the activity's view
        // fields.
        this.target = null;

        target.change_phone_et = null;
        target.change_code_et = null;
        target.change_password_et = null;
        target.change_rppassword_et = null;
        target.change_getcode = null;
        target.change_imagView_eyes = null;
        target.change_imagView_eyes2 = null;
        target.change_imagView_eyes3 = null;

        // Removing each listener also drops the anonymous listener's reference to the activity
        // held by the view.
        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewEyes.setOnClickListener(null);
        viewEyes = null;
        viewEyes2.setOnClickListener(null);
        viewEyes2 = null;
        viewEyes3.setOnClickListener(null);
        viewEyes3 = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
        viewBreak.setOnClickListener(null);
        viewBreak = null;
    }
}
