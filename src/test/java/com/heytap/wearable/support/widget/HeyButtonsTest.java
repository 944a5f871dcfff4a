/*
 * Robolectric tests that build HeyShapeButton and HeyImageButton in a real Activity and read back
 * their visible state. They cover how a shape button dims its background and text while disabled,
 * what it changes to on a watch, and how an image button shapes its outline and answers a press.
 * Each test builds its own buttons, and the watch feature is switched on before the button is
 * constructed.
 */
package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.heytap.wearable.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HeyShapeButton and HeyImageButton. */
@RunWith(RobolectricTestRunner.class)
public class HeyButtonsTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Casts to ColorDrawable, so it only works while clipping is on; after setUseClip(false) the
   * background is a GradientDrawable.
   */
  private static int background(HeyShapeButton button) {
    return ((ColorDrawable) button.getBackground()).getColor();
  }

  @Test
  public void shapeButtonDimsWhileDisabledWithoutCompounding() {
    HeyShapeButton button = new HeyShapeButton(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyBackgroundColor, "#FF112233")
        .addAttribute(android.R.attr.textColor, "#FFFFFFFF")
        .addAttribute(android.R.attr.enabled, "false").build());
    assertTrue(button.getClipToOutline());
    // Disabled keeps the RGB and sets the alpha to 0x66: 0xFF112233 becomes 0x66112233, and white
    // text becomes 0x66FFFFFF.
    assertEquals(0x66112233, background(button));
    assertEquals(0x66FFFFFF, button.getCurrentTextColor());
    button.setEnabled(true);
    assertEquals(0xFF112233, background(button));
    assertEquals(Color.WHITE, button.getCurrentTextColor());
    button.setEnabled(false);
    // Disabling a second time gives 0x66 again, not 0x66 applied on top of 0x66, which would be
    // about 0x28.
    assertEquals(0x66112233, background(button));

    // The button is still disabled here, yet the new colour reads back at full alpha.
    button.setHeytapBg(Color.RED);
    assertEquals(Color.RED, background(button));
    button.setUseClip(false);
    assertTrue(button.getBackground() instanceof GradientDrawable);
    assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_NONE, button.getAutoSizeTextType());
  }

  @Test
  public void shapeButtonOnWearOSWrapsAndAutoSizes() {
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
    HeyShapeButton button = new HeyShapeButton(activity, null, 0);
    assertEquals(2, button.getMaxLines());
    assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, button.getAutoSizeTextType());
    assertEquals(3, button.getAutoSizeTextAvailableSizes().length);
  }

  private static Outline outline(HeyImageButton button) {
    // Lays the view out at 100 by 40 first so the outline provider has bounds; a pill then has
    // radius 40 / 2 = 20.
    button.layout(0, 0, 100, 40);
    Outline outline = new Outline();
    button.getOutlineProvider().getOutline(button, outline);
    return outline;
  }

  private static void touch(HeyImageButton button, int action, long millis) {
    button.onTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    // Advances the main looper by the given time so the press animations run before the values are
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void imageButtonOutlineAndPressFeedback() {
    HeyImageButton oval = new HeyImageButton(activity, null);
    assertTrue(oval.getClipToOutline());
    Outline pill = outline(oval);
    assertTrue(pill.getRect(new Rect()));
    assertEquals(20f, pill.getRadius(), 0.01f);
    HeyImageButton circle = new HeyImageButton(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyImageButtonType, "circle").build());
    // A circle outline is not a rectangle, so getRect reports false.
    assertFalse(outline(circle).getRect(new Rect()));

    touch(oval, MotionEvent.ACTION_DOWN, 100);
    // 100 ms after the press the button is at scale 0.9 and alpha 0.7; 400 ms after release both
    // are back at 1.
    assertEquals(0.9f, oval.getScaleX(), 0.01f);
    assertEquals(0.7f, oval.getAlpha(), 0.01f);
    touch(oval, MotionEvent.ACTION_UP, 400);
    assertEquals(1f, oval.getScaleY(), 0.01f);
    assertEquals(1f, oval.getAlpha(), 0.01f);

    circle.setEnabled(false);
    touch(circle, MotionEvent.ACTION_DOWN, 100);
    // A disabled button shows no press scaling.
    assertEquals(1f, circle.getScaleX(), 0.01f);
  }
}
