package com.zalratec.kanaorigin.wear

import androidx.compose.runtime.Composable
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme

/**
 * Themed variant; lambda3 shows the same view without the theme.
 */
private val lambda2: @Composable () -> Unit = @Composable {
    KanaOriginWearTheme {
        SummeryView()
    }
}

private val lambda3: @Composable () -> Unit = @Composable {
    SummeryView()
}
