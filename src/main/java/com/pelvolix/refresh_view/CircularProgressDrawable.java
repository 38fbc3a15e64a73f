/*
 * Draws an indeterminate spinner: one colored arc whose start angle and sweep follow an integer
 * progress step from 0 to 855, plus two round points on the same circle. The drawable owns a
 * repeating Animation that it starts on a host View. Each frame sets the ring's progress from the
 * interpolated time and, near the end of a cycle, blends the ring color toward the next color;
 * each repeat then advances to that color. RingRenderer holds the paint, colors and step, and it
 * asks the drawable to redraw through a private Callback whenever the step changes. stop() clears
 * the view's animation and resets the ring.
 */
package com.pelvolix.refresh_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.pelvolix.refresh_view.log.DisplayUtils;
import com.pelvolix.refresh_view.log.RocketLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CircularProgressDrawable extends Drawable implements Animatable {
    private int backgroundColor ;

    static final int STYLE_DEFAULT = 0 ;
    static final int STYLE_LARGE = 1 ;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressStyle{}

    private static final float FULL_ROTATION_DEGREES = 1080.f ;

    /**
     * Interpolated time after which updateRingColor starts blending toward the next color.
     */
    private static final float ARROW_START_THRESHOLD = .75f ;

    /**
     * rotationCount wraps at this value, so it counts 0 to 4 over successive repeats.
     */
    private static final float NUM_ROTATION_STEPS = 5.f ;

    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private static final int[] DEFAULT_COLORS = new int[]{Color.BLACK};

    private final RingRenderer ring ;

    private int[] colors ;

    /**
     * Cycle length in milliseconds. It is read only in start(), so a change takes effect at the
     * next start.
     */
    private int duration = 2332;

    public void setBackgroundColor(int color){
        this.backgroundColor = color ;
    }
    /**
     * colors must hold at least one entry: index 0 is read at once, and the next index is taken
     * modulo the array length.
     */
    public void setColorSchemeColors(int[] colors){
        ring.setColors(colors);
        ring.setColorIndex(0);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private final ArrayList<Animation> animators = new ArrayList<>();

    /**
     * Relays the ring's redraw requests to this drawable. invalidateSelf and scheduleSelf then
     * pass them to the Callback set on the drawable by its host.
     */
    private final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what , when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    private Animation animation;
    private float rotation ;
    private View view ;

    /**
     * Counts repeats modulo 5; it is reset to 0 when the animation starts.
     */
    public float rotationCount ;

    public CircularProgressDrawable(Context context , View view)
    {
        this.view = view ;
        ring = new RingRenderer(context , callback);

        setupAnimators();
    }

    /**
     * A single Animation drives the whole spinner. It changes no view transform and only feeds the
     * ring from its interpolated time.
     */
    private void setupAnimators(){
        final RingRenderer ring = this.ring ;
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {

                // Color is updated before progress. setProgress invalidates only when the integer
                // step changes, so a frame that changes only the color requests no redraw by
                // itself.
                updateRingColor(interpolatedTime, ring);

                ring.setProgress(interpolatedTime);
            }
        };

        // With infinite restarts, onAnimationRepeat fires once per cycle, which is where the color
        // index advances.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(DECELERATE_INTERPOLATOR);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rotationCount = 0 ;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                ring.advanceColor();
                // For example, 4 + 1 = 5 wraps to 0.
                rotationCount = (rotationCount + 1) % NUM_ROTATION_STEPS ;
            }
        });

        animators.add(animation);
        this.animation = animation ;
    }

    public void setInterpolator(Interpolator interpolator){
        animation.setInterpolator(interpolator);
    }

    @Override
    public void start() {
        RocketLog.logVerbose();

        animation.setDuration(duration);

        // The animation is run by the host view, which calls applyTransformation as it draws, so
        // the ring advances only while that view draws.
        view.startAnimation(animation);
    }

    @Override
    public void stop() {
        // The view's animation is cleared before the ring is reset to the first color and step 0.
        // setProgress(0) requests a redraw only if the step was not already 0.
        view.clearAnimation();

        ring.setColorIndex(0);
        ring.setProgress(0);
    }

    @Override
    public boolean isRunning() {
        // The list holds the single animation added in setupAnimators. "Running" means it has
        // started and has not yet ended.
        final ArrayList<Animation> animators = this.animators ;
        int size = animators.size();
        for (int i = 0 ; i < size ; i ++){

            final Animation animation = animators.get(i);
            if (animation.hasStarted() && !animation.hasEnded()){
                return true ;
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();

        // The canvas state is saved so that the rotation here and the translation in drawRing do
        // not carry into later drawing.
        int saveCount = canvas.save();
        canvas.rotate(rotation , bounds.exactCenterX() , bounds.exactCenterY());
        ring.drawRing(canvas , bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getAlpha() {
        return 0xFF;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setProgress(float progress){
        ring.setProgress(progress);
    }

    private float getRotation(){
        return rotation ;
    }

    /**
     * The blend always starts from the array color at the current index, because getCurrentColor
     * ignores the blended value, so blends do not compound. At interpolated time 0.875 the
     * fraction is (0.875 - 0.75) / 0.25 = 0.5, halfway to the next color.
     */
    void updateRingColor(float interpolatedTime , RingRenderer ring){

        // In the last quarter of the cycle, blend towards the next color
        if (interpolatedTime > ARROW_START_THRESHOLD ){

            RocketLog.logVerbose(interpolatedTime);
            ring.setCurrentColor(interpolateColor((interpolatedTime - ARROW_START_THRESHOLD) /
                            (1.0f - ARROW_START_THRESHOLD), ring.getCurrentColor(),
                    ring.getNextColor()));

        }
    }

    /**
     * Blends each 8-bit channel linearly, and the int cast truncates toward the start value. At
     * fraction 0.5, going from 0xFF000000 to 0xFFFFFFFF keeps alpha 255 and sets each color
     * channel to 0 + 127, giving 0xFF7F7F7F.
     */
    private int interpolateColor(float fraction, int startColor, int endColor) {
        int startA = (Integer.valueOf(startColor) >> 24) & 0xff;
        int startR = (Integer.valueOf(startColor) >> 16) & 0xff;
        int startG = (Integer.valueOf(startColor) >> 8) & 0xff;
        int startB = Integer.valueOf(startColor) & 0xff;

        int endA = (Integer.valueOf(endColor) >> 24) & 0xff;
        int endR = (Integer.valueOf(endColor) >> 16) & 0xff;
        int endG = (Integer.valueOf(endColor) >> 8) & 0xff;
        int endB = Integer.valueOf(endColor) & 0xff;

        return (int) ((startA + (int) (fraction * (endA - startA))) << 24)
                | (int) ((startR + (int) (fraction * (endR - startR))) << 16)
                | (int) ((startG + (int) (fraction * (endG - startG))) << 8)
                | (int) ((startB + (int) (fraction * (endB - startB))));
    }


    public void setStrokeWidth(float width){
        ring.setStrokeWidth(width);
    }


    /**
     * Holds the arc's drawing state: the stroke paint, the color array and index, the possibly
     * blended current color, and the progress step that selects the angles.
     */
    private static class RingRenderer{
        private final RectF ringBounds = new RectF() ;
        private final Paint arcPaint = new Paint() ;
        int progressStep ;
        private int previousProgressStep ;
        private final Drawable.Callback callback ;
        /**
         * The step reached at progress fraction 1; the last angle phase in drawRingArc runs up to
         * it.
         */
        public static final float MAX_PROGRESS = 855.f ;
        private int[] colors = new int[]{Color.BLACK} ;
        private int currentColor = Color.BLACK ;
        private int rotation ;
        private int colorIndex ;
        private int cycleOffset ;
        private float strokeWidth ;
        private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public int getProgressStep() {
            return progressStep;
        }

        public RingRenderer(Context context , Drawable.Callback callback){
            this.callback = callback ;

            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setAntiAlias(true);
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
            // The default stroke is 4dp converted to pixels; setStrokeWidth replaces it.
            strokeWidth = DisplayUtils.dpToPx(context , 4);
            arcPaint.setStrokeWidth(strokeWidth);
        }

        public void setColors(@NonNull int[] colors){
            this.colors = colors ;
            setColorIndex(0);
        }

        public int getNextColor(){
            return colors[getNextColorIndex()];
        }

        private int getNextColorIndex(){
            return (colorIndex + 1) % (colors.length);
        }

        public void advanceColor(){
            setColorIndex(getNextColorIndex());
        }

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public void setCurrentColor(int currentColor) {
            this.currentColor = currentColor;
        }

        public void setColorIndex(int index){
            this.colorIndex = index ;
            // currentColor is overwritten with the base color of the new index, which discards any
            // blend made by updateRingColor.
            currentColor = colors[colorIndex];
        }

        public void setStrokeWidth(float width){
            strokeWidth = width ;
            arcPaint.setStrokeWidth(width);
        }

        public void drawRing(Canvas canvas , Rect bounds){
            final RectF arcBounds = ringBounds ;
            // ringBounds is reused on every draw rather than allocated.
            arcBounds.set(bounds);

            // Shifts the origin by half the bounds' width and height so the oval, which
            // drawRingArc builds around 0,0, is centered.
            canvas.translate(arcBounds.width() / 2 , arcBounds.height() / 2);

            arcPaint.setColor(currentColor);

            drawRingArc(canvas , arcPaint , arcBounds);

        }

        private void drawRingArc(Canvas canvas , Paint paint , RectF arcBounds){
            float minEdge = Math.min(arcBounds.width() , arcBounds.height());

            // innerRadius is 20% of the smaller side, and l = sqrt(2) * innerRadius is the arc's
            // radius. For a 100px square, innerRadius is 20 and l is about 28.3.
            float innerRadius = minEdge * 0.4f / 2;

            float l = (float) Math.sqrt(2) * innerRadius;

            RectF oval = new RectF(-l , -l , l , l);

            canvas.save();
            int curProgressStep = progressStep ;
            int startAngle = 0 ;
            int diffAngle = 0 ;
            // From step 135 on, the whole drawing turns by step - 135 degrees, reaching 720 at
            // step 855, so the arc keeps spinning while its ends move.
            if (curProgressStep >= 135){
                canvas.rotate(curProgressStep - 135);
            }
            // Start and sweep angles depend on the phase of the current progress step
            if (curProgressStep < 135){
                startAngle = curProgressStep + 5;
                diffAngle = (curProgressStep) / 3 + 170;
            }
            else if (curProgressStep < 270){
                startAngle = 140;
                diffAngle = (curProgressStep) / 3 + 170;
            }
            else if (curProgressStep < 630){
                startAngle = 140 ;
                diffAngle = 260 - (curProgressStep - 270) / 5 ;
            }
            else if (curProgressStep < 720){
                startAngle = 135 - (curProgressStep - 630) / 2 + 5;
                diffAngle = 260 - (curProgressStep - 270) / 5 ;
            }
            else {
                startAngle = 135 - (curProgressStep - 630) / 2 - (curProgressStep - 720) / 6 + 5;
                diffAngle = 170 ;
            }
            // Traced phases, using integer division: step 0 gives start 5 and sweep 170; step 270
            // gives start 140 and sweep 260; step 630 gives sweep 188; step 720 gives start 95 and
            // sweep 170; step 855 gives start 6 and sweep 170.
            canvas.drawArc(oval , startAngle , diffAngle , false , paint);
            // Both points lie at distance sqrt(2) * innerRadius = l, so they sit on the arc's
            // circle at 225 and 315 degrees. The round-capped stroke draws them as dots.
            float[] points = {-innerRadius , -innerRadius , innerRadius , -innerRadius} ;
            canvas.drawPoints(points , paint);
            // restore undoes only this method's rotation; draw() undoes the translation from
            // drawRing.
            canvas.restore();
        }

        /**
         * For example, 0.5 becomes step 427, 1.0 becomes 855 and 300.0 becomes step 300.
         */
        public void setProgress(float f){
            previousProgressStep = progressStep ;

            // Values up to 1 are fractions of the full progress, larger ones are absolute steps
            if (f <= 1.f ){
                progressStep = (int) (MAX_PROGRESS * f);
            }
            else {
                progressStep = (int) f ;
            }

            if (previousProgressStep != progressStep){
                notifyCallback();
            }
        }

        private void notifyCallback()
        {
            // The drawable's relay ignores its argument, so null is passed.
            callback.invalidateDrawable(null);
        }

        public int getCurrentColor() {
            // Returns the array's base color, not the blended currentColor that drawRing paints
            // with.
            return colors[colorIndex];
        }
    }

}
