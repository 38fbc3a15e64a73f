/*
 * The content child fills the padded area, and the circle is centered horizontally with its bottom
 * edge pullDistance below the top padding, so at 0 it sits out of view. A gesture is taken from
 * the content only when the content cannot scroll up and the finger has moved down past the touch
 * slop; onTouchEvent then sets pullDistance and the ring's progress, and on release either enters
 * refreshing through setRefreshing(true) or resets. The drawable's spin is started and stopped
 * only inside setRefreshing.
 */
package com.pelvolix.refresh_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.pelvolix.refresh_view.log.DisplayUtils;

/**
 * Holds one scrolling child. Pulled down while the child is at its top, a circle with the smile
 * ring follows the finger; released past the trigger distance it stays and spins, and the listener
 * is told to refresh, until setRefreshing(false).
 */
public class PullToRefreshView extends ViewGroup {
    private static final int CIRCLE_BACKGROUND = 0xFFFAFAFA;
    private static final int CIRCLE_DIAMETER_DP = 40;
    private static final int CIRCLE_DIAMETER_LARGE_DP = 56;
    /**
     * At density 2 this is 128 px, and since the circle moves at half the finger's speed, the
     * finger must travel 256 px.
     */
    private static final int TRIGGER_DISTANCE_DP = 64;

    private final CircleImageView circleView;
    private final CircularProgressDrawable progress;
    private final int triggerDistance;
    private final int touchSlop;
    private int circleDiameter;
    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    /**
     * Set once a downward move beyond touchSlop is seen; while true, onInterceptTouchEvent takes
     * the gesture from the content.
     */
    private boolean dragging;
    /**
     * Y of the last ACTION_DOWN, written by both touch methods, so the pull is measured from where
     * the finger went down.
     */
    private float downY;
    /** How far the circle's bottom edge is pulled below the top. */
    private int pullDistance;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleView = new CircleImageView(context, CIRCLE_BACKGROUND);
        progress = new CircularProgressDrawable(context, circleView);
        circleView.setImageDrawable(progress);
        circleView.setVisibility(GONE);
        // Added in the constructor, so children inflated from XML come after it; getTarget skips
        // the circle by identity.
        addView(circleView);
        triggerDistance = (int) DisplayUtils.dpToPx(context, TRIGGER_DISTANCE_DP);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Sets circleDiameter, which stays 0 until a size is set.
        setSize(CircularProgressDrawable.STYLE_DEFAULT);
    }

    public void setColorSchemeColors(int... colors) {
        progress.setColorSchemeColors(colors);
    }

    public void setSmileStrokeWidth(float width) {
        progress.setStrokeWidth(width);
    }

    public void setSmileAnimationDuration(int duration) {
        progress.setDuration(duration);
    }

    /**
     * CircularProgressDrawable.STYLE_DEFAULT (0) or STYLE_LARGE (1).
     */
    public void setSize(int size) {
        // Any value but STYLE_LARGE gives the default size, e.g. 80 px at density 2, against 112
        // px for large.
        circleDiameter = (int) DisplayUtils.dpToPx(getContext(),
                size == CircularProgressDrawable.STYLE_LARGE ? CIRCLE_DIAMETER_LARGE_DP : CIRCLE_DIAMETER_DP);
        requestLayout();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the spinning circle, or hides it; the listener is not called.
     */
    public void setRefreshing(boolean refreshing) {
        // A repeated value returns early, so the spin is not started or stopped twice.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // While spinning, the circle's bottom is parked exactly at the trigger distance.
            pullDistance = triggerDistance;
            circleView.setVisibility(VISIBLE);
            progress.start();
        } else {
            progress.stop();
            pullDistance = 0;
            circleView.setVisibility(GONE);
        }
        requestLayout();
    }

    private View getTarget() {
        // Found once and cached: the first child that is not the circle, or null if the circle is
        // the only child.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != circleView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (getTarget() != null) {
            // Both children are measured exactly: the content to the padded size, the circle to a
            // circleDiameter square.
            getTarget().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        circleView.measure(MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getTarget() != null) {
            getTarget().layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), b - t - getPaddingBottom());
        }
        int left = (width - circleView.getMeasuredWidth()) / 2;
        // E.g. diameter 80 and pullDistance 128 with no padding put the top at 48 and the bottom
        // at 128; at pullDistance 0 the circle sits wholly above the view.
        int top = getPaddingTop() + pullDistance - circleView.getMeasuredHeight();
        circleView.layout(left, top, left + circleView.getMeasuredWidth(), top + circleView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts while refreshing, disabled, without content, or while the content can
        // still scroll up, so normal scrolling wins.
        if (!isEnabled() || refreshing || getTarget() == null || getTarget().canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward motion counts; moving up never starts a drag.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declined while refreshing, so a second pull cannot begin.
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true keeps this view receiving the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The circle moves at half the finger's speed, at most one and a half trigger
                // distances down, and the ring fills as it nears the trigger.
                pullDistance = (int) Math.min(Math.max(ev.getY() - downY, 0) / 2, triggerDistance * 1.5f);
                circleView.setVisibility(pullDistance > 0 ? VISIBLE : GONE);
                // E.g. with a 128 px trigger, a 300 px drag gives pullDistance 150 and progress 1;
                // a 100 px drag gives 50 and about 0.39.
                progress.setProgress(Math.min(1f, pullDistance / (float) triggerDistance));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Releasing at or past the trigger keeps the circle and calls the listener once;
                // setRefreshing moves it back to exactly the trigger distance.
                if (pullDistance >= triggerDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    // Short pulls hide the circle again.
                    pullDistance = 0;
                    circleView.setVisibility(GONE);
                    requestLayout();
                }
                return true;
        }
        return false;
    }

    /**
     * setRefreshing(true) never calls this; only a release past the trigger does.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
