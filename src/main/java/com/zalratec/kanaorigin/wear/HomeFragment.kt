/*
 * Shows a daily weekday greeting on a Wear OS screen. The fragment inflates a view binding, then
 * when the view is created it picks today's entry from the seven-item weekday list and passes it
 * to the Compose Greeting. Greeting shows a tappable card and a button. Tapping the card plays
 * that day's asset sound through KOPlayer. The button opens MemoActivity unless canStartActivity
 * finds that activity already on top of the task.
 */
package com.zalratec.kanaorigin.wear

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.fragment.app.Fragment
import com.zalratec.kanaorigin.wear.databinding.FragmentHomeBinding
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme
import java.time.LocalDate

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view reference
     * after its view is gone.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * The list runs from Monday to Sunday, so the index is the ISO day value minus one; if the
     * order changed, the card and the sound number would name different days.
     */
    val allWeekDays = listOf(
        Weekday("月曜日", "げつようび", "星期一", R.drawable.ic_moon),
        Weekday("火曜日", "かようび", "星期二", R.drawable.ic_energy),
        Weekday("水曜日", "すいようび", "星期三", R.drawable.ic_drops),
        Weekday("木曜日", "もくようび", "星期四", R.drawable.ic_wood),
        Weekday("金曜日", "きんようび", "星期五", R.drawable.ic_gold),
        Weekday("土曜日", "どようび", "星期六", R.drawable.ic_coffee_bean),
        Weekday("日曜日", "にちようび", "星期日", R.drawable.ic_sun)
    )

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @ExperimentalComposeUiApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The day is read once each time the view is created, so the card and sound keep the same
        // day if the view stays up past midnight.
        val day = LocalDate.now().dayOfWeek

        binding.greeting.setContent {
            KanaOriginWearTheme {
                // For Friday, value 5 selects index 4, the 金曜日 entry, and passes 5 as the sound
                // number.
                Greeting(allWeekDays[day.value-1], day.value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment object
        // may live on.
        _binding = null
    }
}

// The memo screen is not started again while it is already on top of the task.
private fun canStartActivity(context: Context): Boolean {
    // appTasks lists this app's own tasks; only the first one is checked.
    val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
    if (tasks != null && tasks.isNotEmpty()) {
        // The match is a substring test on the class name, so any class whose name contains
        // MemoActivity blocks the start.
        return !tasks[0].taskInfo.topActivity!!.className.contains("MemoActivity")
    }
    // With no task to inspect, starting is allowed.
    return true
}

@ExperimentalComposeUiApi
@Composable
internal fun Greeting(weekday:Weekday, dayNumber: Int) {

    // The composition's context is used both to open the asset for playback and to start the
    // activity.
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
                    // remember keeps one interaction source across recompositions, and passing
                    // null as the indication means the tap shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource, null) {
                        // dayNumber is the ISO day number 1 to 7, so Wednesday plays
                        // weekday/3.mp3.
                        KOPlayer.playAssetSound(context, "weekday/${dayNumber}.mp3")
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            MessageCard(weekday)
        }

        KOImageButton(R.drawable.ic_book, "开始学习") {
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
        // The preview uses fixed Monday data with sound number 1.
        Greeting(
            Weekday("月曜日", "げつようび", "星期一", R.drawable.ic_moon),
            1
        )
    }
}
