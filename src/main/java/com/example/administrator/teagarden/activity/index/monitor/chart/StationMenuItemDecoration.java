/*
 * Gives every RecyclerView menu item a fixed left inset of 42 pixels and no other spacing,
 * overwriting whatever the superclass set.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StationMenuItemDecoration extends RecyclerView.ItemDecoration {
    private int mPt242 = 42;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(mPt242, 0, 0, 0);
    }
}
