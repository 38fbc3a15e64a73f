/*
 * Binds FeedbackDetailsActivity's expandable list field and routes clicks on the feedback_break
 * view to its OnClick method. The constructor resolves both views from the given root. unbind
 * clears the field and the listener, and it throws IllegalStateException if called twice.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
    private FeedbackDetailsActivity target;

    /**
     * The back view has no field on the activity, so it is kept here only so unbind can remove its
     * click listener.
     */
    private View view2131296512;

    @UiThread
    public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target) {
        // The decor view is the search root, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackDetailsActivity_ViewBinding(final FeedbackDetailsActivity target, View source) {
        this.target = target;

        target.expandablelist = Utils.findRequiredViewAsType(source, R.id.feedbackdetails_expandablelist, "field 'expandablelist'", ExpandableListView.class);
        View view = Utils.findRequiredView(source, R.id.feedback_break, "method 'OnClick'");
        view2131296512 = view;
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
        FeedbackDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.expandablelist = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
    }
}
