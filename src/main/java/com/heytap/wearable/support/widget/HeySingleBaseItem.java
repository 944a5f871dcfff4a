/*
 * Shared base for single-row list items. The constructor makes a clickable, vertically centered
 * row with a selector background, loads the padding dimensions, then calls the subclass's
 * initLayout to inflate its layout. Subclasses read their own attributes afterwards and call
 * bindViews, which finds the tv_content text view and applies the stored padding.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.wearable.R;

/**
 * 列表Item基类.
 */
public abstract class HeySingleBaseItem extends LinearLayout {

  public TextView contentView;
  public String text;
  public int mPaddingBottom;
  public int mPaddingTop;
  public int mPaddingRight;
  public int mPaddingLeft;

  public HeySingleBaseItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
    setGravity(Gravity.CENTER_VERTICAL);
    setBackgroundResource(R.drawable.hey_common_selector);
    mPaddingTop = mPaddingBottom = context.getResources()
        .getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical);
    mPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.hey_content_horizontal_distance);
    mPaddingRight = context.getResources().getDimensionPixelSize(R.dimen.hey_content_margin_right);
    // Runs before the subclass constructor body, so initLayout cannot rely on subclass fields.
    initLayout(context);
  }

  public abstract void initLayout(Context context);

  public void bindViews(Context context) {
    contentView = findViewById(R.id.tv_content);
    setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
  }

  public TextView getContentTextView() {
    return contentView;
  }
}
