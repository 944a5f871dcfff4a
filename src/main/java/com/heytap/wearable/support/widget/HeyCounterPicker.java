/*
 * Three number pickers for hours, minutes and seconds, each with a text label, inflated from one
 * layout. The pickers start at 0:0:1. Each picker's change listener checks whether all three now
 * sit at their minimums, and if they do it asks the second picker to step up by one, keeping the
 * combined value off its all-minimum state. Callers read values through the getters and rename the
 * labels through the ordinal text setters.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.wearable.R;

public class HeyCounterPicker extends FrameLayout {

    public HeyNumberPicker hourPicker;
    public HeyNumberPicker minutePicker;
    public HeyNumberPicker secondPicker;

    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;

    /**
     * True only when every picker equals its own minimum; with minimums of 0 that means a zero
     * duration.
     */
    public static boolean isAtMinValue(HeyCounterPicker counterPicker){
        return counterPicker.hourPicker.getValue()==counterPicker.hourPicker.getMinValue()
                &&counterPicker.minutePicker.getValue()==counterPicker.minutePicker.getMinValue()
                &&counterPicker.secondPicker.getValue()==counterPicker.secondPicker.getMinValue();
    }

    public HeyCounterPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyCounterPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hey_count_picker, this, true);
        hourPicker = findViewById(R.id.hour);
        minutePicker = findViewById(R.id.minute);
        secondPicker = findViewById(R.id.second);

        hourText = findViewById(R.id.hour_tv);
        minuteText = findViewById(R.id.minute_tv);
        secondText = findViewById(R.id.second_tv);
        // Runs before any listener is attached, so these initial values bypass the minimum guard;
        // with zero minimums, 0:0:1 is one step above the all-minimum state.
        setInitValue(0,0,1);

        hourPicker.setOnValueChangedListener(new HeyNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(HeyNumberPicker picker, int oldVal, int newVal) {
                if (isAtMinValue(HeyCounterPicker.this)){
                    // Example: the minute picker scrolls from 1 to 0 while hour and second are
                    // already 0, giving 0:0:0, so the second picker is set to 1.
                    secondPicker.setValue(getCurrentSecond() + 1);
                }
            }
        });
        minutePicker.setOnValueChangedListener(new HeyNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(HeyNumberPicker picker, int oldVal, int newVal) {
                if (isAtMinValue(HeyCounterPicker.this)){
                    secondPicker.setValue(getCurrentSecond() + 1);
                }
            }
        });
        secondPicker.setOnValueChangedListener(new HeyNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(HeyNumberPicker picker, int oldVal, int newVal) {
                if (isAtMinValue(HeyCounterPicker.this)){
                    // The same guard also runs on the second picker itself: moving it down to its
                    // minimum while the others sit at theirs pushes it back up by one.
                    secondPicker.setValue(getCurrentSecond()+1);
                }
            }
        });
    }

    /**
     * Autoboxes the picker's int value, so the result is never null.
     */
    public Integer getCurrentHour() {
        return hourPicker.getValue();
    }

    public Integer getCurrentMinute() {
        return minutePicker.getValue();
    }

    public Integer getCurrentSecond() {
        return secondPicker.getValue();
    }


    public HeyNumberPicker getHourView() {
        return hourPicker;
    }

    public HeyNumberPicker getMinuteView() {
        return minutePicker;
    }

    public HeyNumberPicker getSecondView() {
        return secondPicker;
    }


    /**
     * Ordinal naming: the first label belongs to hours, the second to minutes and the third to
     * seconds.
     */
    public void setFirstText(String text) {
        hourText.setText(text);
    }

    public void setInitValue(int hour, int minute, int second) {
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
        secondPicker.setValue(second);
    }

    public void setSecondText(String text) {
        minuteText.setText(text);
    }

    public void setThirdText(String text) {
        secondText.setText(text);
    }

}
