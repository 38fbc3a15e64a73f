// Stand-in for update-app's NumberProgressBar: written from this app's calls, not the library's code.
// A bar with its percentage written after it.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private int progress;
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Colours and sizes are fixed; attrs values aren't read, unlike the library's bar.
        reached.setColor(Color.parseColor("#3FC383"));
        reached.setStrokeWidth(3 * density);
        unreached.setColor(Color.parseColor("#CCCCCC"));
        unreached.setStrokeWidth(2 * density);
        text.setColor(Color.parseColor("#3FC383"));
        text.setTextSize(12 * density);
    }

    /** progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        // Clamps to 0..100 with max fixed at 100; the library's bar ignores values outside 0..max.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (text.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress + "%";
        float textWidth = text.measureText(label);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barWidth = Math.max(0, right - left - textWidth);
        float reachedEnd = left + barWidth * progress / 100f;
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, reachedEnd, y, reached);
        canvas.drawText(label, reachedEnd, y - (text.descent() + text.ascent()) / 2, text);
        canvas.drawLine(reachedEnd + textWidth, y, right, y, unreached);
    }
}
