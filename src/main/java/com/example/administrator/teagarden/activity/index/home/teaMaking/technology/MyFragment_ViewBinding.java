/*
 * Binds MyFragment's image and delete views from the inflated layout and forwards their clicks to
 * onViewClicked; unbind undoes both. The references kept to the clicked views let unbind remove
 * the listeners after the target has been cleared.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;
    private View ivImageView;
    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View ivDeleteView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id, so a layout missing iv_image fails
        // at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
        ivImageView = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // which guards against a double tap posting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind on the same binding throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.ivDelete = null;

        // Removing the listeners releases the anonymous listeners, which hold the fragment.
        ivImageView.setOnClickListener(null);
        ivImageView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
