/*
 * A NumberPicker whose range comes from its layout attributes and whose change listener receives
 * the HeyNumberPicker itself instead of the platform type.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.heytap.wearable.R;

/**
 * 数字选择器, 取值范围由布局的 heyMinValue 和 heyMaxValue 给出.
 */
public class HeyNumberPicker extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(HeyNumberPicker picker, int oldVal, int newVal);
    }

    public HeyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeyNumberPicker, 0, 0);
        // Both attributes default to 0, so a layout that sets neither gives the single-value range
        // 0 to 0.
        setMinValue(a.getInt(R.styleable.HeyNumberPicker_heyMinValue, 0));
        setMaxValue(a.getInt(R.styleable.HeyNumberPicker_heyMaxValue, 0));
        a.recycle();
    }

    /**
     * Called only for changes made by the user, not for setValue.
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        // The platform listener is wrapped so that callers receive this HeyNumberPicker; each call
        // replaces the listener set by an earlier call.
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(HeyNumberPicker.this, oldVal, newVal);
            }
        });
    }
}
