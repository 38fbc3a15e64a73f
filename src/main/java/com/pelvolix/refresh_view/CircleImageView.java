/*
 * Builds a circular background for an ImageView, filled with one color and surrounded by a drop
 * shadow. On Lollipop and later, view elevation draws the shadow. On older releases, the inner
 * ShadowOvalShape paints a radial-gradient ring, and the view pads and enlarges itself by the
 * shadow radius so that ring fits around the circle. The constructor picks the path once, so
 * onMeasure and the padding must check the same condition. Animation start and end events on this
 * view are passed on to an optional AnimationListener.
 */
package com.pelvolix.refresh_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.animation.Animation;
import android.widget.ImageView;

class CircleImageView extends ImageView{
    private static final int GRADIENT_CENTER_COLOR = 0x3D000000;
    private static final int SHADOW_COLOR = 0x1E000000;
    private static final float SHADOW_RADIUS_DP = 3.5f ;
    private static final float SHADOW_DX = 0f ;
    private static final float SHADOW_DY = 1.75f ;
    private static final int ELEVATION_DP = 4 ;

    private Animation.AnimationListener animationListener ;
    /**
     * Shadow width in pixels, set from 3.5dp in the constructor. On the software path it is also
     * the padding, half of the extra measured size and the gap between the shadow disc and the
     * filled circle.
     */
    int shadowRadius ;

    CircleImageView(Context context,int color){
        super(context);
        // The dp constants are converted to pixels by truncation: at density 2 this gives dy 3, dx
        // 0 and a shadow radius of 7.
        float density = getContext().getResources().getDisplayMetrics().density;
        int dy = (int) (SHADOW_DY * density) ;
        int dx = (int) (SHADOW_DX * density) ;
        shadowRadius = (int) (SHADOW_RADIUS_DP * density) ;

        ShapeDrawable circle ;
        if (supportsElevation()){

            circle = new ShapeDrawable(new OvalShape()) ;
            ViewCompat.setElevation(this , ELEVATION_DP * density);

        }else {

            // Without elevation support the shadow is drawn in software around the circle
            OvalShape oval = new ShadowOvalShape(shadowRadius) ;
            circle = new ShapeDrawable(oval) ;
            // Paint shadow layers on shapes are rendered only in software, so the layer type is
            // switched before setShadowLayer is applied.
            ViewCompat.setLayerType(this , ViewCompat.LAYER_TYPE_SOFTWARE , circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius , dx , dy , SHADOW_COLOR);

            final int padding = shadowRadius ;
            // Insets the image by the shadow radius so it stays over the filled circle rather than
            // the shadow ring.
            setPadding(padding , padding , padding , padding);

        }

        circle.getPaint().setColor(color);

        setBackgroundDrawable(circle);
    }

    private boolean supportsElevation(){

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!supportsElevation()){

            // Adds the shadow on both sides of each dimension: a 40px measure becomes 54px at
            // shadow radius 7.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2 , getMeasuredHeight() + shadowRadius * 2);
        }

    }

    public void setAnimationListener(Animation.AnimationListener listener){
        this.animationListener = listener ;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();

        // View's hook takes no argument, so getAnimation() supplies the Animation that is running
        // on this view.
        if (animationListener != null)
            animationListener.onAnimationStart(getAnimation());

    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null)
            animationListener.onAnimationEnd(getAnimation());
    }

    public void setBackgroundColorResource(int resId) {

        setBackgroundColor(getContext().getResources().getColor(resId));
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the ShapeDrawable's paint is recolored. With any other background the color is
        // ignored and the background stays as it is.
        if (getBackground() instanceof ShapeDrawable){

            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }

    }

    /**
     * Draws the software shadow: first a gradient disc filling the view's width, then the fill
     * circle, shrunk by the shadow radius, on top of it.
     */
    private class ShadowOvalShape extends OvalShape{

        private RadialGradient mGradient ;
        private Paint mShadowPaint = new Paint() ;
        ShadowOvalShape(int shadowRadius){

            CircleImageView.this.shadowRadius = shadowRadius ;
            // The shape's rect has no size until the first resize, so this first gradient is
            // centered at 0,0. onResize rebuilds it once the width is known.
            updateGradient((int) rect().width());
        }


        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleImageView.this.getWidth() ;
            final int viewHeight = CircleImageView.this.getHeight() ;
            // Both radii come from the view's width alone, while the centers use both width and
            // height.
            canvas.drawCircle(viewWidth / 2 , viewHeight / 2 , viewWidth / 2 , mShadowPaint);
            canvas.drawCircle(viewWidth / 2 , viewHeight / 2 , viewWidth / 2 - shadowRadius ,
                    paint);
        }

        private void updateGradient(int width){

            final int halfWidth = width / 2 ;

            // The gradient fades from the translucent center color to transparent over
            // shadowRadius pixels from the shape's center, and CLAMP keeps the transparent edge
            // beyond that. A width of 54 puts the center at (27,27).
            mGradient = new RadialGradient(halfWidth , halfWidth , shadowRadius , new int[]{
                    GRADIENT_CENTER_COLOR , Color.TRANSPARENT} , null ,
                    Shader.TileMode.CLAMP) ;

            mShadowPaint.setShader(mGradient);
        }
    }
}
