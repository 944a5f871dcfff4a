/*
 * A Button subclass that adds no behaviour; its single constructor forwards context, attributes
 * and default style to the platform Button.
 */
package com.heytap.wearable.support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按钮基类.
 */
@SuppressLint("AppCompatCustomView")
public class HeyButton extends Button {

  public HeyButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
