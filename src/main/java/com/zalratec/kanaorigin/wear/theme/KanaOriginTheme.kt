package com.zalratec.kanaorigin.wear.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * darkColors fills unlisted slots such as error and onBackground with its dark defaults. The
 * surface is white, so content on it takes the dark onSurface.
 */
private val DarkColorPalette = darkColors(
    primary = Green500,
    primaryVariant = Purple700,
    secondary = White100,
    secondaryVariant = White700,
    background = PrimaryDark,
    surface = White,
    onPrimary = White,
    onSecondary = White700,
    onSurface = PrimaryDark,
    onError = Color.Red
)

@Composable
fun KanaOriginWearTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Shapes and typography are not passed, so MaterialTheme defaults apply.
    MaterialTheme(
        colors = DarkColorPalette,
        content = content
    )
}
