package com.example.addiction.detection

/**
 * One node of the window on screen, as ShortVideoDetector reads it; top is in screen pixels.
 */
data class ScreenNode(
    val text: String?,
    val description: String?,
    val viewId: String?,
    val visible: Boolean,
    val top: Int,
)
