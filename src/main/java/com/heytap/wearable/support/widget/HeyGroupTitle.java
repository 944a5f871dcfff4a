/*
 * A bottom-aligned title row that inflates hey_group_title into itself, shows a title read from
 * XML, and can show a loading indicator. The groupTitleShowLoadding attribute turns the indicator
 * on. On Wear OS a ViewStub holding a progress bar is inflated; elsewhere a HeyLoaddingView is
 * inflated, given the switch_loading drawable and started at once.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

public class HeyGroupTitle extends LinearLayout {

    public TextView leftTextView;
    public boolean showLoadding;
    public HeyLoaddingView progressBar;
    public String title;
    public int backgroundColor;

    public HeyGroupTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both attributes are read before inflating, because the loading branch below depends on
     * showLoadding. The title is applied last and is null when the attribute is absent, which
     * leaves the text view empty.
     */
    public HeyGroupTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray  attrArray = context.obtainStyledAttributes(attrs, R.styleable.HeyGroupTitle, 0, 0);
        showLoadding = attrArray.getBoolean(R.styleable.HeyGroupTitle_groupTitleShowLoadding, false);
        title = attrArray.getString(R.styleable.HeyGroupTitle_groupTitleText);
        attrArray.recycle();
        int horizontalPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_content_horizontal_distance);
        setGravity(Gravity.BOTTOM);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hey_group_title, this, true);
        leftTextView = findViewById(R.id.left_tv);
        setBackgroundColor(backgroundColor);
        // progressBar is assigned only in the non-Wear OS branch with loading turned on, so
        // getProgressBar returns null in every other case.
        if (HeyWidgetUtils.isWearOS(context)) {
            if (showLoadding) {
                ViewStub viewStub = findViewById(R.id.progressbar_viewstub);
                viewStub.inflate();
            }
        } else {
            if (showLoadding) {
                ViewStub viewStub = findViewById(R.id.hey_loading_viewstub);
                viewStub.inflate();
                progressBar = findViewById(R.id.loadding_view);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setDrawable(context.getResources().getDrawable(R.drawable.switch_loading));
                progressBar.start();
            }
        }
        leftTextView.setText(title);
    }


    public TextView getLeftTextView() {
        return leftTextView;
    }

    public HeyLoaddingView getProgressBar() {
        return progressBar;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
