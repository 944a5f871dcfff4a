package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.heytap.wearable.R;

/**
 * 下载按钮
 * <p>下载进度控件，用于进度更新
 * <p>
 * 包含开始下载，下载中，暂停下载，下载完成四种状态。
 * <p>
 * <p>支持设置自定义字体颜色及大小，使用时候必须提供hey_download_downloading
 * <p> 属性列表
 * <table border="1" width="100%" border="0" summary="属性列表">
 * <tr>
 * <th >属性名称</th>
 * <th >描述</th>
 * </tr>
 * <tr>
 * <td>@styleable/progressButtonBackground</td>
 * <td>背景资源文件</td>
 * </tr>
 * <tr>
 * <td>@styleable/progressbtnTextSize</td>
 * <td>下载文字字体大小</td>
 * </tr>
 * <tr>
 * <td>@styleable/progressbtnTextColor</td>
 * <td>文字字体颜色</td>
 * </tr>
 * <tr>
 * <td>@styleable/progressbtnText</td>
 * <td>下载文字内容</td>
 * </tr>
 * <tr>
 * </table>
 * </p>
 * <p>
 * 使用示例：
 * <pre><code>
 *     &lt;com.heytap.wearable.support.widget.HeyProgressButton
 *       android:id="@+id/button1"
 *       android:layout_width="wrap_content"
 *       android:layout_height="wrap_content"
 *       style="@style/HeyProgressButtonStyle"
 *       app:progressButtonBackground="@drawable/hey_listsel_button"
 *       app:progressbtnTextSize="@dimen/text_max_small_size"
 *       app:progressbtnTextColor="@color/download_enable"/&gt;
 * </code></pre>
 * <p>
 * </p>
 * <p>
 * <table border="0" width="100%" border="0" summary="相关方法列表">
 * <tr>
 * <th >方法</th>
 * <th >描述</th>
 * </tr>
 * <tr><td> {@link #setProgress} </td>  <td> 设置进度条进展</td></tr>
 * <tr><td> {@link #setProgressbtnTextColor} </td> <td>设置普通文字颜色</td></tr>
 * <tr><td> {@link #setProgressbtnText} </td><td>设置按钮文字</td></tr>
 * <tr><td> {@link #setState} </td><td>设置当前状态</td></tr>
 * </table>
 * </p>
 */
public class HeyProgressButton extends ProgressBar {
    /**
     * 默认状态
     */
    public static final int STATE_DEFAULT = 101;
    /**
     * 正在下载
     */
    public static final int STATE_DOWNLOADING = 102;
    /**
     * 下载暂停
     */
    public static final int STATE_PAUSE = 103;
    /**
     * 下载完成
     */
    public static final int STATE_DOWNLOAD_FINISH = 104;

    public static final float ICON_TEXT_SPACING_DP = 5;
    public int state;
    public String text;
    public int textSize;
    public int textColor;
    public int disabledTextColor;
    public Paint paint;
    /**
     * Holds the raw value given to setProgress, and getProgress returns it. For example,
     * setProgress(150) with max 100 draws a full bar, but getProgress returns 150.
     */
    public int mProgress;
    public Context mContext;
    public Drawable backgroundDrawable;

