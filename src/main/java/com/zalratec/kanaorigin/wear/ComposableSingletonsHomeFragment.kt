package com.zalratec.kanaorigin.wear

import androidx.compose.runtime.Composable

/**
 * Fixed Monday sample; private, so reachable only from this file.
 */
private val lambda1: @Composable () -> Unit = @Composable {
    Greeting(
        Weekday("月曜日", "げつようび", "星期一", R.drawable.ic_moon),
        1
    )
}
