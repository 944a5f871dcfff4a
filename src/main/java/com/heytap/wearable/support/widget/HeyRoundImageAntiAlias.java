package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.heytap.wearable.R;

/**
 * 圆形图片异常化显示组件，继承于ImageView
 * <p>
 * 该控件有两种实现方式，推荐使用默认实现(使用自带裁剪)。
 * 当不使用自身裁剪时候，推荐使用setHeyPadding设置边界
 * <p> 属性列表
 * <table border="1" width="100%" border="0" summary="属性列表">
 * <tr>
 * <th >属性名称</th>
 * <th >描述</th>
 * </tr>
 * <tr>
 * <td>@styleable/heyUseClip</td>
 * <td>是否使用自带裁剪</td>
 * </tr>
 * </table>
 * </p>
 * <p>
 * 使用示例：
 * <pre><code>
 *
 * &lt;com.heytap.wearable.support.widget.HeyRoundImageAntiAlias
 *     android:id="@+id/round_icon"
 *     android:layout_width="@dimen/circle_image_width"
 *     android:layout_height="@dimen/circle_image_width"
 *     android:layout_gravity="center_horizontal|top"
 *     android:layout_marginTop="20dp"
 *     android:src="@drawable/ic_launcher_wear"/&gt;
 * </code></pre>
 * <p>
 * </p>
 * <p>
 * <table border="0" width="100%" border="0" summary="相关方法列表">
 * <tr>
 * <th >方法</th>
 * <th >描述</th>
 * </tr>
 * <tr><td> {@link #setUseClip} </td>  <td> 是否使用自带裁剪</td></tr>
 * <tr><td> {@link #setHeyPadding} </td>  <td> 设置裁剪后边框盈余</td></tr>
 * </table>
 * </p>
 */
public class HeyRoundImageAntiAlias extends ImageView {
    public RectF rect;
    public Paint paint;
    public BitmapShader shader;
    public Matrix mMatrix;
    /**
     * When true, the view is clipped to an oval outline and ImageView draws normally. When false,
     * onDraw paints the bitmap through a shader into a rounded rect.
     */
    public boolean useClip = true;
    public int padding = 0;

    /**
     * Only assigned in onSizeChanged while useClip is false, and by setUseClip(false).
     */
    public int width;

    /**
     * 默认构造
     *
     * @param context context对象上下文
     */
    public HeyRoundImageAntiAlias(Context context) {
        this(context, null, 0);
    }

    /**
     * 默认style构造
     *
     * @param context context对象上下文
     * @param attrs   属性集合
     */
    public HeyRoundImageAntiAlias(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 默认设置构造函数
     *
     * @param context  context对象上下文
     * @param attrs    属性集合
     * @param defStyleAttr 默认style
     */
    public HeyRoundImageAntiAlias(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HeyRoundImageAntiAlias, defStyleAttr , 0);
        useClip = typedArray.getBoolean(R.styleable.HeyRoundImageAntiAlias_heyUseClip, true);
        typedArray.getDimension(R.styleable.HeyRoundImageAntiAlias_heyRadius, 0);
        if (useClip) {
            // The oval is computed from the current size each time the outline is queried, so it
            // follows resizes.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, getWidth(), getHeight());
                }
            });
            setClipToOutline(true);
        } else {
            initPaint();
        }

        typedArray.recycle();
    }

    /**
     * Creates paint and mMatrix together, and only once, so mMatrix is non-null whenever paint is.
     */
    public final void initPaint() {
        if (paint == null) {
            paint = new Paint();
            mMatrix = new Matrix();
            paint.setAntiAlias(true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (useClip) {
            super.onDraw(canvas);
        } else {
            Drawable drawable = getDrawable();
            if (null != drawable){
                Bitmap bitmap = null;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // createBitmap throws for a width or height of 0 or less, so a drawable
                    // without an intrinsic size, such as a colour, takes the view's size.
                    int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
                    int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas cvs = new Canvas(bitmap);
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(cvs);
                }

                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Scales the shorter bitmap side to the view width. For example, view width 200
                // and a 100x150 bitmap give scale 2.0.
                int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
                float scale = (width * 1.0f) / bSize;
                mMatrix.setScale(scale, scale);
                shader.setLocalMatrix(mMatrix);
                paint.setShader(shader);
            }
            // Needs rect from onSizeChanged and paint from initPaint. With rect inset by padding
            // on each side, a radius of width/2 - padding gives a circle. For example, width 200
            // and padding 10 give rect 10..190 and radius 90.
            canvas.drawRoundRect(rect, width / 2 - padding, width / 2 - padding, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (useClip) {
            return;
        }
        // Padding is read only here and in setUseClip, so setHeyPadding changes the rect only
        // after the next size change or setUseClip(false).
        rect = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
        width = w;
    }

    /**
     * 设置异常化区域边界(显示部分圆形区域)
     *
     * @param padding 边界
     */
    public void setHeyPadding(int padding) {
        this.padding = padding;
    }

    /**
     * 图片设置
     *
     * @param drawable 图片资源对象
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // If this runs from the ImageView constructor, the field initializers have not run yet, so
        // useClip reads false and initPaint is called.
        if (useClip) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, getWidth(), getHeight());
                }
            });
            setClipToOutline(true);
        } else {
            initPaint();
        }
    }

    /**
     * 是否使用系统自带裁剪方式实现图片经过处理
     * <p>
     * true 使用自带裁剪
     *
     * @param useClip 是否使用系统自带裁剪
     */
    public void setUseClip(boolean useClip) {
        // Installs the oval clip, or turns it off and sets rect and width from the current size.
        this.useClip = useClip;
        initPaint();
        if (useClip) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, getWidth(), getHeight());
                }
            });
        } else {
            rect = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
            width = getWidth();
        }
        setClipToOutline(useClip);
    }
}
