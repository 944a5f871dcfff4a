/*
 * Robolectric tests for the settings-style list items: default, left image, summary, check box,
 * switch, and multiple switch with summary. They check the texts and images taken from layout
 * attributes, the 0.4 alpha set while an item is disabled, and how taps reach the item's check box
 * or switch. Several items take another form on a watch, so those tests build one item, switch the
 * watch feature on, then build another.
 */
package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.heytap.wearable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list items. */
@RunWith(RobolectricTestRunner.class)
public class HeyItemsTest {

  /**
   * Each test starts with a new Activity, so the watch feature begins unset.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private void setWearOS() {
    // Items built after this call take their watch form.
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
  }

  /**
   * Sends a down and an up 50 ms apart at the view's centre, then idles the main looper, since
   * View posts its click on ACTION_UP; a view never laid out is tapped at (0, 0).
   */
  private static void tap(View view) {
    long now = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    float y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(android.widget.TextView view) {
    return view.getText().toString();
  }

  @Test
  public void defaultItem_showsIconsAndDimsWhileDisabled() {
    HeySingleDefaultItem item = new HeySingleDefaultItem(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyText, "亮度")
        .addAttribute(R.attr.heyPrimaryImage, "@drawable/hey_arrow")
        .addAttribute(R.attr.heyShowMinorImage, "true")
        .addAttribute(R.attr.heyMinorImage, "@drawable/switch_loading").build());
    assertEquals("亮度", text(item.getContentTextView()));
    assertNotNull(item.getPrimaryImage().getDrawable());
    assertNotNull(item.getMinorImage().getDrawable());
    item.setEnabled(false);
    // Disabling sets alpha 0.4 on the text and on both images; enabling puts them back to 1.
    assertEquals(0.4f, item.getContentTextView().getAlpha(), 0f);
    assertEquals(0.4f, item.getPrimaryImage().getAlpha(), 0f);
    assertEquals(0.4f, item.getMinorImage().getAlpha(), 0f);
    item.setEnabled(true);
    assertEquals(1f, item.getMinorImage().getAlpha(), 0f);

    HeySingleDefaultItem noMinor = new HeySingleDefaultItem(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.heyText, "声音").build());
    // Without heyShowMinorImage no minor image is created, so the getter returns null, while
    // disabling still dims the primary image.
    assertNull(noMinor.getMinorImage());
    noMinor.setEnabled(false);
    assertEquals(0.4f, noMinor.getPrimaryImage().getAlpha(), 0f);
  }

  @Test
  public void leftImageItem_showsArrowExceptOnWearOS() {
    android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyText, "相册")
        .addAttribute(R.attr.heyLeftImage, "@drawable/hey_checkbox").build();
    HeySingleItemLeftImage item = new HeySingleItemLeftImage(activity, attrs);
    assertEquals("相册", text(item.getContentTextView()));
    assertNotNull(item.getLeftImageView().getDrawable());
    ImageView arrow = item.getRightImageView();
    // The default right arrow is checked by the resource it was created from.
    assertEquals(R.drawable.hey_arrow,
        shadowOf(arrow.getDrawable()).getCreatedFromResId());

    setWearOS();
    // On a watch the left-image item has no right arrow.
    assertNull(new HeySingleItemLeftImage(activity, attrs).getRightImageView());
  }

  @Test
  public void summaryItem_hidesEmptySummary() {
    HeySingleItemWithSummary item = new HeySingleItemWithSummary(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyText, "版本").addAttribute(R.attr.heySummaryText, "1.0").build());
    assertEquals("版本", text(item.getContentTextView()));
    assertEquals("1.0", text(item.getSummaryTextView()));
    assertEquals(View.VISIBLE, item.getSummaryTextView().getVisibility());

    HeySingleItemWithSummary empty = new HeySingleItemWithSummary(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyText, "版本").addAttribute(R.attr.heySummaryText, "").build());
    // An empty summary text hides the summary view with GONE.
    assertEquals(View.GONE, empty.getSummaryTextView().getVisibility());
  }

  @Test
  public void checkBoxItem_tapTogglesItsCheckBox() {
    HeySingleItemWithCheckBox item = new HeySingleItemWithCheckBox(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.heyText, "闹钟").build());
    assertEquals("闹钟", text(item.getContentTextView()));
    // Off a watch the item holds a HeyCheckBox and no system check box, and tapping anywhere on
    // the item toggles it.
    assertNull(item.getSystemCheckBox());
    HeyCheckBox box = item.getCheckBox();
    tap(item);
    assertTrue(box.isChecked());
    tap(item);
    assertFalse(box.isChecked());

    setWearOS();
    HeySingleItemWithCheckBox wear = new HeySingleItemWithCheckBox(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.heyText, "闹钟").build());
    // On a watch it is the other way round: a plain CheckBox, not a HeyCheckBox, which a tap on
    // the item also toggles.
    assertNull(wear.getCheckBox());
    CheckBox system = wear.getSystemCheckBox();
    assertFalse(system instanceof HeyCheckBox);
    tap(wear);
    assertTrue(system.isChecked());
  }

  @Test
  public void switchItem_disabledDimsAndBlocksSwitch() {
    HeySingleItemWithSwitch item = new HeySingleItemWithSwitch(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.heyText, "蓝牙").build());
    // Attaching the item to the Activity and idling lets it be laid out, so the switch has a size
    // and a real centre to tap.
    activity.setContentView(item);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("蓝牙", text(item.getContentTextView()));
    HeySwitch heySwitch = item.getHeySwitch();
    tap(heySwitch);
    assertTrue(heySwitch.isChecked());

    item.setEnabled(false);
    assertEquals(0.4f, heySwitch.getAlpha(), 0f);
    assertEquals(0.4f, item.getContentTextView().getAlpha(), 0f);
    // While disabled, the switch is dimmed to 0.4 and a tap leaves it checked; once enabled again,
    // a tap unchecks it.
    tap(heySwitch);
    assertTrue(heySwitch.isChecked());
    item.setEnabled(true);
    tap(heySwitch);
    assertFalse(heySwitch.isChecked());
  }

  @Test
  public void multipleSwitchSummaryAlone_showsTextSummaryAndSwitch() {
    HeyMultipleSwitchSummaryAlone item = new HeyMultipleSwitchSummaryAlone(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.heyText, "勿扰").addAttribute(R.attr.heySummaryText, "夜间静音").build());
    // The text and summary are read through the package-visible mTextView and mSummaryView fields.
    assertEquals("勿扰", text(item.mTextView));
    assertEquals("夜间静音", text(item.mSummaryView));
    // The item's top padding comes from the hey_multiple_summary_alone_padding_top dimension.
    assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.hey_multiple_summary_alone_padding_top),
        item.getPaddingTop());
    HeySwitch heySwitch = item.getHeySwitch();
    heySwitch.performClick();
    assertTrue(heySwitch.isChecked());
    item.setEnabled(false);
    // Disabling the item also disables its switch.
    assertFalse(heySwitch.isEnabled());
  }
}
