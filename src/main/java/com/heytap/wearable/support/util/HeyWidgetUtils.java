package com.heytap.wearable.support.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

/**
 * 控件公用方法.
 */
public class HeyWidgetUtils {

  private HeyWidgetUtils() {
  }

  /**
   * Whether the device is a watch, as its package manager reports.
   */
  public static boolean isWearOS(Context context) {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
  }

  /**
   * The same colour with its alpha scaled by alpha, e.g. 0.4f for a disabled control.
   */
  public static int changeColor(int color, float alpha) {
    return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
  }
}
