package com.zalratec.kanaorigin.wear

import androidx.compose.runtime.Composable

/**
 * Shows the card with no arguments and no theme wrapper.
 */
private val lambda1: @Composable () -> Unit = @Composable {
    SummeryCard()
}
