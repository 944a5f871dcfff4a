/*
 * Robolectric tests for HeyControllerView, HeySeekBar, HeyCounterPicker and
 * HeyRoundImageAntiAlias, built on the application context. Where touches or drawing need a size,
 * each test measures and lays the view out by hand. It then drives the view with clicks, touches
 * or key events and checks the result through listener logs, package-visible fields or the
 * LogCanvas declared in HeyProgressTest in this package.
 */
package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.heytap.wearable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeyControlsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Goes through dispatchTouchEvent, so the whole touch dispatch path of the view sees the
     * event; y stays at 10 and only x varies.
     */
    private static void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void controllerButtonsAndHalves() {
        HeyControllerView cv = new HeyControllerView(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxProgress, "3").addAttribute(R.attr.curProgress, "2").build());
        final StringBuilder calls = new StringBuilder();
        // Each callback appends its sign and the progress read at that moment, so the log holds
        // the value after each step.
        cv.setOnBtnClickListener(new HeyControllerView.OnBtnClickListener() {
            @Override
            public void onAddClick() {
                calls.append("+").append(cv.getProgress());
            }

            @Override
            public void onSubClick() {
                calls.append("-").append(cv.getProgress());
            }
        });
        // From 2 the first add reaches the maximum 3; the second stays at 3 but still calls
        // onAddClick, hence +3+3.
        cv.getRightImageView().performClick();
        cv.getRightImageView().performClick();
        cv.getLeftImageView().performClick();
        cv.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        cv.layout(0, 0, 200, 60);
        // On the 200 px wide view x=100 falls on the subtract half and x=101 on the add half, so
        // progress goes from 2 to 1 and back to 2.
        touch(cv, MotionEvent.ACTION_DOWN, 100);
        touch(cv, MotionEvent.ACTION_UP, 100);
        touch(cv, MotionEvent.ACTION_DOWN, 101);
        touch(cv, MotionEvent.ACTION_UP, 101);
        assertEquals("+3+3-2-1+2", calls.toString());
    }

    @Test
    public void seekBarIconsMinimumAndListener() {
        HeySeekBar sb = new HeySeekBar(ctx, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.max, "100").addAttribute(android.R.attr.progress, "50").build());
        new FrameLayout(ctx).addView(sb);
        // The icon pixel is white at 50, red (0xFFFF5252) at 0 and white again at 3.
        assertEquals(0xFFFFFFFF, iconColor(sb));
        sb.setProgress(0);
        assertEquals(0xFFFF5252, iconColor(sb));
        sb.setProgress(3);
        assertEquals(0xFFFFFFFF, iconColor(sb));

        final List<String> calls = new ArrayList<>();
        sb.setHeyOnSeekBarChangeListener(new HeySeekBar.HeyOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                calls.add(progress + " " + fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                calls.add("start");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                calls.add("stop");
            }
        });
        // Progress is 3 here, below the new minimum of 20.
        sb.setHeyMin(20);
        sb.layout(0, 0, 200, 20);
        touch(sb, MotionEvent.ACTION_DOWN, 30);
        touch(sb, MotionEvent.ACTION_UP, 30);
        // A tap at x=150 on the 200 px bar reports 75 between start and stop; the tap at x=30 adds
        // no start and stop pair.
        touch(sb, MotionEvent.ACTION_DOWN, 150);
        touch(sb, MotionEvent.ACTION_UP, 150);
        assertEquals("[20 false, start, 75 true, stop]", calls.toString());
        // a drag released left of the minimum ends at the minimum
        touch(sb, MotionEvent.ACTION_DOWN, 150);
        // Here the down adds only start, and the release gives 20 with fromUser false before stop.
        touch(sb, MotionEvent.ACTION_UP, 30);
        assertEquals("[20 false, start, 75 true, stop, start, 20 false, stop]", calls.toString());
        assertFalse(sb.isPressed());
    }

    private static int iconColor(HeySeekBar sb) {
        // Reads the pixel at (8, 8) of the bitmap in the hey_vol layer of the package-visible
        // progressLayer; it throws ClassCastException if that layer is not a BitmapDrawable.
        return ((BitmapDrawable) sb.progressLayer.findDrawableByLayerId(R.id.hey_vol)).getBitmap().getPixel(8, 8);
    }

    @Test
    public void counterPickerNeverRestsAtAllMinimums() {
        HeyCounterPicker cp = new HeyCounterPicker(ctx, null);
        // Built without attributes, the picker starts at 0:0:1 with maximums of 23, 59 and 59.
        assertEquals("0:0:1 23 59 59", cp.getCurrentHour() + ":" + cp.getCurrentMinute() + ":" + cp.getCurrentSecond()
                + " " + cp.getHourView().getMaxValue() + " " + cp.getMinuteView().getMaxValue()
                + " " + cp.getSecondView().getMaxValue());
        // The three unit labels are the Chinese characters for hour, minute and second.
        assertEquals("时分秒", "" + cp.hourText.getText() + cp.minuteText.getText() + cp.secondText.getText());
        cp.measure(MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY));
        cp.layout(0, 0, 240, 240);
        // the user turns the hour from 1 down to 0 while minute and second rest at 0
        cp.setInitValue(1, 0, 0);
        HeyNumberPicker hour = cp.getHourView();
        // A DPAD_UP key starts the hour scroll; a second of looper time and a computeScroll call
        // let it settle before the values are read.
        hour.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hour.computeScroll();
        // With all three at zero the picker moves the second to 1, so 0:0:0 is not kept.
        assertEquals("0:0:1", cp.getCurrentHour() + ":" + cp.getCurrentMinute() + ":" + cp.getCurrentSecond());
    }

    @Test
    public void roundImageClipsOrDrawsThroughShader() {
        HeyRoundImageAntiAlias clip = new HeyRoundImageAntiAlias(ctx, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/hey_volume").build());
        clip.layout(0, 0, 80, 80);
        Outline outline = new Outline();
        clip.getOutlineProvider().getOutline(clip, outline);
        assertTrue(clip.getClipToOutline());
        // With clipping on, an 80 by 80 view gets a round outline of radius 80 / 2 = 40.
        assertEquals(40f, outline.getRadius(), 0f);

        HeyRoundImageAntiAlias shaded = new HeyRoundImageAntiAlias(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.heyUseClip, "false")
                .addAttribute(android.R.attr.src, "@drawable/hey_volume").build());
        shaded.layout(0, 0, 80, 80);
        LogCanvas c = new LogCanvas();
        shaded.draw(c);
        assertFalse(shaded.getClipToOutline());
        // With heyUseClip false the image is drawn as one round rect across the 80 px width,
        // filled through a BitmapShader.
        assertEquals("[rect 0.0 80.0 shader]", c.log.toString());

        // clip turned off after layout, a colour without intrinsic size, an image by resource id
        clip.setUseClip(false);
        // A ColorDrawable has no intrinsic size, yet it is still drawn through the shader over the
        // full bounds.
        clip.setImageDrawable(new ColorDrawable(Color.RED));
        c = new LogCanvas();
        clip.draw(c);
        assertFalse(clip.getClipToOutline());
        assertEquals("[rect 0.0 80.0 shader]", c.log.toString());
        HeyRoundImageAntiAlias byId = new HeyRoundImageAntiAlias(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.heyUseClip, "false").build());
        byId.layout(0, 0, 80, 80);
        // An image set by resource id after layout takes the same shader path.
        byId.setImageResource(R.drawable.hey_volume);
        c = new LogCanvas();
        byId.draw(c);
        assertEquals("[rect 0.0 80.0 shader]", c.log.toString());
    }
}
