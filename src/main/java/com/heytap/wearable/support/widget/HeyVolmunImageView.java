/*
 * An ImageView subclass that adds no behaviour of its own; its single constructor passes the
 * layout attributes on to ImageView.
 */
package com.heytap.wearable.support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * HeyControllerView 两侧的减号和加号图片, 点击由 HeyControllerView 处理.
 */
@SuppressLint("AppCompatCustomView")
public class HeyVolmunImageView extends ImageView {

    public HeyVolmunImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
