/*
 * Button that paints a solid color clipped to a rounded outline, or a fixed shape drawable when
 * clipping is off, and dims its text and background while disabled. The constructor reads corner
 * radius, color and the clip flag from attributes and records the starting text color. Every
 * background change then goes through applyBackground, and setEnabled switches between the stored
 * colors and dimmed ones. On WearOS the constructor also sets two-line, auto-sized medium text
 * with fixed padding.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * 形状按钮.
 */
public class HeyShapeButton extends HeyButton {

  public int cornerRadius;
  public int backgroundColor;
  public int textColor;
  public boolean useClip;

  public HeyShapeButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeyShapeButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeyShapeButton, 0, 0);
    cornerRadius = ta.getDimensionPixelOffset(R.styleable.HeyShapeButton_heyCornerRadius,
      context.getResources().getDimensionPixelSize(R.dimen.hey_button_default_radius));
    backgroundColor = ta.getColor(R.styleable.HeyShapeButton_heyBackgroundColor,
      context.getResources().getColor(R.color.default_background_color));
    useClip = ta.getBoolean(R.styleable.HeyShapeButton_heyUseClip, true);
    setGravity(Gravity.CENTER);
    ta.recycle();

    // Captured before any dimming, so setEnabled(true) restores the original text color even when
    // the button starts disabled.
    textColor = getCurrentTextColor();
    setHeytapBg(backgroundColor);
    if (!isEnabled()) {
      setTextColor(HeyWidgetUtils.changeColor(getCurrentTextColor(), 0.4f));
      applyBackground(HeyWidgetUtils.changeColor(backgroundColor, 0.4f), cornerRadius);
    }

    if (HeyWidgetUtils.isWearOS(context)) {
      setSingleLine(false);
      setMaxLines(2);
      int padding_ver = context.getResources().getDimensionPixelOffset(R.dimen.hey_wearos_dialog_padding_ver);
      int padding_hor = context.getResources().getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
      setPadding(padding_hor, padding_ver, padding_hor, padding_ver);
      int presets[] = context.getResources().getIntArray(R.array.hey_auto_size_text_sizes_code);
      setAutoSizeTextTypeUniformWithPresetSizes(presets, TypedValue.COMPLEX_UNIT_SP);
      setEllipsize(null);
      setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Returns when the state is unchanged. Both branches work from the stored textColor and
    // backgroundColor, so the dimmed look never compounds.
    if (enabled == isEnabled()) {
      return;
    }
    super.setEnabled(enabled);
    if (enabled) {
      setTextColor(textColor);
      applyBackground(backgroundColor, cornerRadius);
    } else {
      setTextColor(HeyWidgetUtils.changeColor(textColor, 0.4f));
      applyBackground(HeyWidgetUtils.changeColor(backgroundColor, 0.4f), cornerRadius);
    }
  }

  /**
   * With clipping, the view gets a flat color and an outline whose corner radius is half of
   * radius: radius 40 gives 20 px corners. Without clipping, the shape drawable is set and color
   * and radius are not used.
   */
  public final void applyBackground(int color, int radius) {
    if (useClip) {
      setBackgroundColor(color);
      setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius / 2);
        }
      });
      setClipToOutline(true);
    } else {
      setBackground(getContext().getResources().getDrawable(R.drawable.hey_button_shape));
    }
  }

  /**
   * 设置圆角矩形背景.
   */
  public void setHeytapBg(int color) {
    // Stored so that later setEnabled and setUseClip calls repaint with this color.
    backgroundColor = color;
    applyBackground(color, cornerRadius);
  }

  /**
   * 设置圆角矩形背景.
   */
  public void setHeytapBg(int color, int radius) {
    // The radius is applied here but not stored, so a later setEnabled or setUseClip repaints with
    // cornerRadius.
    backgroundColor = color;
    applyBackground(color, radius);
  }

  /**
   * 设置裁剪方案.
   */
  public void setUseClip(boolean isUseClip) {
    useClip = isUseClip;
    applyBackground(backgroundColor, cornerRadius);
  }
}
