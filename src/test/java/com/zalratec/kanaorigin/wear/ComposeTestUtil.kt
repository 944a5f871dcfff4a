package com.zalratec.kanaorigin.wear

import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

// Compose texts and taps under Robolectric, read from the semantics of each ComposeView's root.
private fun roots(v: View): List<ViewRootForTest> = when (v) {
    is ViewRootForTest -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun nodes(v: View) = roots(v).flatMap { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().map { r to it } }

private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

fun texts(v: View): List<String> = nodes(v).map { it.second.text() }.filter { it.isNotEmpty() }

/** Presses and releases a finger on the centre of the node showing [text]. */
fun tap(v: View, text: String) {
    val (root, node) = nodes(v).first { it.second.text() == text }
    val c = node.boundsInRoot.center
    val t = SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
}

/** Runs the main looper, with real waits for the app's background work, until [done]. */
fun settle(done: () -> Boolean = { true }) {
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Collects the players KOPlayer creates; the shadow plays any source for a second. A descriptor
 * source is named by its offset in the app's package, which tells the assets apart.
 */
fun players(): List<MediaPlayer> {
    val created = mutableListOf<MediaPlayer>()
    DataSource.setFileDescriptorTransform { _, offset -> "asset at $offset" }
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    ShadowMediaPlayer.setCreateListener { player, _ -> created += player }
    return created
}

fun assetSource(path: String): DataSource =
    RuntimeEnvironment.getApplication().assets.openFd(path).use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }
