package com.heytap.wearable.support.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.wearable.R;

/**
 * 带返回按钮的标题控件
 * <p>The title text comes from heyText; a tap on the back control calls the listener given to
 * setBackListener.
 */
public class HeyCancelTitleBar extends LinearLayout {

    public TextView backView;
    public TextView titleTextView;

    public HeyCancelTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyCancelTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeyCancelTitleBar, defStyle, 0);
        String text = a.getString(R.styleable.HeyCancelTitleBar_heyText);
        a.recycle();
        // As a clickable view, the bar keeps touches on itself from reaching the pages below.
        setClickable(true);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hey_cancel_title_bar, this, true);
        backView = findViewById(R.id.hey_cancel_back);
        titleTextView = findViewById(R.id.hey_cancel_title);
        titleTextView.setText(text);
    }

    /**
     * A tap on the back control calls listener.
     */
    public void setBackListener(OnClickListener listener, Activity activity) {
        backView.setOnClickListener(listener);
    }
}
