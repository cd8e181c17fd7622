/*
 * Decides from an app's package name and its on-screen nodes whether a short-video player is
 * showing, and returns a DetectionMatch with the video type and a reason text, or null. Only
 * visible nodes count: their text and description become trimmed, lowercased labels, and their
 * view ids are lowercased. Each supported app matches in one of two ways: a player view id plus at
 * least one action label, or a heading near the top plus several action labels. Any other package
 * yields null.
 */
package com.example.addiction.detection

import java.util.Locale

object ShortVideoDetector {
    fun detect(packageName: String, nodes: List<ScreenNode>, screenHeight: Int): DetectionMatch? {
        val visibleNodes = nodes.filter(ScreenNode::visible)
        val labels = visibleNodes.flatMap { listOfNotNull(it.text, it.description) }
            .map { it.trim().lowercase(Locale.ROOT) }
        val viewIds = visibleNodes.mapNotNull { it.viewId?.lowercase(Locale.ROOT) }
        // The upper 40% of the screen, so for a height of 2400 the band is 0 to 960, and a node
        // whose top is in that range counts as near the top.
        val topBand = (screenHeight * 0.40).toInt()

        // The heading must equal the whole trimmed text or description, ignoring case; it is not a
        // substring match. With a height of zero or less this is always false.
        fun topLabel(label: String) = screenHeight > 0 && visibleNodes.any { node ->
            node.top in 0..topBand &&
                listOfNotNull(node.text, node.description).any { it.trim().equals(label, ignoreCase = true) }
        }

        // Labels are already lowercased, so the word passed in must be lowercase. It matches when
        // a label equals the word or starts with it followed by a space or comma, so "like, 1.2k"
        // matches and "likes" does not.
        fun action(label: String) = labels.any { text ->
            text == label || text.startsWith("$label ") || text.startsWith("$label,")
        }

        return when (packageName) {
            INSTAGRAM_PACKAGE -> {
                // Substring match, so any view id containing one of these fragments counts.
                val playerId = viewIds.any { id -> listOf("reel_viewer", "reels_viewer", "clips_viewer", "reel_player", "clips_video").any(id::contains) }
                // Counts distinct action words from 0 to 6; each word counts once, however many
                // labels match it.
                val actions = listOf("like", "comment", "share", "send", "use audio", "remix").count(::action)
                val hasVideoSpecificAction = action("use audio") || action("remix")
                when {
                    // The view id rule is checked first, so its reason wins when both rules hold.
                    playerId && actions >= 1 -> DetectionMatch(ShortVideoType.INSTAGRAM_REEL, "Reel player ID and controls")
                    topLabel("Reels") && actions >= 2 && hasVideoSpecificAction ->
                        DetectionMatch(ShortVideoType.INSTAGRAM_REEL, "Reels heading and video controls")
                    else -> null
                }
            }
            YOUTUBE_PACKAGE -> {
                val playerId = viewIds.any { id -> listOf("shorts_player", "shorts_watch", "reel_watch", "shorts_video").any(id::contains) }
                val actions = listOf("like", "dislike", "comments", "share", "remix").count(::action)
                when {
                    playerId && actions >= 1 -> DetectionMatch(ShortVideoType.YOUTUBE_SHORT, "Shorts player ID and controls")
                    // Needs three of the five words here, for example like, dislike and comments.
                    topLabel("Shorts") && actions >= 3 -> DetectionMatch(ShortVideoType.YOUTUBE_SHORT, "Shorts heading and player controls")
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Compared by exact equality with the package name.
     */
    const val INSTAGRAM_PACKAGE = "com.instagram.android"
    const val YOUTUBE_PACKAGE = "com.google.android.youtube"
}
