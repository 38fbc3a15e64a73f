/*
 * Binds ClauseActivity's image field and routes clicks on clause_break to its onClick, then
 * reverses both on unbind. The constructor searches the given root view, which defaults to the
 * window's decor view, and throws if either id is absent. unbind throws if it is called a second
 * time.
 */
package com.example.administrator.teagarden.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class ClauseActivity_ViewBinding implements Unbinder {
    private ClauseActivity target;

    private View viewClauseBreak;

    @UiThread
    public ClauseActivity_ViewBinding(ClauseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClauseActivity_ViewBinding(final ClauseActivity target, View source) {
        this.target = target;

        View view;
        target.clause_iv = Utils.findRequiredViewAsType(source, R.id.clause_iv, "field 'clause_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.clause_break, "method 'onClick'");
        // Kept only so unbind can detach the listener; the back control has no field on the
        // activity.
        viewClauseBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClauseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clause_iv = null;

        // Clearing the listener removes the view's path back to the activity through the anonymous
        // listener.
        viewClauseBreak.setOnClickListener(null);
        viewClauseBreak = null;
    }
}
