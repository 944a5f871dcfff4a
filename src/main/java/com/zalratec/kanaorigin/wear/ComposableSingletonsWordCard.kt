package com.zalratec.kanaorigin.wear

import androidx.compose.runtime.Composable
import com.zalratec.kanaorigin.wear.database.KanaWord

private val lambda1: @Composable () -> Unit = @Composable {
    // Positional arguments must follow the KanaWord constructor order exactly, nulls included.
    WordCard(
        KanaWord(
            1,
            "愛",
            "あい",
            null,
            "ai",
            0,
            "爱",
            0,
            "取自汉字音读",
            2,
            0.0,
            null
        )
    )
}
