/*
 * Robolectric tests launch MainActivity and check the main screen. With no services enabled it
 * reads as off. After the shadow accessibility manager lists the app's own registered service as
 * enabled and the activity is resumed again, it reads as on. The setup sheet test checks that the
 * steps appear and that the settings button starts the accessibility settings action.
 */
package com.example.addiction

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheMainScreenWithProtectionOff() {
        // Robolectric starts with no accessibility services enabled, so off is the default state.
        app.onNodeWithTag("main_screen").assertExists()
        app.onNodeWithText("Protection is off").assertExists()
    }

    @Test
    fun protectionIsOnWhenTheRegisteredServiceIsEnabled() {
        // The service as the manifest registers it, with its xml, is what the system lists.
        val registered = app.activity.packageManager.queryIntentServices(
            Intent(AccessibilityService.SERVICE_INTERFACE),
            PackageManager.GET_META_DATA,
        ).single()
        // The enabled list is set on the shadow, and single() fails if the manifest registers zero
        // services or more than one.
        val manager = app.activity.getSystemService(AccessibilityManager::class.java)
        shadowOf(manager).setEnabledAccessibilityServiceList(listOf(AccessibilityServiceInfo(registered, app.activity)))
        // Stepping back to STARTED and then to RESUMED pauses and resumes the activity. The
        // assertion below relies on the enabled list being picked up at that resume.
        app.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        app.onNodeWithText("Protection is on").assertExists()
    }

    @Test
    fun setupShowsTheStepsAndOpensAccessibilitySettings() {
        // The button can lie below the visible area, so it is scrolled into view before the click.
        app.onNodeWithText("How to turn it on").performScrollTo().performClick()
        app.onNodeWithText(app.activity.getString(R.string.setup_choose_service)).assertExists()
        app.onNodeWithText(app.activity.getString(R.string.setup_return_to_app)).assertExists()
        app.onNodeWithText("Open accessibility settings").performClick()
        // Robolectric records started intents instead of launching them, so the action can be read
        // back.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
    }
}
