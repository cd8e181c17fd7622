/*
 * Runs as a Robolectric test on a tall 400 by 1200dp screen with native graphics, which
 * captureToImage needs to draw real pixels. The main screen is shown first. The developer link is
 * then clicked, and the developer screen is shown. Both times, show waits for Compose to go idle,
 * prints every text node and saves a PNG of the root.
 */
package com.example.addiction

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test (its name keeps it out of the plain test run): Robolectric,
 * standing in for the device, launches MainActivity as the launcher does, prints the texts that each
 * screen shows and writes target/main-screen.png and target/developer-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
class StartApp {
    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        show("main-screen")
        // Scrolling first matters because the link sits at the bottom of the main column.
        app.onNodeWithText(app.activity.getString(R.string.developer_details)).performScrollTo().performClick()
        show("developer-screen")
    }

    private fun show(name: String) {
        // Without waiting for idle, texts and pixels could come from a frame before navigation or
        // recomposition finished.
        app.waitForIdle()
        // The unmerged tree lists each Text node on its own, rather than merged into parent
        // buttons. Each node's Text property is a list, hence flatMap.
        val texts = app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
        println("== $name\n" + texts.joinToString("\n"))
        // The path is relative to the working directory. outputStream does not create the target
        // directory, so it must already exist.
        val png = File("target/$name.png")
        // PNG is lossless, so the quality of 100 has no effect. use closes the stream even if
        // capture fails.
        png.outputStream().use { app.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== wrote ${png.absolutePath}")
    }
}
