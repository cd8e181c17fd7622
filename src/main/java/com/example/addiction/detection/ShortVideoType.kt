/*
 * Names the two kinds of short video the detector reports, each with a readable title.
 */
package com.example.addiction.detection

enum class ShortVideoType(val title: String) {
    INSTAGRAM_REEL("Instagram Reel"),
    YOUTUBE_SHORT("YouTube Short")
}
