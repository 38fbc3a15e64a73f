// Stand-in for HappyBubble's BubbleLayout (not served here): written from this app's calls
// (view/dialog/*Bubble*), not the library's code.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/** A rounded box with an arrow on top pointing up at the anchor; it holds the bubble's content. */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    /** Where the arrow points, from the left edge; negative = the middle. */
    int arrowX = -1;

    public BubbleLayout(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        setPadding(pad, pad + arrowHeight(), pad, pad);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private int arrowHeight() {
        return (int) (8 * density);
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float shadow = 3 * density;
        float arrow = arrowHeight();
        float x = arrowX < 0 ? getWidth() / 2f : Math.max(3 * arrow, Math.min(getWidth() - 3 * arrow, arrowX));
        path.reset();
        path.addRoundRect(new RectF(shadow, shadow + arrow, getWidth() - shadow, getHeight() - shadow),
                4 * density, 4 * density, Path.Direction.CW);
        path.moveTo(x - arrow, shadow + arrow);
        path.lineTo(x, shadow);
        path.lineTo(x + arrow, shadow + arrow);
        path.close();
        paint.setColor(bubbleColor);
        paint.setShadowLayer(shadow, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
