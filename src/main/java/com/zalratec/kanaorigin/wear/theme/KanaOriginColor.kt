/*
 * Holds opaque color constants for the theme, plus a String extension turning color text into a
 * Compose Color.
 */
package com.zalratec.kanaorigin.wear.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Green500 = Color(0xFF28AA4B)
val Red500 = Color(0xFFF44336)
val Teal200 = Color(0xFF03DAC5)
val PrimaryDark = Color(0xFF111111)

val Yellow100 = Color(red = 0.97f, blue = 0.97f, green = 0.97f)
val White100 = Color(red = 0.1f, blue = 0.1f, green = 0.1f)
val White700 = Color(red = 0.7f, blue = 0.7f, green = 0.7f)
val White = Color(red = 1f, blue = 1f, green = 1f)

/**
 * android.graphics.Color.parseColor reads forms like "#RRGGBB" and throws IllegalArgumentException
 * for unrecognized text.
 */
val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))
