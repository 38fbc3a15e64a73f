// Stand-in for RockerView (not served here): written from this app's calls
// (monitor/PtzVideoActivity), not the library's code.
package com.kongqw.rockerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round pad with a knob: dragging the knob away from the centre reports one of eight
 * directions, and letting go reports the centre and the end of the move.
 */
public class RockerView extends View {

    /** When directions are reported: on each change of direction. */
    public enum CallBackMode {
        CALL_BACK_MODE_STATE_CHANGE
    }

    /** How many directions the pad tells apart. */
    public enum DirectionMode {
        DIRECTION_8
    }

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    /** Hears the directions: direction on each change, onFinish when the finger leaves the pad. */
    public interface OnShakeListener {
        void direction(Direction direction);

        void onFinish();
    }

    /** Counter-clockwise from right, in 45-degree sectors. */
    private static final Direction[] SECTORS = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP,
            Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_DOWN,
            Direction.DIRECTION_DOWN_RIGHT};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnShakeListener listener;
    private Direction current = Direction.DIRECTION_CENTER;
    private float knobX = -1;
    private float knobY = -1;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBackMode(CallBackMode mode) {
    }

    /** Starts reporting directions to the listener. */
    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - cx;
                float dy = event.getY() - cy;
                float distance = (float) Math.hypot(dx, dy);
                float scale = distance > radius * 0.7f ? radius * 0.7f / distance : 1;
                knobX = cx + dx * scale;
                knobY = cy + dy * scale;
                Direction direction = Direction.DIRECTION_CENTER;
                if (distance > radius * 0.2f) {
                    double angle = Math.toDegrees(Math.atan2(-dy, dx));
                    direction = SECTORS[(int) Math.floor(((angle + 360 + 22.5) % 360) / 45)];
                }
                report(direction);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = -1;
                report(Direction.DIRECTION_CENTER);
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void report(Direction direction) {
        if (direction != current) {
            current = direction;
            if (listener != null) {
                listener.direction(direction);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(0x55888888);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX < 0 ? cx : knobX, knobX < 0 ? cy : knobY, radius * 0.3f, paint);
    }
}
