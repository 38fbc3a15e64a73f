// Stand-in for HappyBubble's bubble dialog (not served here): written from this app's calls
// (view/dialog/*Bubble*, FarmingActivity, MonitorActivity), not the library's code.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** A dialog shown as a bubble just below its anchor view, its arrow pointing at the anchor. */
public class BubbleDialog extends Dialog {

    /** Side of the anchor the bubble shows on. */
    public enum Position {
        BOTTOM
    }

    private BubbleLayout bubble;
    private View content;
    private View anchor;
    private int offset;
    private boolean dim = true;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Extra distance (px) between the anchor and the bubble; negative brings it closer. */
    public void setOffsetY(int offset) {
        this.offset = offset;
    }

    /** Side of the anchor: below it. */
    public void setPosition(Position position) {
    }

    /** The screen behind the bubble is not darkened. */
    public void setTransParentBackground() {
        dim = false;
    }

    public void setBubbleLayout(BubbleLayout layout) {
        bubble = layout;
    }

    /** The bubble's content. */
    public void setBubbleContentView(View view) {
        content = view;
    }

    public BubbleDialog anchorTo(View view) {
        anchor = view;
        return this;
    }

    public BubbleDialog setAnchorView(View view) {
        return anchorTo(view);
    }

    @Override
    public void show() {
        if (bubble == null) {
            bubble = new BubbleLayout(getContext());
        }
        if (content != null && content.getParent() == null) {
            bubble.addView(content);
            setContentView(bubble);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!dim) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (anchor != null) {
                int[] at = new int[2];
                anchor.getLocationOnScreen(at);
                bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int screen = getContext().getResources().getDisplayMetrics().widthPixels;
                int centre = at[0] + anchor.getWidth() / 2;
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = Math.max(0, Math.min(screen - bubble.getMeasuredWidth(), centre - bubble.getMeasuredWidth() / 2));
                params.y = at[1] + anchor.getHeight() + offset - statusBarHeight();
                bubble.arrowX = centre - params.x;
            }
            window.setAttributes(params);
        }
        super.show();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
