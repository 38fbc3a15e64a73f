/*
 * Connects ChartActivity's annotated fields to views in its layout and wires the back button's
 * click to onBackactionBarClicked. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target, then loads the station_title string array from
 * resources. unbind reverses this by nulling the view fields and removing the click listener. A
 * binding can be unbound only once; a second unbind throws IllegalStateException.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class ChartActivity_ViewBinding implements Unbinder {
    private ChartActivity target;

    /**
     * Holds the back button so unbind can still detach its listener after the target's fields are
     * cleared.
     */
    private View view2131296278;

    @UiThread
    public ChartActivity_ViewBinding(ChartActivity target) {
        // Uses the activity's decor view as the root searched for every id, so binding must come
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChartActivity_ViewBinding(final ChartActivity target, View source) {
        this.target = target;
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", Space.class);
        // The back button is looked up once and serves both the mBackactionBar field and the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'mBackactionBar' and method 'onBackactionBarClicked'");
        target.mBackactionBar = Utils.castView(view, R.id.action_bar_back, "field 'mBackactionBar'", AppCompatImageView.class);
        view2131296278 = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a rapid double
        // tap reaches onBackactionBarClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackactionBarClicked(p0);
            }
        });
        target.mTitleactionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTitleactionBar'", AppCompatTextView.class);
        target.mHumtv = Utils.findRequiredViewAsType(source, R.id.tv_hum, "field 'mHumtv'", AppCompatTextView.class);
        target.mSuntv = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mSuntv'", AppCompatTextView.class);
        target.mPatv = Utils.findRequiredViewAsType(source, R.id.tv_pa, "field 'mPatv'", AppCompatTextView.class);
        target.mDatatvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp_data, "field 'mDatatvTemp'", AppCompatTextView.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", AppCompatTextView.class);
        target.mHotivStationTemp = Utils.findRequiredViewAsType(source, R.id.iv_station_temp_hot, "field 'mHotivStationTemp'", AppCompatImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The array is read through the source view's context, so it resolves with that context's
        // resources.
        target.mStationTitles = res.getStringArray(R.array.station_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.status = null;
        target.mBackactionBar = null;
        target.mTitleactionBar = null;
        target.mHumtv = null;
        target.mSuntv = null;
        target.mPatv = null;
        target.mDatatvTemp = null;
        target.tvTemp = null;
        target.mHotivStationTemp = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener stops a later click from calling into the released activity.
        view2131296278.setOnClickListener(null);
        view2131296278 = null;
    }
}
