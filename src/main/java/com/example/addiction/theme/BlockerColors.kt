/*
 * Holds the fixed, fully opaque ARGB colors of the app's dark palette, which Theme.kt maps onto
 * Material 3 color roles.
 */
package com.example.addiction.theme

import androidx.compose.ui.graphics.Color

object BlockerColors {
    val Night = Color(0xFF0B1215)
    val Surface = Color(0xFF172226)
    val Sheet = Color(0xFF152025)
    val Ink = Color(0xFF12200F)
    val Text = Color(0xFFF1F5EE)
    val Muted = Color(0xFFA7B5B5)
    val Lime = Color(0xFFB9F47B)
    val Lavender = Color(0xFFC7BBF5)
    val Amber = Color(0xFFF0CF93)
    val Line = Color(0xFF344246)
}
