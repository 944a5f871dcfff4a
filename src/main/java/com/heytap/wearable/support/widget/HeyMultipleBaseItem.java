/*
 * Base for list items showing a title and a summary: a subclass supplies its layout in
 * inflateLayout, and initView then finds both text views and applies the stored vertical padding.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.wearable.R;

/**
 * 多行列表Item基类: 标题和描述两个文本.
 */
public abstract class HeyMultipleBaseItem extends LinearLayout {

    public String mText;
    public String mSummary;
    /**
     * Read only in initView, so subclasses must set them before calling it; left unset they are 0
     * and clear the top and bottom padding.
     */
    public int mPaddingTop;
    public int mPaddingBottom;
    public TextView mTextView;
    public TextView mSummaryView;

    public HeyMultipleBaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void inflateLayout(Context context);

    /**
     * Inflates the subclass layout, which must contain tv_content and summary_textview, then
     * applies mPaddingTop and mPaddingBottom.
     */
    public void initView(Context context) {
        inflateLayout(context);
        mTextView = findViewById(R.id.tv_content);
        mSummaryView = findViewById(R.id.summary_textview);
        // Left and right padding are kept as they already are; only top and bottom are replaced.
        setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
    }
}
