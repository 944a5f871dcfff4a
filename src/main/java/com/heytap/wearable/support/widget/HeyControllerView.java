/*
 * A horizontal step control: a progress bar with a decrement image on its left and an increment
 * image on its right, all inflated from one layout into this LinearLayout. Tapping either image,
 * or lifting a finger anywhere on the view, moves the bar's progress by one step and then notifies
 * the optional OnBtnClickListener. Styling attributes given in XML are read once at construction
 * and pushed into the bar. After that, the setters forward straight to the bar.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.heytap.wearable.R;

public class HeyControllerView extends LinearLayout {
    public  interface OnBtnClickListener {
         void onAddClick();
         void onSubClick();
    }
    /**
     * Bar type values accepted by setProgressBarType and the progressBarType attribute, both
     * passed unchanged to the bar's setBarType.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEGMENT = 1;
    public static final String TAG = "ColorControllerView";
    public HeyHorizontalProgressBar progressBar;
    public HeyVolmunImageView leftImageView;
    public HeyVolmunImageView rightImageView;
    /**
     * Single optional callback, where null means clicks only change the bar; setOnBtnClickListener
     * replaces it rather than adding to it.
     */
    public OnBtnClickListener btnClickListener;

    public HeyControllerView(Context context) {
        this(context, null);
    }

    public HeyControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HeyControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);


        // Inflating with this view as the root attaches the layout's children directly, so every
        // findViewById below must run after this call.
        View root = View.inflate(context, R.layout.hey_controller_layout, this);
        progressBar = root.findViewById(R.id.horizontalProgressBar);
        // sub
        leftImageView = root.findViewById(R.id.iv_vol_sub);
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value and writes it back minus one, leaving any clamping to
                // the bar; the listener is then notified on every click, whether or not the value
                // actually moved.
                progressBar.setProgress(progressBar.getProgress() - 1);
                if (btnClickListener!=null){
                    btnClickListener.onSubClick();
                }
            }
        });

        // add
        rightImageView = root.findViewById(R.id.iv_vol_add);
        rightImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirror of the decrement path: progress plus one, then onAddClick.
                progressBar.setProgress(progressBar.getProgress() + 1);
                if (btnClickListener!=null){
                    btnClickListener.onAddClick();
                }
            }
        });



        // Attributes are read from the HeyHorizontalProgressBar styleable. Unset ones fall back to
        // max 10, min 0, current 0 and TYPE_NORMAL. A view built in code
        // skips this block entirely.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeyHorizontalProgressBar, 0, 0);
            int backgroundBarColor = a.getColor(R.styleable.HeyHorizontalProgressBar_backgroundBarColor,Color.parseColor(HeyHorizontalProgressBar.HEY_PROGRESS_BG_COLOR));
            int progressBarColor = a.getColor(R.styleable.HeyHorizontalProgressBar_progressBarColor,Color.parseColor(HeyHorizontalProgressBar.DEF_PROGRESS_COLOR));
            int maxProgress = a.getInt(R.styleable.HeyHorizontalProgressBar_maxProgress, HeyHorizontalProgressBar.DEF_MAX_PROGRESS);
            int minProgress = a.getInt(R.styleable.HeyHorizontalProgressBar_minProgress, HeyHorizontalProgressBar.DEF_MIN_PROGRESS);
            int curProgress = a.getInt(R.styleable.HeyHorizontalProgressBar_curProgress, HeyHorizontalProgressBar.DEF_MIN_PROGRESS);
            int type = a.getInt(R.styleable.HeyHorizontalProgressBar_progressBarType, TYPE_NORMAL);

            progressBar.setProgressBackgroundColor(backgroundBarColor);
            progressBar.setProgressColor(progressBarColor);
            progressBar.setMax(maxProgress);
            progressBar.setMin(minProgress);
            // Progress is applied after max and min so that the bar already has its final range
            // when it takes the current value.
            progressBar.setProgress(curProgress);
            progressBar.setBarType(type);
            a.recycle();
        }

        Drawable bg = context.getResources().getDrawable( R.drawable.hey_controller_layout_background);
        this.setBackground(bg);
        // The vertical padding dimension is used on all four sides.
        int padV = context.getResources().getDimensionPixelOffset(R.dimen.hey_controllerview_padding_vertical);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setPadding(padV, padV, padV, padV);
        requestDisallowInterceptTouchEvent(true);
    }

    public HeyVolmunImageView getLeftImageView() {
        return leftImageView;
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public HeyHorizontalProgressBar getProgressBarView() {
        return progressBar;
    }

    public HeyVolmunImageView getRightImageView() {
        return rightImageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up position matters, and down and move events are consumed without
        // effect. Example: with a measured width of 200, lifting at x 100 satisfies x <= 100 and
        // triggers the left (decrement) image, while x 101 triggers the right one.
        float x = event.getX();
        float width=getMeasuredWidth();
        if(event.getAction() == MotionEvent.ACTION_UP){
            //up
            if (x <= width/2.0F) {
                leftImageView.callOnClick();//left
            } else {
                rightImageView.callOnClick();//right
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture, which
        // it needs in order to see ACTION_UP.
        return true;
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setMin(int min) {
        progressBar.setMin(min);
    }
    /**
     * Pass null to stop notifications.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener){
        this.btnClickListener=listener;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressBarType(int type) {
        progressBar.setBarType(type);
    }



}
