/*
 * These tests call ShortVideoDetector.detect directly on hand-built ScreenNodes and compare only
 * the returned type. They cover the two routes to a match. One is a player view id plus at least
 * one control. The other is a heading within the top 40% of the screen plus a per-app set of
 * controls. They also cover the edge cases: hidden nodes, a zero screen height and a foreign
 * package name.
 */
package com.example.addiction.detection

import com.example.addiction.detection.ShortVideoDetector.INSTAGRAM_PACKAGE
import com.example.addiction.detection.ShortVideoDetector.YOUTUBE_PACKAGE
import com.example.addiction.detection.ShortVideoType.INSTAGRAM_REEL
import com.example.addiction.detection.ShortVideoType.YOUTUBE_SHORT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShortVideoDetectorTest {
    /**
     * The default top of 1500 lies below the 960 band for a height of 2400, so only nodes given an
     * explicit top can count as headings.
     */
    private fun node(text: String? = null, id: String? = null, top: Int = 1500, visible: Boolean = true) =
        ScreenNode(text = text, description = null, viewId = id, visible = visible, top = top)

    /**
     * Only the type is compared. The reason text is not checked here.
     */
    private fun detect(packageName: String, vararg nodes: ScreenNode, height: Int = 2400) =
        ShortVideoDetector.detect(packageName, nodes.toList(), height)?.type

    @Test
    fun aPlayerIdNeedsAtLeastOneControl() {
        // The upper-case id still matches, so the id check ignores case.
        assertEquals(INSTAGRAM_REEL, detect(INSTAGRAM_PACKAGE, node(id = "app:id/REEL_VIEWER"), node("Share")))
        // A player id with no control gives no match.
        assertNull(detect(INSTAGRAM_PACKAGE, node(id = "app:id/reel_viewer")))
        assertEquals(YOUTUBE_SHORT, detect(YOUTUBE_PACKAGE, node(id = "app:id/shorts_player"), node("Dislike")))
        assertNull(detect(YOUTUBE_PACKAGE, node(id = "app:id/shorts_player")))
    }

    @Test
    fun aHeadingCountsInTheTopFortyPercentWithTheStatedControls() {
        // With height 2400 the band ends at 960; "like 1.2k" counts as like, "likes" does not.
        assertEquals(INSTAGRAM_REEL, detect(INSTAGRAM_PACKAGE, node(" reels ", top = 960), node("Like 1.2K"), node("Use audio")))
        // One pixel below the band, at 961, the heading no longer counts.
        assertNull(detect(INSTAGRAM_PACKAGE, node("Reels", top = 961), node("Like 1.2K"), node("Use audio")))
        assertNull(detect(INSTAGRAM_PACKAGE, node("Reels", top = 0), node("Likes"), node("Use audio")))
        // Like, Comment and Share without Use audio are not enough under an Instagram heading.
        assertNull(detect(INSTAGRAM_PACKAGE, node("Reels", top = 0), node("Like"), node("Comment"), node("Share")))
        // Under a YouTube heading, Like, Dislike and Share together match. Dropping Share, in the
        // next line, gives null.
        assertEquals(YOUTUBE_SHORT, detect(YOUTUBE_PACKAGE, node("Shorts", top = 0), node("Like"), node("Dislike"), node("Share")))
        assertNull(detect(YOUTUBE_PACKAGE, node("Shorts", top = 0), node("Like"), node("Dislike")))
    }

    @Test
    fun hiddenNodesAreIgnored() {
        // A hidden player id counts for nothing, even with a visible control present.
        assertNull(detect(INSTAGRAM_PACKAGE, node(id = "app:id/reel_viewer", visible = false), node("Like")))
        assertNull(detect(YOUTUBE_PACKAGE, node(id = "app:id/shorts_player"), node("Like", visible = false)))
    }

    @Test
    fun aHeightOfZeroGivesNoHeadingMatch() {
        // With a height of zero, even a heading at top 0 with every YouTube control present gives
        // null.
        assertNull(detect(YOUTUBE_PACKAGE, node("Shorts", top = 0), node("Like"), node("Dislike"), node("Share"), height = 0))
    }

    @Test
    fun otherPackagesGiveNull() {
        // Evidence that would match for Instagram gives null under any other package name.
        assertNull(detect("com.example.other", node(id = "app:id/reel_viewer"), node("Like")))
    }
}
