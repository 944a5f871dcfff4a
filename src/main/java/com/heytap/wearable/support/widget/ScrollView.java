package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 对话框内容的滚动容器: 可开关越滑效果, 可设置滚动条与顶部的距离.
 */
public class ScrollView extends android.widget.ScrollView {

    private int mScrollbarPaddingTop;

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 越滑效果: 开启时总是越滑, 关闭时不越滑.
     */
    public void setEnableOverScroll(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /**
     * 滚动条与顶部的距离, 以像素计; 内容不随之移动.
     */
    public void setScrollbarPaddingTop(int paddingTop) {
        mScrollbarPaddingTop = paddingTop;
        invalidate();
    }

    /**
     * View draws the vertical scroll bar through this hook; the bar starts paddingTop lower.
     */
    protected void onDrawVerticalScrollBar(Canvas canvas, Drawable scrollBar, int l, int t, int r, int b) {
        super.onDrawVerticalScrollBar(canvas, scrollBar, l, Math.min(t + mScrollbarPaddingTop, b), r, b);
    }
}
