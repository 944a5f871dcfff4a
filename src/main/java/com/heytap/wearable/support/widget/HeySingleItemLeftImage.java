/*
 * List item with a rounded left image, a title and, outside WearOS, a right-side image. The layout
 * is inflated during the base constructor. The constructor then reads the left image, right image
 * and text and calls bindViews to fill the views. setEnabled dims every view that exists to 0.4
 * alpha.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * 带左图的列表Item.
 */
public class HeySingleItemLeftImage extends HeySingleBaseItem {

  public HeyRoundImageAntiAlias leftImageView;
  public ImageView rightImageView;
  public Drawable leftImage;
  public Drawable primaryImage;

  public HeySingleItemLeftImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeySingleItemWithLeftImage, 0, 0);
    leftImage = ta.getDrawable(R.styleable.HeySingleItemWithLeftImage_heyLeftImage);
    primaryImage = ta.getDrawable(R.styleable.HeySingleItemWithLeftImage_heyPrimaryImage);
    text = ta.getString(R.styleable.HeySingleItemWithLeftImage_heyText);
    ta.recycle();
    bindViews(context);
  }

  @Override
  public void initLayout(Context context) {
    View.inflate(context, R.layout.hey_single_left_image_item_view, this);
  }

  @Override
  public void bindViews(Context context) {
    super.bindViews(context);
    leftImageView = findViewById(R.id.iv_left_icon);
    leftImageView.setImageDrawable(leftImage);
    contentView.setText(text);

    // On WearOS the arrow stub is never inflated, so rightImageView stays null and
    // getRightImageView returns null.
    if (!HeyWidgetUtils.isWearOS(context)) {
      ViewStub rightImageStub = findViewById(R.id.arrow_viewStub);
      rightImageView = (ImageView) rightImageStub.inflate();
      // If the heyPrimaryImage attribute is missing, the hey_arrow drawable is used instead.
      rightImageView.setImageDrawable(primaryImage == null
        ? context.getResources().getDrawable(R.drawable.hey_arrow) : primaryImage);
    }
  }

  public ImageView getLeftImageView() {
    return leftImageView;
  }

  public ImageView getRightImageView() {
    return rightImageView;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The null checks cover rightImageView on WearOS, where it is never created.
    if (leftImageView != null) {
      leftImageView.setAlpha(enabled ? 1.0f : 0.4f);
    }
    if (contentView != null) {
      contentView.setAlpha(enabled ? 1.0f : 0.4f);
    }
    if (rightImageView != null) {
      rightImageView.setAlpha(enabled ? 1.0f : 0.4f);
    }
  }

  /**
   * Replaces only the shown image; the leftImage field keeps the attribute value.
   */
  public void setLeftImageView(Drawable drawable) {
    leftImageView.setImageDrawable(drawable);
  }
}
