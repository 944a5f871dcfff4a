/*
 * Robolectric tests for HeyHorizontalProgressBar, HeyRoundProgress and HeyProgressButton, covering
 * how each one clamps its values and what it draws. Drawing goes to a LogCanvas, which records
 * round rects, arcs and text as strings instead of pixels, so the expected geometry and colours
 * can be compared as text. LogCanvas is package-private and is also used by HeyControlsTest.
 */
package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View.MeasureSpec;

import com.heytap.wearable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeyProgressTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void horizontalBarRulesMeasureAndDraw() {
        HeyHorizontalProgressBar bar = new HeyHorizontalProgressBar(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxProgress, "20").addAttribute(R.attr.curProgress, "15")
                .addAttribute(R.attr.progressBarType, "segment").build());
        // The segment type reads back a max of 10 from the attribute value 20, and progress 15
        // comes back as 10.
        assertEquals("10 10", bar.getMax() + " " + bar.getProgress());
        bar.setMax(-1);
        bar.setMax(30);
        bar.setMin(3);
        bar.setProgress(2);
        bar.setProgress(11);
        bar.setProgress(4);
        // After max -1, max 30, min 3 and progress 2, 11 and 4, the bar reads max 10, min 3 and
        // progress 4.
        assertEquals("10 3 4", bar.getMax() + " " + bar.getMin() + " " + bar.getProgress());

        // Under AT_MOST 1000 the width is the default segment dimension; a height spec of 0 is
        // UNSPECIFIED and gives the default height.
        bar.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), 0);
        int w = (int) ctx.getResources().getDimension(R.dimen.hey_horizontal_segment_progress_bar_width_def);
        assertEquals(w, bar.getMeasuredWidth());
        assertEquals((int) ctx.getResources().getDimension(R.dimen.hey_horizontal_normal_progress_bar_height_def),
                bar.getMeasuredHeight());
        bar.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), 0);
        LogCanvas c = new LogCanvas();
        bar.draw(c);
        // 10 segments of 11 px with 10 px gaps, the first 4 in the progress colour
        assertEquals(10, c.log.size());
        // Segment n starts at n * (11 + 10): segment 3 spans 63 to 74 in ff00eaab, and segment 4
        // starts at 84 in white.
        assertEquals("rect 63.0 74.0 ff00eaab", c.log.get(3));
        assertEquals("rect 84.0 95.0 ffffffff", c.log.get(4));

        bar.setBarType(HeyHorizontalProgressBar.BAR_TYPE_NORMAL);
        // After the switch to the normal type and the call with type 7, max 40 holds, so progress
        // 4 of 40 on 200 px fills 0 to 20 over a white track.
        bar.setBarType(7);
        bar.setMax(40);
        c = new LogCanvas();
        bar.draw(c);
        assertEquals("[rect 0.0 200.0 ffffffff, rect 0.0 20.0 ff00eaab]", c.log.toString());

        // made in code, without layout attributes: the defaults still draw
        HeyHorizontalProgressBar coded = new HeyHorizontalProgressBar(ctx);
        coded.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), 0);
        coded.setProgress(5);
        c = new LogCanvas();
        coded.draw(c);
        // Built in code with no attribute set, progress 5 fills 100 of the 200 px.
        assertEquals("[rect 0.0 200.0 ffffffff, rect 0.0 100.0 ff00eaab]", c.log.toString());
    }

    @Test
    public void roundProgressRingOrFill() {
        HeyRoundProgress fill = new HeyRoundProgress(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srp_style, "fill").addAttribute(R.attr.srp_max, "200")
                .addAttribute(R.attr.srp_startAngle, "0").build());
        fill.layout(0, 0, 100, 100);
        fill.setProgress(50);
        LogCanvas c = new LogCanvas();
        fill.draw(c);
        // 50 of 200 sweeps 50 / 200 * 360 = 90 degrees from start angle 0, drawn as a filled wedge
        // with useCenter true.
        assertEquals("[arc 0.0 90.0 true FILL_AND_STROKE]", c.log.toString());
        fill.setProgress(500);
        // Progress above the maximum is clamped to it; a negative progress or maximum throws
        // IllegalArgumentException.
        assertEquals(200, fill.getProgress());
        assertThrows(IllegalArgumentException.class, () -> fill.setProgress(-1));
        assertThrows(IllegalArgumentException.class, () -> fill.setMax(-1));

        HeyRoundProgress ring = new HeyRoundProgress(ctx);
        ring.layout(0, 0, 100, 100);
        ring.setProgress(25);
        c = new LogCanvas();
        ring.draw(c);
        // The default ring starts at 90 degrees and strokes without the centre; 25 sweeps 90, as
        // it would with a maximum of 100.
        assertEquals("[arc 90.0 90.0 false STROKE]", c.log.toString());
        ring.setMax(0);
        c = new LogCanvas();
        ring.draw(c);
        // A maximum of 0 draws a zero sweep.
        assertEquals("[arc 90.0 0.0 false STROKE]", c.log.toString());
    }

    @Test
    public void progressButtonTextsByState() {
        HeyProgressButton b = new HeyProgressButton(ctx, Robolectric.buildAttributeSet()
                .setStyleAttribute("@style/HeyProgressButtonStyle").build());
        b.layout(0, 0, 120, 40);
        // The texts are download (下载), transferring with the percentage, and open (打开); pausing
        // shows download again but keeps progress 42, and finishing sets progress to 100.
        assertEquals("下载", text(b));
        b.setState(HeyProgressButton.STATE_DOWNLOADING);
        b.setProgress(42);
        assertEquals("传输中42%", text(b));
        b.setState(HeyProgressButton.STATE_PAUSE);
        assertEquals("下载", text(b));
        assertEquals(42, b.getProgress());
        b.setState(HeyProgressButton.STATE_DOWNLOAD_FINISH);
        assertEquals("打开", text(b));
        assertEquals(100, b.getProgress());
        b.setProgressbtnText("安装");
        b.setEnabled(false);
        LogCanvas c = new LogCanvas();
        b.draw(c);
        // Custom text replaces the state text, and a disabled button draws it in the
        // download_disable colour, so this check avoids the text helper, which expects white.
        assertEquals("安装", c.log.get(c.log.size() - 1));
        assertEquals(ctx.getColor(R.color.download_disable), c.textColor);
    }

    private static String text(HeyProgressButton b) {
        // Draws once, requires the enabled white text colour, and returns the last string drawn.
        LogCanvas c = new LogCanvas();
        b.draw(c);
        assertEquals(0xFFFFFFFF, c.textColor);
        return c.log.get(c.log.size() - 1);
    }
}

/** A canvas that logs what a view draws. */
class LogCanvas extends Canvas {
    /**
     * One entry per logged call, in call order; textColor keeps the paint colour of the most
     * recent text.
     */
    final List<String> log = new ArrayList<>();
    int textColor;

    LogCanvas() {
        // The 240 by 240 bitmap gives the base Canvas a target for the draw calls that are not
        // overridden.
        super(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        // Only this drawText overload is logged, together with the paint colour, and it draws
        // nothing.
        log.add(text);
        textColor = paint.getColor();
    }

    @Override
    public void drawRoundRect(RectF r, float rx, float ry, Paint paint) {
        // Logs only left and right, then shader when the paint has a BitmapShader, otherwise the
        // colour as lowercase hex such as ff00eaab.
        log.add("rect " + r.left + " " + r.right + " " + (paint.getShader() instanceof BitmapShader
                ? "shader" : Integer.toHexString(paint.getColor())));
    }

    @Override
    public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
        // Logs start, sweep, useCenter and style; the oval bounds are not recorded.
        log.add("arc " + start + " " + sweep + " " + useCenter + " " + paint.getStyle());
    }
}
