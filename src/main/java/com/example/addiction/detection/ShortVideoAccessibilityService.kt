/*
 * Each event from a watched app is handled by reading the whole active window: collect walks the
 * node tree depth-first, parents before children, and copies each node's text, description, view
 * id, visibility and screen top into a flat ScreenNode list. That list, the window's package name
 * and the display height go to ShortVideoDetector. Only a match leads to action: the back action
 * is performed first, then a short toast names the matched type.
 */
package com.example.addiction.detection

import android.accessibilityservice.AccessibilityService
import android.graphics.Rect
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast

/**
 * Registered in the manifest for Instagram and YouTube only: on each of their events the window is
 * read into ScreenNodes, and a Reel or a Short found there is left with the back action.
 */
class ShortVideoAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // With no active window there is nothing to read, so the event is dropped.
        val root = rootInActiveWindow ?: return
        val nodes = mutableListOf<ScreenNode>()
        collect(root, nodes)
        // The package name comes from the window's root node, not from the event.
        val match = ShortVideoDetector.detect(
            root.packageName?.toString().orEmpty(),
            nodes,
            resources.displayMetrics.heightPixels,
        ) ?: return
        // Only the match's type is used here. Its reason is not shown.
        performGlobalAction(GLOBAL_ACTION_BACK)
        Toast.makeText(this, "${match.type.title} closed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Recursion depth equals the depth of the window's node tree. Each node is read once, in
     * pre-order.
     */
    private fun collect(node: AccessibilityNodeInfo, into: MutableList<ScreenNode>) {
        val bounds = Rect()
        node.getBoundsInScreen(bounds)
        into += ScreenNode(
            text = node.text?.toString(),
            description = node.contentDescription?.toString(),
            viewId = node.viewIdResourceName,
            visible = node.isVisibleToUser,
            top = bounds.top,
        )
        // A child that cannot be fetched comes back as null and is skipped, along with its
        // subtree.
        for (index in 0 until node.childCount) {
            node.getChild(index)?.let { collect(it, into) }
        }
    }

    override fun onInterrupt() = Unit
}
