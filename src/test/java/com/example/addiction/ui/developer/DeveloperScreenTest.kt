/*
 * These Robolectric tests cover the developer screen. Before each test the main screen's developer
 * link is clicked and the developer screen's tag is checked. The tests then confirm that the
 * profile texts show, and that both the top-bar back button and the system back return to the main
 * screen. Each contact label is checked to start its matching intent. A last test checks that a
 * toast appears when no app can handle a link.
 */
package com.example.addiction.ui.developer

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.example.addiction.MainActivity
import com.example.addiction.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeveloperScreenTest {
    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * JUnit runs this before each test. The first test also calls it again to reopen the screen
     * after going back.
     */
    @Before
    fun openFromTheMainScreen() {
        app.onNodeWithText(app.activity.getString(R.string.developer_details)).performScrollTo().performClick()
        app.onNodeWithTag("developer_screen").assertExists()
    }

    @Test
    fun showsTheProfileAndBothBacksReturnToTheMainScreen() {
        // Each profile value must appear as its own text node.
        listOf(DeveloperProfile.NAME, DeveloperProfile.role, DeveloperProfile.bio, DeveloperProfile.story).forEach {
            app.onNodeWithText(it).assertExists()
        }
        // The back button is found by its content description, which embeds the app name.
        app.onNodeWithContentDescription("Back to ${app.activity.getString(R.string.app_name)}").performClick()
        app.onNodeWithTag("main_screen").assertExists()
        app.onNodeWithTag("developer_screen").assertDoesNotExist()

        openFromTheMainScreen()
        // System back is sent through the dispatcher on the UI thread, as a real press would
        // arrive.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.onNodeWithTag("main_screen").assertExists()
        app.onNodeWithTag("developer_screen").assertDoesNotExist()
    }

    @Test
    fun eachKindOfLinkStartsTheIntentTheScreenPicks() {
        listOf(
            Triple("Email", Intent.ACTION_SENDTO, "mailto:alex@sample-dev.example"),
            Triple("Phone", Intent.ACTION_DIAL, "tel:+15550100"),
            Triple("Website", Intent.ACTION_VIEW, DeveloperProfile.WEBSITE),
        ).forEach { (label, action, uri) ->
            app.onNodeWithText(label).performScrollTo().performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass reads only the
            // intent its own click started.
            val started = shadowOf(app.activity).nextStartedActivity
            assertEquals(action, started.action)
            assertEquals(uri, started.dataString)
        }
    }

    @Test
    fun withNoAppForALinkTheToastShows() {
        // checkActivities(true) makes startActivity throw when no app resolves the intent, and the
        // toast is what the screen shows in that case.
        shadowOf(app.activity.application).checkActivities(true)
        app.onNodeWithText("Phone").performScrollTo().performClick()
        assertEquals(
            "No compatible app found. You can find these details at developer.example.",
            ShadowToast.getTextOfLatestToast(),
        )
    }
}
