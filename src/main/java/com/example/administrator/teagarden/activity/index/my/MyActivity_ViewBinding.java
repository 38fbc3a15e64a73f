/*
 * Connects MyActivity's layout to its fields and click handler. It looks up each required view in
 * a root view, assigns the name text and avatar image to the target, and attaches click listeners
 * to seven views that all forward to target.onClick. Each clickable view is also kept in its own
 * field so unbind can later detach its listener. unbind may run only once: it clears the target's
 * fields and listeners, and a second call throws.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    private View myUserView;
    private View myDataView;
    private View myDealerView;
    private View myTeaGardenView;
    private View shareView;
    private View settingView;
    private View callWeView;

    /**
     * Searches the window's decor view, so the layout must already be set by setContentView before
     * this runs.
     */
    @UiThread
    public MyActivity_ViewBinding(MyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyActivity_ViewBinding(final MyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error that uses the description text when the id is absent;
        // my_user is both a bound field and a click source, so the same view is cast, stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.my_user, "field 'my_user' and method 'onClick'");
        target.my_user = Utils.castView(view, R.id.my_user, "field 'my_user'", TextView.class);
        myUserView = view;
        // The debouncing listener drops a tap that arrives before the previous click has been
        // handled, so a fast double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar is only a field and not a click source, so no listener and no view field are
        // kept for it.
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.my_pictures, "field 'roundedImageView'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.my_data, "method 'onClick'");
        myDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_dealer, "method 'onClick'");
        myDealerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tea_garden, "method 'onClick'");
        myTeaGardenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_we, "method 'onClick'");
        callWeView = view;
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
        MyActivity target = this.target;
        // Guards against a second unbind; target is nulled right after, so any repeat call fails
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_user = null;
        target.roundedImageView = null;

        // Detaching each listener drops the views' references to the activity that the anonymous
        // listeners hold through target.
        myUserView.setOnClickListener(null);
        myUserView = null;
        myDataView.setOnClickListener(null);
        myDataView = null;
        myDealerView.setOnClickListener(null);
        myDealerView = null;
        myTeaGardenView.setOnClickListener(null);
        myTeaGardenView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        callWeView.setOnClickListener(null);
        callWeView = null;
    }
}
