/*
 * Defines the app's Material 3 text styles, each built by the private type helper in the system
 * sans-serif family with sizes in sp. Styles not named here keep the defaults of Typography.
 */
package com.example.addiction.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val Typography = Typography(
    headlineLarge = type(36, 41, FontWeight.Medium, -1.3),
    headlineMedium = type(28, 34, FontWeight.Medium, -0.7),
    titleLarge = type(20, 27, FontWeight.Medium),
    titleMedium = type(16, 23, FontWeight.Medium),
    bodyLarge = type(16, 24),
    bodyMedium = type(14, 21),
    bodySmall = type(12, 18),
    labelLarge = type(15, 21, FontWeight.SemiBold),
    labelMedium = type(11, 16, FontWeight.Medium, 1.2),
    labelSmall = type(10, 15, FontWeight.Medium, 1.5)
)

/**
 * Weight defaults to Normal and spacing to 0, so type(16, 24) gives a regular 16sp style with a
 * 24sp line height; negative spacing, as on headlines, pulls letters closer.
 */
private fun type(
    size: Int,
    lineHeight: Int,
    weight: FontWeight = FontWeight.Normal,
    letterSpacing: Double = 0.0
) = TextStyle(
    fontFamily = FontFamily.SansSerif,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
    letterSpacing = letterSpacing.sp
)
