/*
 * List item with a title and a HeySwitch. The row is set not clickable, and the switch's
 * clickability follows the enabled state. The title is read with the check-box item's styleable,
 * and bindViews inflates the switch from its stub.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;

import com.heytap.wearable.R;

/**
 * 带开关按钮的列表Item.
 */
public class HeySingleItemWithSwitch extends HeySingleBaseItem {

  public HeySwitch heySwitch;

  public HeySingleItemWithSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(false);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeySingleItemWithCheckBox, 0, 0);
    text = ta.getString(R.styleable.HeySingleItemWithCheckBox_heyText);
    ta.recycle();
    // Set before bindViews so the base bindViews applies the switch's vertical padding instead of
    // the default.
    mPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.hey_single_switch_padding_vertical);
    mPaddingBottom = mPaddingTop;
    bindViews(context);
  }

  @Override
  public void initLayout(Context context) {
    int layoutId = R.layout.hey_single_item_with_switch_layout;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(layoutId, this, true);
  }

  @Override
  public void bindViews(Context context) {
    super.bindViews(context);
    contentView.setText(text);
    ViewStub stub = findViewById(R.id.heyswitch_viewstub);
    heySwitch = (HeySwitch) stub.inflate();
    heySwitch.setCircleScaleX(1.0f);
  }

  public HeySwitch getHeySwitch() {
    return heySwitch;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Disabling makes the switch unclickable as well as dimmed. The null checks skip views that
    // bindViews has not yet bound.
    if (heySwitch != null) {
      heySwitch.setAlpha(enabled ? 1.0f : 0.4f);
      heySwitch.setClickable(enabled);
    }
    if (contentView != null) {
      contentView.setAlpha(enabled ? 1.0f : 0.4f);
    }
  }

  public void setTitle(String text) {
    contentView.setText(text);
  }

}
