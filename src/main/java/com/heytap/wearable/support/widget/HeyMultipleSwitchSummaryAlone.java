/*
 * Builds a list item with a title, a summary line and a switch on the right, filled from the
 * heyText and heySummaryText attributes. The constructor reads both strings and the padding sizes
 * into the base item's fields, then calls initView. initView copies the strings into the title and
 * summary views and looks up the switch. setEnabled passes the enabled state on to the switch once
 * it exists.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.heytap.wearable.R;

/**
 * 带有开关的列表项目(带有描述),右边有一个开关
 * <p>
 * 使用示例
 * <pre><code>
 * &lt;com.heytap.wearable.support.widget.HeyMultipleSwitchSummaryAlone
 *   android:id="@+id/multiple_preference"
 *   android:layout_width="match_parent"
 *   android:layout_height="@dimen/multiplepref_height"
 *   android:paddingTop="@dimen/common_padding_top"
 *   android:paddingBottom="@dimen/common_padding_bottom"
 *   app:heyText = "标题"
 *   app:heySummaryText = "这是句子描述"
 * /&gt;
 * </code>
 * </pre>
 */
public class HeyMultipleSwitchSummaryAlone extends HeyMultipleBaseItem {

    /**
     * Stays null until initView finds it, and is reachable both directly and through getHeySwitch.
     */
    public HeySwitch heySwitch;

    public HeyMultipleSwitchSummaryAlone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeyMultipleSwitchSummaryAlone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both strings come from the checkbox item's attribute set, with its style as the
        // fallback, and the array is recycled right after reading.
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.HeyMultipleItemWithCheckBox,
                defStyleAttr,
                R.style.HeyMultipleItemWithCheckBoxStyle);
        mText = ta.getString(R.styleable.HeyMultipleItemWithCheckBox_heyText);
        mSummary = ta.getString(R.styleable.HeyMultipleItemWithCheckBox_heySummaryText);
        ta.recycle();
        setClickable(false);
        setOrientation(LinearLayout.VERTICAL);
        Resources resources = context.getResources();
        mPaddingTop = resources.getDimensionPixelSize(R.dimen.hey_multiple_summary_alone_padding_top);
        mPaddingBottom = resources.getDimensionPixelSize(R.dimen.hey_multiple_summary_alone_padding_bottom);
        // The text, summary and padding fields are all assigned before this call, since initView
        // copies mText and mSummary into the views.
        initView(context);
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this item, which lets
        // findViewById in initView reach the switch.
        inflater.inflate(R.layout.hey_multiple_switch_summary_alone_layout, this, true);
    }

    /**
     * 获取switch对象
     *
     * @return 对象
     */
    public HeySwitch getHeySwitch() {
        return heySwitch;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        mTextView.setText(mText);
        mSummaryView.setText(mSummary);
        // The view with id single_switch in the inflated layout must be a HeySwitch.
        heySwitch = findViewById(R.id.single_switch);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // heySwitch is null until initView runs, so an earlier call only reaches the base item.
        if (heySwitch != null) {
            heySwitch.setEnabled(enabled);
        }
    }
}
