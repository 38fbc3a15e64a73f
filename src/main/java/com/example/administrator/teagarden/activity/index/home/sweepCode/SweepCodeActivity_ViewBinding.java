/*
 * Connects SweepCodeActivity's layout views to its fields and click handler. The constructor looks
 * up each required view by id, fills the four fields and sends clicks on five views to
 * target.onClick through debouncing listeners. unbind can run once: it clears the fields, detaches
 * every listener and drops its references.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.sweepcode.view.ViewfinderView;

public class SweepCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SweepCodeActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View breakView;
    private View outstockView;
    private View putstockView;
    private View flashLightView;
    private View moreView;

    @UiThread
    public SweepCodeActivity_ViewBinding(SweepCodeActivity target) {
        // Searches the activity's whole decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SweepCodeActivity_ViewBinding(final SweepCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is not in the layout,
        // instead of returning null.
        view = Utils.findRequiredView(source, R.id.sweepcode_outstock, "field 'sweepcode_outstock' and method 'onClick'");
        target.sweepcode_outstock = Utils.castView(view, R.id.sweepcode_outstock, "field 'sweepcode_outstock'", LinearLayout.class);
        outstockView = view;
        // The debouncing listener drops a click that arrives in quick succession after one that
        // was just handled, before it calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sweepcode_putstock, "field 'sweepcode_putstock' and method 'onClick'");
        target.sweepcode_putstock = Utils.castView(view, R.id.sweepcode_putstock, "field 'sweepcode_putstock'", LinearLayout.class);
        putstockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views are bound as fields only and get no click listener.
        target.flashLight_iv = Utils.findRequiredViewAsType(source, R.id.flashLight_iv, "field 'flashLight_iv'", ImageView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
        // The break, flashLight and more views get listeners only and have no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.sweepcode_break, "method 'onClick'");
        breakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flashLight, "method 'onClick'");
        flashLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sweepcode_more, "method 'onClick'");
        moreView = view;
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
        SweepCodeActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sweepcode_outstock = null;
        target.sweepcode_putstock = null;
        target.flashLight_iv = null;
        target.viewfinderView = null;

        // Removing each listener stops a later click from reaching an activity that has been
        // unbound.
        outstockView.setOnClickListener(null);
        outstockView = null;
        putstockView.setOnClickListener(null);
        putstockView = null;
        breakView.setOnClickListener(null);
        breakView = null;
        flashLightView.setOnClickListener(null);
        flashLightView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
