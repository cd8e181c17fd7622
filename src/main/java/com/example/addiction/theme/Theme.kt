/*
 * Builds one dark Material 3 color scheme from BlockerColors and wraps content in MaterialTheme
 * with that scheme and the shared Typography, so composables inside read these colors and text
 * styles. Roles not set here keep the defaults of darkColorScheme.
 */
package com.example.addiction.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

private val BlockerColorScheme = darkColorScheme(
    primary = BlockerColors.Lime,
    onPrimary = BlockerColors.Ink,
    primaryContainer = BlockerColors.Surface,
    onPrimaryContainer = BlockerColors.Lime,
    secondary = BlockerColors.Lavender,
    onSecondary = BlockerColors.Ink,
    background = BlockerColors.Night,
    onBackground = BlockerColors.Text,
    surface = BlockerColors.Surface,
    onSurface = BlockerColors.Text,
    onSurfaceVariant = BlockerColors.Muted,
    outline = BlockerColors.Line
)

@Composable
fun AddictionTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = BlockerColorScheme,
        typography = Typography,
        content = content
    )
}
