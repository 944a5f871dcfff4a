package com.zalratec.kanaorigin.wear

import androidx.compose.runtime.Composable

private val lambda1: @Composable () -> Unit = @Composable {
    // Named arguments keep the three similar text fields from being swapped.
    MessageCard(
        Weekday(
            kanji = "月曜日",
            hiragana = "げつようび",
            chinese = "星期一",
            imageName = R.drawable.ic_moon
        )
    )
}