    /**
     * 默认构造函数，资源文件初始化
     *
     * @param context  context对象
     * @param attrs    属性集合
     * @param defStyle 默认style
     */
    public HeyProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setClickable(false);
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.HeyProgressButton,
                defStyle,
                R.style.HeyProgressButtonStyle);
        backgroundDrawable = ta.getDrawable(R.styleable.HeyProgressButton_progressButtonBackground);
        // If the attribute is missing the text is transparent, so it is invisible until
        // setProgressbtnTextColor is called.
        textColor = ta.getColor(R.styleable.HeyProgressButton_progressbtnTextColor, Color.TRANSPARENT);
        ta.getColor(R.styleable.HeyProgressButton_progressbtnDownloadTextColor, Color.TRANSPARENT);
        text = ta.getString(R.styleable.HeyProgressButton_progressbtnText);
        // Defaults to 0 px when the attribute is missing.
        textSize = ta.getDimensionPixelSize(R.styleable.HeyProgressButton_progressbtnTextSize, 0);

        disabledTextColor = context.getResources().getColor(R.color.download_disable);
        setIndeterminate(false);
        setIndeterminateDrawable(mContext.getDrawable(android.R.drawable.progress_indeterminate_horizontal));
        //设置进度条背景
        setProgressDrawable(backgroundDrawable);
        // With max 100, progress reads as a percentage, which the downloading label prints as a
        // percent.
        setMax(100);
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        // Typeface.create falls back to the default family when this name is not installed.
        Typeface typeface = Typeface.create("sys-sans-en", Typeface.NORMAL);
        paint.setTypeface(typeface);
    }

    /**
     * 带有默认style的构造函数，资源文件初始化
     *
     * @param context context对象
     * @param attrs   属性集合
     */
    public HeyProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public synchronized int getProgress() {
        return mProgress;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        mProgress = progress;
    }

    /**
     * 设置当前状态
     *
     * @param state 按钮当前状态
     */
    public synchronized void setState(int state) {
        // STATE_PAUSE and any unknown value have no case in onDraw and are drawn like
        // STATE_DEFAULT, but STATE_PAUSE keeps its progress.
        this.state = state;
        invalidate();
    }

    /**
     * 获取当前状态
     *
     * @return 当前状态
     */
    public synchronized int getState() {
        return state;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case STATE_DOWNLOADING:
                drawButton(canvas, STATE_DOWNLOADING, true);
                break;
            case STATE_DOWNLOAD_FINISH:
                drawButton(canvas, STATE_DOWNLOAD_FINISH, true);
                break;
            case STATE_DEFAULT:
            default:
                drawButton(canvas, STATE_DEFAULT, true);
                break;
        }
    }

    /**
     * Runs on every draw. In the downloading state it swaps in the hey_download_downloading
     * drawable. In every other state but STATE_PAUSE it calls setProgress(100), which also
     * overwrites mProgress, so after such a draw getProgress returns 100.
     */
    public final void drawButton(Canvas canvas, int downloadType, boolean showDrawable) {

        //设置字体颜色，当使能和未使能的时候情况颜色值
        paint.setColor(isEnabled() ? textColor : disabledTextColor);
        if (downloadType == STATE_DOWNLOADING) {
            Drawable ds =
                    getResources().getDrawable(R.drawable.hey_download_downloading);
            setProgressDrawable(ds);
        } else if (state != STATE_PAUSE) {
            setProgress(100);
        }
        String textContent;
        // A custom text replaces every state label, including the live percentage.
        if (TextUtils.isEmpty(text)) {
            switch (downloadType) {
                case STATE_DEFAULT:
                    textContent = getResources().getString(R.string.pb_download);
                    break;
                case STATE_DOWNLOADING:
                    // For example, mProgress 42 gives "传输中42%".
                    textContent = "传输中" + mProgress + "%";
                    break;
                case STATE_DOWNLOAD_FINISH:
                    textContent = getResources().getString(R.string.pb_open);
                    break;
                default:
                    textContent = getResources().getString(R.string.pb_download);
                    break;
            }
        } else {
            textContent = text;
        }
        // 计算字符串长度
        Rect rect = new Rect();
        paint.getTextBounds(textContent, 0, textContent.length(), rect);

        // The bounds are relative to the text origin at the baseline, so subtracting their centre
        // centres the text. For example, height 40 with bounds top -20 and bottom 4 gives centerY
        // -8, so the baseline is y = 28.
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(textContent, x, y, paint);
    }

    /**
     * 设置正常状态字体颜色
     *
     * @param normalTextColor 正常状态下字体颜色
     */
    public void setProgressbtnTextColor(int normalTextColor) {
        // Does not invalidate, so the new color shows on the next redraw.
        textColor = normalTextColor;
    }

    /**
     * 设置下载字体颜色(当前不生效)
     *
     * @param downloadTextColor 下载状态下字体颜色
     */
    public void setProgressbtnDownloadTextColor(int downloadTextColor) {
    }

    /**
     * 设置按钮显示文字内容
     *
     * @param btnText 文字字符串
     */
    public void setProgressbtnText(String btnText) {
        // Does not invalidate, so the new text shows on the next redraw.
        text = btnText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Unchanged values return early. The text color is chosen from isEnabled() at draw time.
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
    }
}
