// Stand-in for RockerView (not served here): written from this app's calls
// (monitor/PtzVideoActivity), not the library's code; its nested types keep their obfuscated
// names.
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
    public enum a_2 {
        CALL_BACK_MODE_STATE_CHANGE
    }

    /** How many directions the pad tells apart. */
    public enum c_2 {
        DIRECTION_8
    }

    public enum b_2 {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    /** Hears the directions: a(direction) on each change, d() when the finger leaves the pad. */
    public interface e_2 {
        void a(b_2 direction);

        void d();
    }

    /** Counter-clockwise from right, in 45-degree sectors. */
    private static final b_2[] SECTORS = {b_2.DIRECTION_RIGHT, b_2.DIRECTION_UP_RIGHT, b_2.DIRECTION_UP,
            b_2.DIRECTION_UP_LEFT, b_2.DIRECTION_LEFT, b_2.DIRECTION_DOWN_LEFT, b_2.DIRECTION_DOWN,
            b_2.DIRECTION_DOWN_RIGHT};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e_2 listener;
    private b_2 current = b_2.DIRECTION_CENTER;
    private float knobX = -1;
    private float knobY = -1;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBackMode(a_2 mode) {
    }

    /** Starts reporting directions to the listener. */
    public void a(c_2 directionMode, e_2 listener) {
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
                b_2 direction = b_2.DIRECTION_CENTER;
                if (distance > radius * 0.2f) {
                    double angle = Math.toDegrees(Math.atan2(-dy, dx));
                    direction = SECTORS[(int) Math.floor(((angle + 360 + 22.5) % 360) / 45)];
                }
                report(direction);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = -1;
                report(b_2.DIRECTION_CENTER);
                if (listener != null) {
                    listener.d();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void report(b_2 direction) {
        if (direction != current) {
            current = direction;
            if (listener != null) {
                listener.a(direction);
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
