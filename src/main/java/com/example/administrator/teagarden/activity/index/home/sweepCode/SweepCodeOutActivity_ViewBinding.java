/*
 * Connects SweepCodeOutActivity's annotated fields to views in its layout and sends clicks on the
 * back view to the activity's onClick. The constructor looks up and casts each view by id. unbind
 * undoes this by nulling the fields and removing the click listener, and it can succeed only once.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

import org.angmarch.views.NiceSpinner;

public class SweepCodeOutActivity_ViewBinding implements Unbinder {
    private SweepCodeOutActivity target;

    private View breakView;

    @UiThread
    public SweepCodeOutActivity_ViewBinding(SweepCodeOutActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SweepCodeOutActivity_ViewBinding(final SweepCodeOutActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout or the view has a different type.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.sweepcode_out_spinner, "field 'spinner'", NiceSpinner.class);
        target.spinner2 = Utils.findRequiredViewAsType(source, R.id.sweepcode_out_spinner2, "field 'spinner2'", NiceSpinner.class);
        target.spinner3 = Utils.findRequiredViewAsType(source, R.id.sweepcode_out_spinner3, "field 'spinner3'", NiceSpinner.class);
        target.sweepcode_more_recyclerView = Utils.findRequiredViewAsType(source, R.id.sweepcode_out_recyclerView, "field 'sweepcode_more_recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.sweepcode_out_break, "method 'onClick'");
        breakView = view;
        // The debouncing listener ignores clicks that come in rapid succession, so a quick double
        // tap on the back view calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SweepCodeOutActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of detaching views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.spinner2 = null;
        target.spinner3 = null;
        target.sweepcode_more_recyclerView = null;
        target.swipeRefreshLayout = null;

        breakView.setOnClickListener(null);
        breakView = null;
    }
}
