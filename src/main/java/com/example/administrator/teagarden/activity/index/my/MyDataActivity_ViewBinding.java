/*
 * Connects MyDataActivity's layout to its fields and click handler. Seven views are assigned to
 * the target's fields. The avatar, save, back and region-select views get click listeners that
 * forward to target.onClick. headImage and save are both a field and a click source. unbind clears
 * the target's fields and detaches the four listeners, and it may run only once.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyDataActivity_ViewBinding implements Unbinder {
    private MyDataActivity target;

    private View headImageView;
    private View saveView;
    private View backView;
    private View addressSelectView;

    @UiThread
    public MyDataActivity_ViewBinding(MyDataActivity target) {
        // Searches the decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an error built from the description, instead of later as a
        // null field.
        view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onClick'");
        target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", RoundedImageView.class);
        headImageView = view;
        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // a quick double tap opens the photo picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userAccount = Utils.findRequiredViewAsType(source, R.id.user_account, "field 'userAccount'", AppCompatTextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
        target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", AppCompatEditText.class);
        // status is kept as a plain View, since the activity only sets its background color.
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", AppCompatButton.class);
        saveView = view;
        // Debouncing also keeps a fast double tap on save from sending the update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_select, "method 'onClick'");
        addressSelectView = view;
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
        MyDataActivity target = this.target;
        // A repeated unbind throws instead of clearing already-null fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImage = null;
        target.userAccount = null;
        target.userName = null;
        target.address = null;
        target.detailedAddress = null;
        target.status = null;
        target.save = null;

        // Only the four views given listeners are kept, so only they need detaching.
        headImageView.setOnClickListener(null);
        headImageView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
        addressSelectView.setOnClickListener(null);
        addressSelectView = null;
    }
}
