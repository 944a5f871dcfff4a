/*
 * A clickable title bar that inflates hey_loadding_title_bar and shows the heyText attribute, read
 * through the HeyCancelTitleBar styleable, as its title. It always shows a loading indicator: on
 * Wear OS a ViewStub holding a progress bar, and elsewhere a HeyLoaddingView that is started in
 * the constructor.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * 带加载动画的标题控件
 */
public class HeyLoaddingTitleBar extends LinearLayout {

    public HeyLoaddingView loaddingView;
    public TextView titleTextView;
    public String text;

    public HeyLoaddingTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeyCancelTitleBar, defStyle, 0);
        text = a.getString(R.styleable.HeyCancelTitleBar_heyText);
        a.recycle();
        setClickable(true);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hey_loadding_title_bar, this, true);
        titleTextView = findViewById(R.id.back_text);
        titleTextView.setText(text);
        // loaddingView is assigned only outside Wear OS, so getLoaddingView returns null on Wear
        // OS.
        if (HeyWidgetUtils.isWearOS(context)) {
            final ViewStub viewStub = findViewById(R.id.progressbar_viewstub);
            viewStub.inflate();
        } else {
            final ViewStub viewStub = findViewById(R.id.hey_loading_viewstub);
            viewStub.inflate();
            loaddingView = findViewById(R.id.loadding_view);
            loaddingView.setDrawable(context.getResources().getDrawable(R.drawable.switch_loading));
            loaddingView.start();
        }
    }

    public HeyLoaddingTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Changes only the displayed text; the text field keeps the value read from XML.
     */
    public void setTitle(String str) {
        titleTextView.setText(str);
    }

    public HeyLoaddingView getLoaddingView() {
        return loaddingView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
