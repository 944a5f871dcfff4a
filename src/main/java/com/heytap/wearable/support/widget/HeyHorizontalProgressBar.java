/*
 * Draws a horizontal progress bar in one of two styles: a single rounded bar whose filled part
 * grows with progress/max, or a row of at most 10 rounded segments where the first progress
 * segments take the progress color. Colors, max, progress and type come from XML attributes or
 * setters, and setHeight clamps max and progress for segment mode and reads the bar height.
 * onMeasure stores the size in measuredWidth and measuredHeight, and onDraw lays out every
 * rectangle from those fields, so drawing relies on a measure pass having run. Both paints fill,
 * so thickness comes from the rectangle height.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.wearable.R;

/**
 * 两种不同类型的进度条
 * 0 纯色进度条
 * 1 分段进度条
 */
public class HeyHorizontalProgressBar extends View {
    public static final int BAR_TYPE_NORMAL = 0;
    public static final int BAR_TYPE_SEGMENT = 1;

    /**
     * In segment mode, setHeight and setMax both lower max to this value.
     */
    public static final int MAX_SEGMENT_PROGRESS = 10;//分段进度条最大10份
    public static final int DEF_MAX_PROGRESS = 10;//分段进度条默认份数
    public static final int DEF_MIN_PROGRESS = 0;
    public static final String HEY_PROGRESS_BG_COLOR = "#33FFFFFF";
    public static final String DEF_PROGRESS_BG_COLOR = "#FFFFFFFF";
    public static final String DEF_PROGRESS_COLOR = "#FF00EAAB";

    public Context mContext;
    public int progressBackgroundColor = Color.parseColor(DEF_PROGRESS_BG_COLOR);//进度条背景颜色
    public int progressColor = Color.parseColor(DEF_PROGRESS_COLOR);//进度条进度的颜色
    public int max = DEF_MAX_PROGRESS;//进度条的最大值
    /**
     * Stays 0 unless setMin is called, since no XML attribute sets it; only setProgress reads it.
     */
    public int min;//进度条的最小值
    public int progress;//进度
    public Paint backgroundPaint;//背景画笔
    public Paint progressPaint;//进度画笔
    public int barHeight;//进度条高度
    public int measuredWidth;
    public int measuredHeight;
    public int barType = BAR_TYPE_NORMAL;//进度条类型
    public RectF rect;


    public HeyHorizontalProgressBar(Context context) {
        this(context, null, 0);
    }

