/*
 * List item whose row toggles a check box. bindViews inflates the system CheckBox on WearOS or a
 * HeyCheckBox elsewhere, and onTouchEvent toggles whichever one was created when a touch lifts.
 * The title comes from the heyText attribute, read after the base constructor has inflated the
 * layout.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewStub;
import android.widget.CheckBox;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * 带Checkbox的列表Item.
 */
public class HeySingleItemWithCheckBox extends HeySingleBaseItem {

  public HeyCheckBox heyCheckBox;
  public CheckBox systemCheckBox;

  public HeySingleItemWithCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeySingleItemWithCheckBox, 0, 0);
    text = ta.getString(R.styleable.HeySingleItemWithCheckBox_heyText);
    ta.recycle();
    bindViews(context);
  }

  @Override
  public void initLayout(Context context) {
    int layoutId = R.layout.hey_single_item_with_checkbox_layout;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(layoutId, this, true);
  }

  @Override
  public void bindViews(Context context) {
    super.bindViews(context);
    contentView.setText(text);
    if (HeyWidgetUtils.isWearOS(context)) {
      ViewStub stub = findViewById(R.id.checkbox_viewstub);
      // Only one of the two check boxes is created, so the getter for the other one returns null.
      systemCheckBox = (CheckBox) stub.inflate();
    } else {
      ViewStub stub = findViewById(R.id.heycheckbox_viewstub);
      heyCheckBox = (HeyCheckBox) stub.inflate();
    }
  }

  public HeyCheckBox getCheckBox() {
    return heyCheckBox;
  }

  public CheckBox getSystemCheckBox() {
    return systemCheckBox;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Toggles on every ACTION_UP, before the row handles the event. It uses the same WearOS test
    // as bindViews, so it targets the box that was created.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (HeyWidgetUtils.isWearOS(getContext())) {
        systemCheckBox.toggle();
      } else {
        heyCheckBox.toggle();
      }
    }
    return super.onTouchEvent(event);
  }

  public void setTitle(String text) {
    contentView.setText(text);
  }

}
