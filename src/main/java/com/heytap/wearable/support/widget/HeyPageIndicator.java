package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.wearable.R;

/**
 * 页面指示器
 * <p>One dot per page in a row; the mark of the selected page slides along with the pager's
 * scroll and settles on the selected dot.
 */
public class HeyPageIndicator extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int dotsCount;
    public int selected;
    // Page position plus scroll offset, e.g. 1.5 halfway between the second and third page.
    public float markPosition;
    public int dotColor;
    public int selectedColor;
    public float dotRadius;
    public float dotGap;

    public HeyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotColor = context.getResources().getColor(R.color.hey_page_indicator_dot);
        selectedColor = context.getResources().getColor(R.color.hey_page_indicator_selected);
        dotRadius = context.getResources().getDimension(R.dimen.hey_page_indicator_dot_radius);
        dotGap = context.getResources().getDimension(R.dimen.hey_page_indicator_dot_gap);
    }

    /**
     * keepSelection false moves the selection back to the first dot.
     */
    public void setDotsCount(int count, boolean keepSelection) {
        dotsCount = count;
        if (!keepSelection || selected >= count) {
            selected = 0;
        }
        markPosition = selected;
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        markPosition = position;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        markPosition = position + positionOffset;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        // Once the pager rests, the mark settles on the selected dot.
        if (state == 0) {
            markPosition = selected;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = dotRadius * 2 + dotGap;
        float startX = (getWidth() - step * dotsCount + dotGap) / 2 + dotRadius;
        float y = getHeight() / 2f;
        paint.setColor(dotColor);
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(startX + i * step, y, dotRadius, paint);
        }
        if (dotsCount > 0) {
            paint.setColor(selectedColor);
            canvas.drawCircle(startX + markPosition * step, y, dotRadius, paint);
        }
    }
}