    public HeyHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read only when attrs is given, so a view built in code keeps the field
     * defaults: max 10, progress 0 and the normal type. setHeight runs last, so the values just
     * read are clamped for segment mode before the first measure.
     */
    public HeyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeyHorizontalProgressBar, defStyleAttr, 0);
            progressBackgroundColor = a.getColor(R.styleable.HeyHorizontalProgressBar_backgroundBarColor, Color.parseColor(DEF_PROGRESS_BG_COLOR));
            progressColor = a.getColor(R.styleable.HeyHorizontalProgressBar_progressBarColor,Color.parseColor(DEF_PROGRESS_COLOR));
            max = a.getInt(R.styleable.HeyHorizontalProgressBar_maxProgress, DEF_MAX_PROGRESS);
            progress = a.getInt(R.styleable.HeyHorizontalProgressBar_curProgress, DEF_MIN_PROGRESS);
            barType = a.getInt(R.styleable.HeyHorizontalProgressBar_progressBarType, BAR_TYPE_NORMAL);
            a.recycle();
        }
        mContext = context;
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(barHeight);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(progressBackgroundColor);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(barHeight);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);

        rect = new RectF();
        setHeight(context);
    }

    /**
     * Both known types share one default width dimension, which only limits the width when
     * measuring under AT_MOST.
     */
    private int getWidthByType() {
        switch (barType) {
            case BAR_TYPE_SEGMENT:
            case BAR_TYPE_NORMAL:
                return (int) mContext.getResources().getDimension(R.dimen.hey_horizontal_segment_progress_bar_width_def);
            default:
                return 168;
        }
    }

    /**
     * The segment case clamps and then falls through to the shared break. For example, max 15 with
     * progress 12 becomes max 10 and then progress 10. The bar height is read for every type.
     */
    private void setHeight(Context context) {
        switch (barType) {
            case BAR_TYPE_SEGMENT: {
                if (max > MAX_SEGMENT_PROGRESS) {
                    max = MAX_SEGMENT_PROGRESS;
                }

                if (progress > max) {
                    progress = max;
                }
            }
            case BAR_TYPE_NORMAL:
            default:
                break;
        }


        barHeight = (int) context.getResources().getDimension(R.dimen.hey_horizontal_normal_progress_bar_height_def);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getProgress() {
        return progress;
    }


    /**
     * Values other than the two type constants are ignored. Changing the type re-runs setHeight,
     * so switching to segment mode clamps max and progress to 10.
     */
    public void setBarType(int type) {
        if (!(type == BAR_TYPE_NORMAL || type == BAR_TYPE_SEGMENT)) return;
        if (barType != type) {
            barType = type;
            setHeight(mContext);
        }
    }

    /**
     * Negative values are ignored. In segment mode values above 10 are stored as 10. A progress
     * above the new max is lowered to it.
     */
    public void setMax(int max) {
        if (max < 0) return;

        switch (barType) {
            case BAR_TYPE_SEGMENT: {
                if (max > MAX_SEGMENT_PROGRESS) {
                    max = MAX_SEGMENT_PROGRESS;
                }
            }
            case BAR_TYPE_NORMAL:
            default:
                break;
        }
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }

    /**
     * Negative values are ignored. The stored min only narrows what setProgress accepts and plays
     * no part in drawing.
     */
    public void setMin(int min) {
        if (min < 0) return;
        switch (barType) {
            case BAR_TYPE_SEGMENT: {
                if (min < 0) {
                    min = 0;
                }
            }
            case BAR_TYPE_NORMAL:
            default:
                break;
        }
        this.min = min;

    }

    /**
     * Rejects values below 0 or min, above max, or equal to the current progress, so only a real
     * change triggers a redraw. For example, with min 2 and max 10, calls with 1 or 11 leave
     * progress unchanged.
     */
    public void setProgress(int progress) {
        if (progress < 0 || progress > max || progress == this.progress||progress<min) return;
        this.progress = progress;
        invalidate();
    }

    /**
     * Updates both the stored color and the paint that onDraw uses for the background.
     */
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        backgroundPaint.setColor(progressBackgroundColor);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
    }

    /**
     * Width takes the smaller of the type's default width and the available width under AT_MOST,
     * and keeps the given size otherwise. Height is always barHeight plus the vertical padding,
     * regardless of the height spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(getWidthByType(), widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                break;
            default:
                widthSize = 168;
                break;
        }

        measuredWidth = widthSize;
        measuredHeight = barHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (barType) {
            case BAR_TYPE_SEGMENT: {
                // Worked example: a width of 200 with no padding and max 10 leaves 200 - 9*10 =
                // 110 px for the segments. Each segment is then 11 px wide, with 10 px gaps
                // between them.
                int drawDis = measuredWidth - getPaddingStart() - getPaddingEnd();
                int drawWidth = drawDis - (max - 1) * 10;// 进度条绘制区域

                float perWidth = drawWidth / (float)max;

                rect.left = getPaddingStart();
                // Centers the bar vertically in the content area. With the measured height equal to
                // barHeight plus the padding, the offset reduces to the top padding.
                rect.top = (measuredHeight - getPaddingTop() - getPaddingBottom() - barHeight) / 2.0f + getPaddingTop();
                // The first iteration sets right from left; every later iteration starts its
                // segment 10 px after the previous segment's right edge.
                rect.right = 0;
                rect.bottom = rect.top + barHeight;

                for (int i = 0; i < max; i++) {
                    if (i > 0) rect.left = rect.right + 10;

                    rect.right = rect.left + perWidth;

                    // Segments whose index is below progress use the progress paint, so progress 3
                    // fills the first three segments.
                    canvas.drawRoundRect(rect, 10, 10, i < progress ? progressPaint : backgroundPaint);
                }
            }
            break;
            case BAR_TYPE_NORMAL://绘制底部背景色
                // Example: progress 3, max 10, width 200 and no padding give a ratio of 0.3 and a
                // curPosition of 60, so the filled part spans 0 to 60.
                float progressRatio = (float) progress / max;
                float curPosition = progressRatio * (measuredWidth - getPaddingStart() - getPaddingEnd()) + getPaddingStart();

                rect.left = getPaddingStart();
                rect.top = (measuredHeight - getPaddingTop() - getPaddingBottom() - barHeight) / 2.0f + getPaddingTop();
                rect.right = measuredWidth - getPaddingEnd();
                rect.bottom = rect.top + barHeight;
                // The full-width background is drawn first, then the progress rectangle is painted
                // over it with the same top, bottom and corner radius.
                canvas.drawRoundRect(rect, 10, 10, backgroundPaint);

                rect.right = curPosition;
                canvas.drawRoundRect(rect, 10, 10, progressPaint);
                break;
            default:
                break;
        }
    }
}
