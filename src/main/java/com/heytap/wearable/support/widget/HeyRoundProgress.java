package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.wearable.R;

/**
 * 圆形进度条组件，继承于View
 * <p>该控件可以设置圆环颜色，进度条
 * 属性，进度条颜色，实心或空心，开始进展角度等
 * 并且支持最大值，以及位置显示
 * <p> 属性列表
 * <table border="1" width="100%" border="0" summary="属性列表">
 * <tr>
 * <th >属性名称</th>
 * <th >描述</th>
 * </tr>
 * <tr>
 * <td>@styleable/srp_roundColor</td>
 * <td>内部背景圆圈颜色</td>
 * </tr>
 * <tr>
 * <td>@styleable/srp_roundWidth</td>
 * <td>内部背景圆圈边界宽度</td>
 * </tr>
 * <tr>
 * <td>@styleable/srp_progressColor</td>
 * <td>进度条颜色</td>
 * </tr>
 * <tr>
 * <td>@styleable/srp_progressWidth</td>
 * <td>进度条边界宽度</td>
 * </tr>
 * <tr>
 * <td>@styleable/srp_max</td>
 * <td>进度条最大值</td>
 * </tr>
 * <tr>
 * <td>@styleable/srp_style</td>
 * <td>是否实心(实心:fill,空心:stroke)</td>
 * </tr>
 * <tr>
 * <td>@styleable/srp_startAngle</td>
 * <td>进度条开始参考角度</td>
 * </tr>
 * </table>
 * <p>
 * 使用示例：
 * <pre><code>
 * &lt;com.heytap.wearable.support.widget.HeyRoundProgress
 *     android:layout_width="100dp"
 *     android:layout_height="100dp"
 *     app:srp_roundWidth="8dp"
 *     app:srp_progressWidth="8dp"
 *     app:srp_max="100"
 *     app:srp_style="stroke"
 *     app:srp_roundColor="@color/colorAccent"
 *     app:srp_progressColor="@color/colorPrimary"
 *     app:srp_startAngle="135"
 * /&gt;
 * </code></pre>
 * <p>
 * </p>
 * <p>
 * <table border="0" width="100%" border="0" summary="相关方法列表">
 * <tr>
 * <th >方法</th>
 * <th >描述</th>
 * </tr>
 * <tr><td> {@link #getProgress()} </td>  <td> 获取进度条</td></tr>
 * <tr><td> {@link #setMax(int) } </td>  <td> 设置最大值</td></tr>
 * <tr><td> {@link #setProgress} </td>  <td> 进度设置</td></tr>
 * </table>
 * </p>
 */
public class HeyRoundProgress extends View {
    /**
     * Values of the srp_style attribute. Any other value leaves the paint style as it was, which
     * starts as FILL.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;
    public Paint paint = new Paint();

    //环的颜色
    public int roundColor;

    //环的宽度
    public float roundWidth;

    //进度条颜色
    public int progressColor;

    //进度的宽度
    public float progressWidth;

    //最大值
    public int max;

    //当前位置
    public int progress;
    public int style;
    public int startAngle;

    public HeyRoundProgress(Context context) {
        this(context, null, 0);
    }

    public HeyRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // No defStyleAttr or default style is passed, so only attributes set directly on the view
        // and the defaults below apply.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HeyRoundProgress);
        roundColor = attributes.getColor(R.styleable.HeyRoundProgress_srp_roundColor, 0xFFFF0000); //圆环颜色
        // The default is 21 raw pixels, not dp.
        roundWidth = attributes.getDimension(R.styleable.HeyRoundProgress_srp_roundWidth, 21);
        progressColor = attributes.getColor(R.styleable.HeyRoundProgress_srp_progressColor, 0xFF00FF00);
        progressWidth = attributes.getDimension(R.styleable.HeyRoundProgress_srp_progressWidth, roundWidth);
        max = attributes.getInteger(R.styleable.HeyRoundProgress_srp_max, 100);
        style = attributes.getInt(R.styleable.HeyRoundProgress_srp_style, STROKE);
        // Degrees, measured clockwise from 3 o'clock. The default of 90 starts at the bottom.
        startAngle = attributes.getInt(R.styleable.HeyRoundProgress_srp_startAngle, 90);
        attributes.recycle();
    }

    /**
     * 获取当前进度
     *
     * @return 当前进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is used and the circle is centred at (centerX, centerX), so the view is
        // treated as square. For example, width 100 and roundWidth 8 give radius 46, and the
        // stroke spans 42 to 50.
        int centerX = getWidth() / 2;
        int radius = (int) (centerX - roundWidth / 2);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        switch (style) {
            case STROKE:
                paint.setStyle(Paint.Style.STROKE);
                break;
            case FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        canvas.drawCircle(centerX, centerX, radius, paint);
        paint.setStrokeWidth(progressWidth);
        paint.setColor(progressColor);
        RectF rectF = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
        // Multiplies before dividing to keep integer precision. For example, 25 of 100 gives 90
        // degrees. A max of 0, which setMax accepts, draws no progress.
        int value = max > 0 ? progress * 360 / max : 0;
        switch (style) {
            case STROKE:
                canvas.drawArc(rectF, startAngle, value, false, paint);
                break;
            case FILL:
                // useCenter true draws a filled wedge from the centre instead of an arc.
                canvas.drawArc(rectF, startAngle, value, true, paint);
                break;
        }
    }

    /**
     * 设置进度的最大值
     *
     * @param max 最大值
     */
    public synchronized void setMax(int max) {
        // Zero is accepted. setMax does not re-clamp a progress that was stored earlier.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度条进展
     *
     * @param progress 当前进度
     * @see #setMax(int)
     * @see #getProgress()
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        // Clamped to the max at the time of the call.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        // postInvalidate allows this to be called from a non-UI thread.
        postInvalidate();
    }
}
