/*
 * An ImageButton clipped to a pill or oval outline that shrinks and dims while pressed. The
 * heyImageButtonType attribute picks the outline and defaults to TYPE_OVAL. onTouchEvent runs a
 * short scale-and-alpha animation on press and on release, then passes the event on to the normal
 * button handling.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;

import com.heytap.wearable.R;

@SuppressLint("AppCompatCustomView")
public class HeyImageButton extends ImageButton {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_OVAL = 1;
    public int type;

    public HeyImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.HeyImageButton, 0, 0);
        type = attrArray.getInt(R.styleable.HeyImageButton_heyImageButtonType,TYPE_OVAL);
        attrArray.recycle();

        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // TYPE_OVAL gives a rounded rectangle with a radius of half the height, so a
                // 120x48 button gets a 24 px radius and semicircular ends. TYPE_CIRCLE, and any
                // other value, gives an ellipse filling the bounds.
                if(type == TYPE_OVAL){
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight()/2);
                } else {
                    outline.setOval(0, 0, getWidth(), getHeight());
                }
            }
        });
        setClipToOutline(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only clickable, enabled buttons animate. The super call below still runs for every
        // event, so click handling is unchanged.
        if (isClickable() && isEnabled()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(66);
                ObjectAnimator objectAnimatorX =
                        ObjectAnimator.ofFloat(this, "scaleX", 1,0.9f);
                ObjectAnimator objectAnimatorY =
                        ObjectAnimator.ofFloat(this, "scaleY", 1,0.9f);
                ObjectAnimator objectAnimator =
                        ObjectAnimator.ofFloat(this, "alpha", 1,0.7f);
                animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimator);
                animatorSet.start();
            } else if (MotionEvent.ACTION_CANCEL == motionEvent.getAction() ||
                    MotionEvent.ACTION_UP == motionEvent.getAction()) {

                // Each animation starts from fixed values, so a release during the 66 ms press
                // animation jumps to 0.9 scale and 0.7 alpha before growing back.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(333);
                ObjectAnimator objectAnimatorX =
                        ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1.0f);
                ObjectAnimator objectAnimatorY =
                        ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1.0f);
                ObjectAnimator objectAnimator =
                        ObjectAnimator.ofFloat(this,"alpha", 0.7f, 1.0f);
                animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimator);
                animatorSet.start();

            }
        }
        return super.onTouchEvent(motionEvent);
    }


}
