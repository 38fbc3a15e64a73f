/*
 * Binds UavItemActivity's nine display views to its fields and routes clicks on the back view to
 * target.onClick; unbind clears those fields and the listener and refuses a second call. Every
 * lookup goes through findRequiredViewAsType, so each id must exist in the layout with the
 * declared type.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.view.MeasureListView;

public class UavItemActivity_ViewBinding implements Unbinder {
    private UavItemActivity target;

    /**
     * Kept only so unbind can detach the listener later.
     */
    private View view2131297256;

    @UiThread
    public UavItemActivity_ViewBinding(UavItemActivity target) {
        // Views are searched under the decor view, which is why binding must follow
        // setContentView, as UavItemActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UavItemActivity_ViewBinding(final UavItemActivity target, View source) {
        this.target = target;

        View view;
        target.uavItem_field_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_field_tv, "field 'uavItem_field_tv'", TextView.class);
        target.uavItem_varieties_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_varieties_tv, "field 'uavItem_varieties_tv'", TextView.class);
        target.uavItem_staff_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_staff_tv, "field 'uavItem_staff_tv'", TextView.class);
        target.uavItem_type_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_type_tv, "field 'uavItem_type_tv'", TextView.class);
        target.uavItem_starttime_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_starttime_tv, "field 'uavItem_starttime_tv'", TextView.class);
        target.uavItem_endtime_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_endtime_tv, "field 'uavItem_endtime_tv'", TextView.class);
        target.uavItem_typef_tv = Utils.findRequiredViewAsType(source, R.id.uavItem_typef_tv, "field 'uavItem_typef_tv'", TextView.class);
        target.uva_gallery = Utils.findRequiredViewAsType(source, R.id.uva_gallery, "field 'uva_gallery'", ImageView.class);
        // Looked up as MeasureListView, the type the activity's field declares; a view of another
        // type under this id fails the check.
        target.uav_listview = Utils.findRequiredViewAsType(source, R.id.uav_listview, "field 'uav_listview'", MeasureListView.class);
        view = Utils.findRequiredView(source, R.id.uav_item_break, "method 'onClick'");
        view2131297256 = view;
        // Debouncing drops a repeated tap arriving before the first is handled, so one double tap
        // does not call finish twice.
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
        UavItemActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than touch fields already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views once the
        // bindings are cleared.
        target.uavItem_field_tv = null;
        target.uavItem_varieties_tv = null;
        target.uavItem_staff_tv = null;
        target.uavItem_type_tv = null;
        target.uavItem_starttime_tv = null;
        target.uavItem_endtime_tv = null;
        target.uavItem_typef_tv = null;
        target.uva_gallery = null;
        target.uav_listview = null;

        view2131297256.setOnClickListener(null);
        view2131297256 = null;
    }
}
