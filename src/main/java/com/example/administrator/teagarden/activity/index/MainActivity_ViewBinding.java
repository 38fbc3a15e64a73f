/*
 * Binds MainActivity's TabHost and four radio buttons to their views by id, and clears them again.
 * The constructor looks each view up under a root view and stores it in the target's fields.
 * unbind nulls the same fields and drops the target, so it may be called only once.
 */
package com.example.administrator.teagarden.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or is not of the
        // given type.
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", TabHost.class);
        target.main_home_radio = Utils.findRequiredViewAsType(source, R.id.main_home_radio, "field 'main_home_radio'", RadioButton.class);
        target.main_home_radio2 = Utils.findRequiredViewAsType(source, R.id.main_home_radio2, "field 'main_home_radio2'", RadioButton.class);
        target.main_home_radio3 = Utils.findRequiredViewAsType(source, R.id.main_home_radio3, "field 'main_home_radio3'", RadioButton.class);
        target.main_home_radio4 = Utils.findRequiredViewAsType(source, R.id.main_home_radio4, "field 'main_home_radio4'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHost = null;
        target.main_home_radio = null;
        target.main_home_radio2 = null;
        target.main_home_radio3 = null;
        target.main_home_radio4 = null;
    }
}
