/*
 * Looks up the two child views of TechnologyStatusView by id and assigns them to its fields;
 * unbind clears them again.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;

public class TechnologyStatusView_ViewBinding implements Unbinder {
    private TechnologyStatusView target;

    @UiThread
    public TechnologyStatusView_ViewBinding(TechnologyStatusView target) {
        // The view acts as both target and the root to search, which is what
        // ButterKnife.bind(view) uses.
        this(target, target);
    }

    @UiThread
    public TechnologyStatusView_ViewBinding(TechnologyStatusView target, View source) {
        this.target = target;

        target.technologyItemPictureIv = Utils.findRequiredViewAsType(source, R.id.technology_item_pictureIv, "field 'technologyItemPictureIv'", ImageView.class);
        target.technologyItemPictureTv = Utils.findRequiredViewAsType(source, R.id.technology_item_pictureTv, "field 'technologyItemPictureTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechnologyStatusView target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.technologyItemPictureIv = null;
        target.technologyItemPictureTv = null;
    }
}
