package com.zalratec.kanaorigin.wear

import androidx.compose.runtime.Composable

private val lambda1: @Composable () -> Unit = @Composable {
    // Named arguments keep the three similar text fields from being swapped.
    MessageCard(
        Weekday(
            jap = "月曜日",
            jpn = "げつようび",
            cn = "星期一",
            logo = R.drawable.ic_moon
        )
    )
}
