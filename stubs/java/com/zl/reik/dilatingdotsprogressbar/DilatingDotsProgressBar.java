// Stand-in for DilatingDotsProgressBar (not served here): written from this app's use of it
// (HomeNewsActivity's progress view), not the library's code.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Three dots, one after another growing, for as long as the view is shown. */
public class DilatingDotsProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % 3;
            invalidate();
            postDelayed(this, 300);
        }
    };

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view's layout attributes are not read, so the dots are always three and gray,
        // whereas the library takes their color, size, count and timing from its own attributes.
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(tick, 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getWidth() / 4f;
        float radius = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(gap * (i + 1), getHeight() / 2f, i == step ? radius : radius * 0.5f, paint);
        }
    }
}
