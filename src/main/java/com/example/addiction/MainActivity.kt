/*
 * Runs the app's single activity. On creation it deletes the "short_video_visits" preferences,
 * draws edge-to-edge behind transparent dark system bars, and sets the themed navigation as its
 * content. On each resume it asks the accessibility manager whether the detection service is
 * enabled and stores the answer in Compose state, which MainNavigation reads so the screens follow
 * the current setting.
 */
package com.example.addiction

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.example.addiction.detection.ShortVideoAccessibilityService
import com.example.addiction.theme.AddictionTheme

class MainActivity : ComponentActivity() {
    /**
     * Compose state, so a write in onResume recomposes the content. It stays false until the first
     * resume.
     */
    private var detectorEnabled by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deleteSharedPreferences("short_video_visits")
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        setContent {
            AddictionTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    MainNavigation(serviceEnabled = detectorEnabled)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Matches by fully qualified class name. An entry with a null resolveInfo or serviceInfo
        // counts as no match, and an empty list gives false.
        detectorEnabled = accessibilityManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK,
        ).any { it.resolveInfo?.serviceInfo?.name == ShortVideoAccessibilityService::class.java.name }
    }
}
