package com.zalratec.kanaorigin.wear

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Both click handlers are empty, so tapping either button does nothing.
 */
private val lambda1: @Composable () -> Unit = @Composable {
    Column {
        KOImageButton(R.drawable.ic_book, "开始学习") {
        }
        KOTextButton("开始学习") {
        }
    }
}
