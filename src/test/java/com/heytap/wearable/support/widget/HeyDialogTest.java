/*
 * Robolectric tests for the two build paths of HeyDialog.HeyBuilder. create() returns a HeyDialog,
 * and the tests check its text views and the button row by their position in the content layout
 * and by the RelativeLayout rules that place the buttons. createWearOSDialog() returns an
 * AlertDialog for stacked buttons and a HeyAcceptDenyDialog for the default pair. Button listeners
 * write into a list or array, which each test checks after performClick.
 */
package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.heytap.wearable.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HeyBuilder.create and HeyBuilder.createWearOSDialog. */
@RunWith(RobolectricTestRunner.class)
public class HeyDialogTest {

  /**
   * JUnit creates a new instance for each test, so each test gets its own Activity and an empty
   * clicks list.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<String> clicks = new ArrayList<>();

  /**
   * Two-button builder that most tests share: positive records ok and negative records no; callers
   * chain more setters before building.
   */
  private HeyDialog.HeyBuilder twoButtons() {
    return new HeyDialog.HeyBuilder(activity).setTitle("标题").setMessage("内容")
        .setPositiveButton("确定", v -> clicks.add("ok")).setNegativeButton("取消", v -> clicks.add("no"));
  }

  private static int rule(View button, int verb) {
    // Reads one rule from the button's RelativeLayout params: RelativeLayout.TRUE for a boolean
    // rule, the anchor view id for a rule such as BELOW, and 0 when the rule is unset.
    return ((RelativeLayout.LayoutParams) button.getLayoutParams()).getRules()[verb];
  }

  @Test
  public void createTitleContentWithSideBySideButtons() {
    HeyDialog dialog = twoButtons().setContentViewStyle(HeyDialog.STYLE_TITLE_CONTENT).setMessageColor(Color.RED)
        .setPositiveButtonColor(Color.GREEN).setNegativeTextColor(Color.YELLOW).create();
    dialog.show();
    assertEquals("标题", dialog.getTitle().getText().toString());
    assertEquals("内容", dialog.getMessage().getText().toString());
    assertEquals(Color.RED, dialog.getMessage().getCurrentTextColor());
    assertEquals(View.OVER_SCROLL_ALWAYS, dialog.findViewById(R.id.scroll_view).getOverScrollMode());
    // The buttons scroll with the content, right after the message.
    LinearLayout content = dialog.findViewById(R.id.content);
    assertSame(dialog.getButtonLayout(), content.getChildAt(1));
    assertEquals(RelativeLayout.TRUE, rule(dialog.getNegativeButton(), RelativeLayout.ALIGN_PARENT_LEFT));
    assertEquals(RelativeLayout.TRUE, rule(dialog.getPositiveButton(), RelativeLayout.ALIGN_PARENT_RIGHT));
    assertEquals(Color.GREEN, dialog.getPositiveButton().backgroundColor);
    assertEquals(Color.YELLOW, dialog.getNegativeButton().getCurrentTextColor());

    dialog.getNegativeButton().performClick();
    assertEquals(List.of("no"), clicks);
    // With auto-dismiss left at its default, a button click both runs the listener and dismisses
    // the dialog.
    assertFalse(dialog.isShowing());
  }

  @Test
  public void protocolWithStackedButtonsStaysWithoutAutoDismiss() {
    HeyDialog dialog = twoButtons().setContentViewStyle(HeyDialog.STYLE_PROTOCOL).setSummary("摘要")
        .setButtonOrientation(LinearLayout.VERTICAL).setAutoDismiss(false).create();
    dialog.show();
    assertEquals("摘要", dialog.getSummary().getText().toString());
    LinearLayout content = dialog.findViewById(R.id.content);
    // The protocol style puts the button row at index 3 of the content layout, and the stacked
    // orientation anchors the positive button BELOW the negative one.
    assertSame(dialog.getButtonLayout(), content.getChildAt(3));
    assertEquals(R.id.negative_id, rule(dialog.getPositiveButton(), RelativeLayout.BELOW));

    dialog.getPositiveButton().performClick();
    assertEquals(List.of("ok"), clicks);
    // With setAutoDismiss(false) the listener runs but the dialog stays open.
    assertTrue(dialog.isShowing());
  }

  @Test
  public void oneButtonUnderCustomLayoutOnWearOS() {
    // The watch feature is set before create(), which then builds the one-button Wear OS form
    // around the custom layout.
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
    HeyDialog dialog = new HeyDialog.HeyBuilder(activity).setContentView(R.layout.hey_content_layout)
        .setMessageColor(Color.RED).setMessage("内容").setPositiveButton("知道了", v -> clicks.add("ok"))
        .setPositiveButtonColor(Color.GREEN).create();
    dialog.show();
    // A custom layout keeps the layout's scroll settings and puts the button at the bottom.
    LinearLayout container = dialog.getContainerLayout();
    assertSame(dialog.getButtonLayout(), container.getChildAt(container.getChildCount() - 1));
    // On this path the message reads back white even though setMessageColor asked for red.
    assertEquals(Color.WHITE, dialog.getMessage().getCurrentTextColor());
    // No negative button was set, so the getter returns null.
    assertNull(dialog.getNegativeButton());
    assertEquals(Color.GREEN, dialog.getPositiveButton().backgroundColor);
    dialog.getPositiveButton().performClick();
    assertEquals(List.of("ok"), clicks);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void wearOSStackedDialogHasIconButtons() {
    // A one-element array, so the lambda can write the button index.
    int[] which = {0};
    // Stacked buttons make createWearOSDialog return an AlertDialog, which, unlike the accept-deny
    // dialog, is not showing yet.
    AlertDialog dialog = (AlertDialog) twoButtons().setButtonOrientation(LinearLayout.VERTICAL)
        .setImagePositiveButton(null, (d, w) -> which[0] = w).createWearOSDialog();
    assertFalse(dialog.isShowing());
    dialog.show();
    // Both buttons carry a start compound drawable, even though null was passed as the positive
    // image.
    assertNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCompoundDrawablesRelative()[0]);
    assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCompoundDrawablesRelative()[0]);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // AlertDialog delivers button clicks through a message on the main looper, so the looper must
    // be idled before the listener's index can be seen.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
  }

  @Test
  public void wearOSAcceptDenyDialogCallsListenersAndDismissesByRule() {
    // Runs the same checks with auto-dismiss on and off.
    for (boolean autoDismiss : new boolean[] {true, false}) {
      List<Integer> which = new ArrayList<>();
      Dialog dialog = twoButtons().setAutoDismiss(autoDismiss)
          .setImagePositiveButton(null, (d, w) -> which.add(w))
          .setImageNegativeButton(null, (d, w) -> which.add(w)).createWearOSDialog();
      assertTrue(dialog instanceof HeyAcceptDenyDialog);
      // The accept-deny dialog is already showing when createWearOSDialog returns.
      assertTrue(dialog.isShowing());
      dialog.findViewById(R.id.permission_deny_button).performClick();
      assertEquals(autoDismiss, !dialog.isShowing());
      // The allow button still reports BUTTON_POSITIVE after the deny click has dismissed the
      // dialog.
      dialog.findViewById(R.id.permission_allow_button).performClick();
      assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), which);
    }
  }
}
