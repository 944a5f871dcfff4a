@file:JvmName("HomeFragmentKt")

package com.zalratec.kanaorigin.wear

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme

// The memo screen is not started again while it is already on top of the task.
private fun canStartActivity(context: Context): Boolean {
    val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
    if (tasks != null && tasks.isNotEmpty()) {
        // Only the first app task's top activity is checked, and a class name merely containing
        // the text counts as a match.
        return !tasks[0].taskInfo.topActivity!!.className.contains("MemoActivity")
    }
    // With no app tasks there is nothing on top, so launching is allowed.
    return true
}

@ExperimentalComposeUiApi
@Composable
internal fun Greeting(weekday:Weekday, weekdayName: Int) {

    val context = LocalContext.current

    Column (
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ){
        Box(
            modifier =
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .composed {
                    // remember keeps one interaction source across recompositions; the null
                    // indication means taps show no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource, null) {
                        // weekdayName is the ISO day number 1 to 7, so Wednesday plays
                        // weekday/3.mp3.
                        KOPlayer.playAssetSound(context, "weekday/${weekdayName}.mp3")
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            MessageCard(weekday)
        }

        KOImageButton(R.drawable.ic_book, "开始学习") {
            // Prevents stacking another memo screen on top of one already showing.
            if (canStartActivity(context))
                context.startActivity(Intent(context, MemoActivity::class.java))
        }

    }
}

@ExperimentalComposeUiApi
@Preview(device = Devices.WEAR_OS_SMALL_ROUND)
@Composable
fun PreviewHome() {
    KanaOriginWearTheme {
    }
}
