/*
 * A CheckBox that replaces the platform check mark with the hey_checkbox drawable as soon as it is
 * built from layout attributes.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.heytap.wearable.R;

/**
 * 列表Item里的复选框, 由HeySingleItemWithCheckBox切换选中状态.
 */
public class HeyCheckBox extends CheckBox {

    public HeyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(R.drawable.hey_checkbox);
    }
}
