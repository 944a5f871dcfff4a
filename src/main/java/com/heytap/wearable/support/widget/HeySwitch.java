/*
 * A Switch drawn with the hey_switch_track background and a filled circle as its thumb, whose size
 * and colour come from resources. The thumb is an inner class, so each draw reads the current
 * circleScaleX of its switch; setCircleScaleX stores the value and invalidates the switch so the
 * thumb is redrawn.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Switch;

import com.heytap.wearable.R;

/**
 * 开关控件: 圆形滑块, 其水平缩放由setCircleScaleX设置.
 */
public class HeySwitch extends Switch {

    /**
     * At 1.0 the oval is as wide as the thumb bounds, which makes it a circle when those bounds
     * are square.
     */
    public float circleScaleX = 1.0f;

    public HeySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTrackResource(R.drawable.hey_switch_track);
        // The dimension serves as both intrinsic width and height, so Switch sizes a square thumb
        // from it.
        setThumbDrawable(new CircleDrawable(
                context.getResources().getDimensionPixelSize(R.dimen.hey_switch_circle_size),
                context.getColor(R.color.hey_switch_circle)));
    }

    /**
     * Scales the circle horizontally around its centre, e.g. 1.0f for a round circle.
     */
    public void setCircleScaleX(float scaleX) {
        circleScaleX = scaleX;
        invalidate();
    }

    /**
     * The thumb: an oval as wide as its bounds times circleScaleX.
     */
    private class CircleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        CircleDrawable(int size, int color) {
            this.size = size;
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Only the width is scaled; the height always fills the bounds. E.g. bounds 40 px wide
            // and scale 0.5 give halfWidth 10, an oval 20 px wide centred in the bounds.
            float halfWidth = bounds.width() * circleScaleX / 2;
            canvas.drawOval(bounds.exactCenterX() - halfWidth, bounds.top,
                    bounds.exactCenterX() + halfWidth, bounds.bottom, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go straight to the paint, so state changes that Switch
            // applies to its thumb show in the drawn oval.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the oval is painted and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
