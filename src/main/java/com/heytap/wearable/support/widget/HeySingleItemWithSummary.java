/*
 * List item with a title and an optional summary line. The constructor reads both strings after
 * the base constructor has inflated the layout, then calls bindViews to fill them.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.heytap.wearable.R;

/**
 * 带summary文案的列表Item.
 */
public class HeySingleItemWithSummary extends HeySingleBaseItem {

  public TextView summaryView;
  public String summary;

  public HeySingleItemWithSummary(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeySingleItemWithSummary, 0, 0);
    text = ta.getString(R.styleable.HeySingleItemWithSummary_heyText);
    summary = ta.getString(R.styleable.HeySingleItemWithSummary_heySummaryText);
    ta.recycle();
    bindViews(context);
  }

  @Override
  public void initLayout(Context context) {
    View.inflate(context, R.layout.hey_single_item_with_summary, this);
  }

  @Override
  public void bindViews(Context context) {
    super.bindViews(context);
    summaryView = findViewById(R.id.summary_textview);
    contentView.setText(text);
    // A null or empty summary sets the summary view to GONE, so no blank line takes up space.
    if (TextUtils.isEmpty(summary)) {
      summaryView.setVisibility(GONE);
    } else {
      summaryView.setText(summary);
    }
  }

  public TextView getSummaryTextView() {
    return summaryView;
  }

  public void setPaddingRight(int paddingRight) {
    // Left, top and bottom padding are reloaded from the same dimensions the base constructor
    // used, not from the mPadding fields, so changes made to those fields are not kept.
    setPadding(getResources().getDimensionPixelSize(R.dimen.hey_content_horizontal_distance),
      getResources().getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical),
      paddingRight,
      getResources().getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical));
  }

  public void setTitle(String text) {
    contentView.setText(text);
  }
}
