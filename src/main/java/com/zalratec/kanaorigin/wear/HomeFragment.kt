package com.zalratec.kanaorigin.wear

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.fragment.app.Fragment
import com.zalratec.kanaorigin.wear.databinding.FragmentHomeBinding
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme
import java.time.LocalDate

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Order must follow ISO day numbering, Monday first and Sunday last, because entries are
     * picked by day number minus one.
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
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @ExperimentalComposeUiApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation, so the shown day stays the same while this view lives.
        val day = LocalDate.now().dayOfWeek

        binding.greeting.setContent {
            KanaOriginWearTheme {
                // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday); Wednesday gives 3, index 2.
                // The raw number is also passed on for the sound path.
                Greeting(allWeekDays[day.value-1], day.value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed; binding throws until the next
        // onCreateView.
        _binding = null
    }
}
