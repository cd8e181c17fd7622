/*
 * These tests drive the real service under Robolectric. show builds a window tree, sets it as the
 * shadow's active window under a package name and sends one content-changed event. It then returns
 * the global actions the service performed. Each test checks both that action list and the latest
 * toast. A reel or a short gives one back action and a named toast. An Instagram feed with the
 * same buttons but no player id gives neither.
 */
package com.example.addiction.detection

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK
import android.graphics.Rect
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShortVideoAccessibilityServiceTest {
    /**
     * setupService creates the service and runs its onCreate, so it is ready to take events.
     */
    private val service = Robolectric.setupService(ShortVideoAccessibilityService::class.java)

    /**
     * Every node is visible and shares the same bounds. Only text and view id vary between nodes.
     */
    private fun node(text: String? = null, id: String? = null, children: List<AccessibilityNodeInfo> = emptyList()) =
        AccessibilityNodeInfo().apply {
            this.text = text
            viewIdResourceName = id
            isVisibleToUser = true
            // A top of 400 is the same for every node.
            setBoundsInScreen(Rect(0, 400, 320, 450))
            children.forEach { shadowOf(this).addChild(it) }
        }

    /** Shows the screen as the active window of packageName and sends the service an event from it. */
    private fun show(packageName: String, vararg nodes: AccessibilityNodeInfo): List<Int> {
        // The package goes on the root node, which is where the service reads it from.
        shadowOf(service).setRootInActiveWindow(node(children = nodes.toList()).apply { this.packageName = packageName })
        // The event's type and package only need to be plausible, because the service reads the
        // window rather than the event.
        service.onAccessibilityEvent(
            AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { this.packageName = packageName },
        )
        // The list accumulates over the service's life. Each test calls show once, so it holds
        // only this event's actions.
        return shadowOf(service).globalActionsPerformed
    }

    @Test
    fun anInstagramReelIsLeftWithBack() {
        // A reel viewer id plus one visible control is enough evidence for a reel.
        val actions = show(ShortVideoDetector.INSTAGRAM_PACKAGE, node(id = "com.instagram.android:id/clips_viewer_pager"), node("Like"))
        assertEquals(listOf(GLOBAL_ACTION_BACK), actions)
        assertEquals("Instagram Reel closed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aYouTubeShortIsLeftWithBack() {
        // The player and the control sit one level deeper, under an extra parent node, so the
        // match also depends on collect recursing into grandchildren.
        val actions = show(
            ShortVideoDetector.YOUTUBE_PACKAGE,
            node(children = listOf(node(id = "com.google.android.youtube:id/reel_watch_player"), node("Dislike"))),
        )
        assertEquals(listOf(GLOBAL_ACTION_BACK), actions)
        assertEquals("YouTube Short closed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHomeFeedWithTheSameButtonsIsLeftAlone() {
        // The controls alone, without a player id, do not match. There is no back action and no
        // toast.
        val actions = show(ShortVideoDetector.INSTAGRAM_PACKAGE, node("Like"), node("Comment"), node("Share"), node("Remix"))
        assertEquals(emptyList<Int>(), actions)
        assertNull(ShadowToast.getLatestToast())
    }
}
