package com.example.addiction.detection

/**
 * reason says which evidence matched, e.g. "Reel player ID and controls".
 */
data class DetectionMatch(
    val type: ShortVideoType,
    val reason: String,
)
