/*
 * Drives the home screen of MainActivity through the Compose helpers, which read the shown texts,
 * tap by text and settle the looper. One test checks today's weekday labels and saves a PNG of the
 * round screen. One checks that tapping the weekday card twice releases the first player and
 * starts today's sound. One checks that the start button opens the memo screen only while the
 * task's top activity is not already that screen.
 */
package com.zalratec.kanaorigin.wear

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * ISO day number, 1 for Monday to 7 for Sunday; day - 1 indexes the seven-character strings,
     * so Wednesday gives 3 and picks 水 and 三.
     */
    private val day = LocalDate.now().dayOfWeek.value
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    // The README's start: the home screen, also drawn to target/home.png.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w227dp-h227dp-round")
    fun homeShowsTodaysWeekdayAndStartButton() {
        val home = start()
        val shown = texts(home.window.decorView)
        val kanji = "月火水木金土日"[day - 1] + "曜日"
        assertTrue(shown.toString(), shown.containsAll(listOf(kanji, "星期" + "一二三四五六日"[day - 1], "开始学习")))

        val root = home.window.decorView
        // The decor view is sized by the 227dp round qualifier, and native graphics mode is what
        // lets draw put real pixels into the bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun weekdayCardPlaysTodaysSoundAndReleasesThePreviousOne() {
        // Called before start so the create listener records every player the activity makes.
        val played = players()
        val home = start()
        val kanji = "月火水木金土日"[day - 1] + "曜日"
        tap(home.window.decorView, kanji)
        tap(home.window.decorView, kanji)
        settle()
        assertEquals(2, played.size)
        assertEquals(State.END, shadowOf(played[0]).state)
        assertEquals(State.STARTED, shadowOf(played[1]).state)
        assertEquals(assetSource("weekday/$day.mp3"), shadowOf(played[1]).dataSource)
    }

    @Test
    fun startButtonOpensMemoUnlessMemoIsOnTop() {
        val home = start()
        tap(home.window.decorView, "开始学习")
        // nextStartedActivity consumes the queued intent, so the final assertNull sees only starts
        // caused by the second tap.
        settle { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(MemoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The task's top activity is already the memo screen: nothing more is started.
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply {
            topActivity = ComponentName(home, MemoActivity::class.java)
        })
        val am = home.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setAppTasks(listOf(task))
        tap(home.window.decorView, "开始学习")
        Thread.sleep(600)
        settle()
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
