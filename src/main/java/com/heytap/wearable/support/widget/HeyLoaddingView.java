/*
 * Draws a drawable that spins while fading and growing in. An AnimatorSet drives it by writing
 * loadingScale, loadingAlpha and loadingRotation through their setters, and each setter requests a
 * redraw. Becoming VISIBLE or calling start begins the set; becoming GONE or being detached ends
 * it. onDraw scales and rotates the canvas around the center of outerCircleRect and draws the
 * drawable into that rectangle.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.heytap.wearable.R;

/**
 * 共有环形进度条
 */
public class HeyLoaddingView extends View {

    public Drawable drawable;
    public AnimatorSet animatorSet;
    public RectF outerCircleRect;
    public float loadingScale;
    public float loadingAlpha;
    public float loadingRotation;

    public HeyLoaddingView(Context context) {
        super(context);
        initAnimators(context);

    }

    public HeyLoaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators(context);
    }

    public HeyLoaddingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimators(context);
    }

    public HeyLoaddingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAnimators(context);
    }

    /**
     * Within one set, alpha goes from 0 to 1 and scale from 0.5 to 1 over 550 ms on the same path
     * curve, while rotation loops from 0 to 360 every 800 ms without end, so the set runs until it
     * is ended. ObjectAnimator looks up setLoadingScale, setLoadingAlpha and setLoadingRotation by
     * these property names, so renaming those setters stops the animation.
     */
    public final void initAnimators(Context context) {
        PathInterpolator interpolator = new PathInterpolator(0.3f, 0f, 0.1f, 1.0f);
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this, "circleScale", 1.0f, 0.0f);
        scaleAnimator.setInterpolator(interpolator);
        scaleAnimator.setDuration(433);
        ObjectAnimator circleAnimator = ObjectAnimator.ofFloat(this, "loadingScale", 0.5f, 1.0f);
        circleAnimator.setInterpolator(interpolator);
        circleAnimator.setDuration(550);
        ObjectAnimator circleAlphaAnimator = ObjectAnimator.ofFloat(this, "loadingAlpha", 0.0f, 1.0f);
        circleAlphaAnimator.setInterpolator(interpolator);
        circleAlphaAnimator.setDuration(550);
        ObjectAnimator circleRotateAnimator = ObjectAnimator.ofFloat(this, "loadingRotation", 0.0f, 360.0f);
        circleRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        circleRotateAnimator.setDuration(800);
        circleRotateAnimator.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleAnimator).with(circleAlphaAnimator).with(circleAnimator).with(circleRotateAnimator);
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.hey_press_state_list));
        // The rectangle starts at the view's top-left corner and takes its size from
        // hey_title_loadding_view_size; the view's padding and measured size are not used.
        outerCircleRect = new RectF(0, 0, context.getResources().getDimension(R.dimen.hey_title_loadding_view_size), context.getResources().getDimension(R.dimen.hey_title_loadding_view_size));
    }

    public float getLoadingAlpha() {
        return this.loadingAlpha;
    }

    public float getLoadingRotation() {
        return this.loadingRotation;
    }

    public float getLoadingScale() {
        return this.loadingScale;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // loadingScale stays 0 until an animation sets it, so nothing visible is drawn before the
        // animation starts.
        canvas.scale(loadingScale, loadingScale, outerCircleRect.centerX(), outerCircleRect.centerY());
        canvas.rotate(loadingRotation, outerCircleRect.centerX(), outerCircleRect.centerY());
        if (drawable != null) {
            drawable.setBounds((int) outerCircleRect.left, (int) outerCircleRect.top, (int) outerCircleRect.right, (int) outerCircleRect.bottom);
            // Maps alpha from the range 0 to 1 onto 0 to 255; for example, 0.5 becomes 127.
            drawable.setAlpha((int) (loadingAlpha * 255));
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE matches neither branch, so it leaves the animation in whatever state it is in.
        if (visibility == View.GONE) {
            stopAnimator();
        } else if (visibility == View.VISIBLE && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setLoadingAlpha(float loadingAlpha) {
        this.loadingAlpha = loadingAlpha;
        invalidate();
    }

    public void setLoadingRotation(float loadingRotation) {
        this.loadingRotation = loadingRotation;
        invalidate();
    }

    public void setLoadingScale(float loadingScale) {
        this.loadingScale = loadingScale;
        invalidate();
    }

    /**
     * The given rectangle is stored by reference, so later changes to it move the drawing area
     * from the next draw on.
     */
    public void setOuterCircleRectF(RectF rectF) {
        this.outerCircleRect = rectF;
    }

    public void start() {
        animatorSet.start();
    }

    /**
     * end() stops the set and moves its animators to their end values.
     */
    public void stopAnimator() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
    }
}
