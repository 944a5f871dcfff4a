/*
 * List item with a text title, a primary icon and an optional minor icon. initLayout inflates the
 * row and its icon stub during the base constructor. The constructor then reads the text and
 * images from attributes and calls bindViews, which inflates the minor-icon stub only when
 * showMinorImage is set. setEnabled dims every shown view to 0.4 alpha.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.ImageView;

import com.heytap.wearable.R;

/**
 * 默认列表Item.
 */
public class HeySingleDefaultItem extends HeySingleBaseItem {

  public ImageView primaryImageView;
  public ImageView minorImageView;
  public Drawable primaryImage;
  public Drawable minorImage;
  public boolean showMinorImage;

  public HeySingleDefaultItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeySingleDefaultItem, 0, 0);
    text = ta.getString(R.styleable.HeySingleDefaultItem_heyText);
    primaryImage = ta.getDrawable(R.styleable.HeySingleDefaultItem_heyPrimaryImage);
    showMinorImage = ta.getBoolean(R.styleable.HeySingleDefaultItem_heyShowMinorImage, false);
    // The minor drawable is read only when the flag is set; otherwise minorImage and
    // minorImageView stay null.
    if (showMinorImage) {
      minorImage = ta.getDrawable(R.styleable.HeySingleDefaultItem_heyMinorImage);
    }
    ta.recycle();
    // Overrides the clickable state that the base constructor set.
    setClickable(false);
    bindViews(context);
  }

  @Override
  public void bindViews(Context context) {
    super.bindViews(context);
    if (showMinorImage) {
      ViewStub stub = findViewById(R.id.right_minor_icon_viewstub);
      minorImageView = (ImageView) stub.inflate();
      minorImageView.setImageDrawable(minorImage);
    }
    primaryImageView = findViewById(R.id.right_primary_icon);
    primaryImageView.setImageDrawable(primaryImage);
    contentView.setText(text);
  }

  @Override
  public void initLayout(Context context) {
    int layoutId = R.layout.hey_single_normal_item_view;
    inflate(context, layoutId, this);
    ViewStub stub = findViewById(R.id.hey_icon_viewstub);
    // Inflated for every item, unlike the minor-icon stub, which bindViews inflates only when the
    // flag is set.
    stub.inflate();
  }

  public ImageView getMinorImage() {
    return minorImageView;
  }

  public ImageView getPrimaryImage() {
    return primaryImageView;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (enabled) {
      contentView.setAlpha(1.0f);
      primaryImageView.setAlpha(1.0f);
      // Guarded by the flag because minorImageView exists only when its stub was inflated.
      if (showMinorImage) {
        minorImageView.setAlpha(1.0f);
      }
    } else {
      contentView.setAlpha(0.4f);
      primaryImageView.setAlpha(0.4f);
      if (showMinorImage) {
        minorImageView.setAlpha(0.4f);
      }
    }
  }

  public void setTitle(String text) {
    contentView.setText(text);
  }
}
