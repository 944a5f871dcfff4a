/*
 * Exercises the loading title bar, its animated loading view and the group title under
 * Robolectric. The tests check when the animation runs and which child each widget builds. Every
 * widget reads its text and options from an attribute set built in the test. setWearOS switches
 * the package manager to a watch, so widgets built after it hold a platform ProgressBar instead of
 * the animated view.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.heytap.wearable.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading view, the loading title bar and the group title. */
@RunWith(RobolectricTestRunner.class)
public class HeyTitlesTest {

  /**
   * JUnit makes a new instance for each test method, so each test gets its own activity; the first
   * test also uses its window to attach the bar.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private void setWearOS() {
    // Must run before a widget is constructed: in the group title test, the two titles built
    // earlier keep the animated view, and only the one built afterwards gets a ProgressBar.
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
  }

  private AttributeSet titleAttrs() {
    return Robolectric.buildAttributeSet().addAttribute(R.attr.heyText, "搜索中").build();
  }

  /**
   * Looks only at direct children, so a matching view nested deeper is not counted.
   */
  private static boolean hasChild(ViewGroup group, Class<?> type) {
    for (int i = 0; i < group.getChildCount(); i++) {
      if (type.isInstance(group.getChildAt(i))) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void loaddingTitleBar_runsWhileVisibleAndStopsWhenGoneOrDetached() {
    HeyLoaddingTitleBar bar = new HeyLoaddingTitleBar(activity, titleAttrs());
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(bar);
    HeyLoaddingView loadding = bar.getLoaddingView();
    assertEquals("搜索中", bar.getTitleTextView().getText().toString());
    assertNotNull(loadding.drawable);
    assertTrue(loadding.animatorSet.isRunning());

    // INVISIBLE keeps the animation going; only GONE stops it, and VISIBLE starts it again.
    bar.setVisibility(View.INVISIBLE);
    assertTrue(loadding.animatorSet.isRunning());
    bar.setVisibility(View.GONE);
    assertFalse(loadding.animatorSet.isRunning());
    bar.setVisibility(View.VISIBLE);
    assertTrue(loadding.animatorSet.isRunning());
    root.removeView(bar);
    assertFalse(loadding.animatorSet.isRunning());

    // Attaching again restarts it; the frames fade, grow and rotate the drawable.
    root.addView(bar);
    assertTrue(loadding.animatorSet.isRunning());
    // Advancing the main looper by 100 ms plays animator frames, after which alpha and rotation
    // have left zero and scale is above one half.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(loadding.getLoadingAlpha() > 0f && loadding.getLoadingRotation() > 0f);
    assertTrue(loadding.getLoadingScale() > 0.5f);
  }

  @Test
  public void loaddingTitleBar_onWearOSShowsProgressBar() {
    setWearOS();
    HeyLoaddingTitleBar bar = new HeyLoaddingTitleBar(activity, titleAttrs());
    assertEquals("搜索中", bar.getTitleTextView().getText().toString());
    // On a watch getLoaddingView returns null, so code reaching for it must check first.
    assertNull(bar.getLoaddingView());
    assertTrue(hasChild(bar, ProgressBar.class));
    assertFalse(hasChild(bar, HeyLoaddingView.class));
  }

  private HeyGroupTitle groupTitle(boolean showLoadding) {
    // The boolean goes in as the text "true" or "false", which the attribute set parses.
    return new HeyGroupTitle(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.groupTitleText, "最近")
        .addAttribute(R.attr.groupTitleShowLoadding, String.valueOf(showLoadding)).build());
  }

  @Test
  public void groupTitle_showsTextAndOptionalLoadding() {
    HeyGroupTitle plain = groupTitle(false);
    assertEquals("最近", plain.getLeftTextView().getText().toString());
    assertNull(plain.getProgressBar());
    assertFalse(hasChild(plain, HeyLoaddingView.class) || hasChild(plain, ProgressBar.class));

    HeyGroupTitle loadding = groupTitle(true);
    assertEquals("最近", loadding.getLeftTextView().getText().toString());
    // Off a watch getProgressBar returns the animated view, and its animation runs here without
    // the title being attached to any window.
    assertTrue(loadding.getProgressBar().animatorSet.isRunning());

    setWearOS();
    HeyGroupTitle wear = groupTitle(true);
    // On a watch getProgressBar is null even though a platform ProgressBar child exists.
    assertNull(wear.getProgressBar());
    assertTrue(hasChild(wear, ProgressBar.class));
  }
}
