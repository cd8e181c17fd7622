/*
 * The main screen is drawn from one input, whether the service is enabled. That flag picks the
 * accent colour, sets the radar and companion running or awake, and picks the status line. Below
 * the status line, one row is listed per ShortVideoType, followed by an explanation panel and a
 * link out to the developer screen. A saveable flag opens a bottom sheet with the setup steps and
 * a button into the system accessibility settings. Animation is also gated on the system animator
 * scale read at composition, so both a scale of zero and a disabled service keep the visuals
 * still.
 */
package com.example.addiction.ui.main

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.addiction.R
import com.example.addiction.detection.ShortVideoType
import com.example.addiction.theme.BlockerColors
import com.example.addiction.ui.components.GlassPanel

/**
 * ModalBottomSheet is still experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(serviceEnabled: Boolean, onOpenDeveloper: () -> Unit) {
    // The same context reads the animator setting and starts the settings activity from the sheet.
    val context = LocalContext.current
    // With animations turned off in the system settings the radar and companion hold still.
    val animate = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
    // One accent drives the rings, the companion and the status text, so all three change colour
    // together when the service state flips.
    val accent = if (serviceEnabled) BlockerColors.Lime else BlockerColors.Amber
    // Saveable, so an open setup sheet stays open across configuration changes.
    var showSetup by rememberSaveable { mutableStateOf(false) }
    // Modifier order matters here. The gradient is painted before safeDrawingPadding, so it fills
    // behind the system bars. Scrolling comes before the inner padding, so the padding scrolls
    // with the content. The test tag is what the UI tests look up.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(BlockerColors.Surface, BlockerColors.Night)))
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .testTag("main_screen"),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Marked as a heading so screen readers can jump to it.
        Text(
            stringResource(R.string.app_name),
            modifier = Modifier.semantics { heading() },
            style = MaterialTheme.typography.titleLarge,
        )
        // The 96dp companion sits centred on top of the 240dp rings, because a Box stacks its
        // children in order.
        Box(modifier = Modifier.size(240.dp), contentAlignment = Alignment.Center) {
            RadarRings(accent = accent, running = serviceEnabled, animate = animate, modifier = Modifier.fillMaxSize())
            Companion(awake = serviceEnabled, accent = accent, animate = animate, modifier = Modifier.size(96.dp))
        }
        // Tests match these exact strings, so changing them breaks MainScreenTest.
        Text(
            if (serviceEnabled) "Protection is on" else "Protection is off",
            color = accent,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )
        // widthIn caps the panel at 520dp before fillMaxWidth, so it fills narrow screens but
        // stops growing on wide ones.
        GlassPanel(modifier = Modifier.widthIn(max = 520.dp).fillMaxWidth()) {
            Text("What it watches", style = MaterialTheme.typography.titleLarge)
            // Rows follow the enum's declaration order, each preceded by a spacer, so a new
            // ShortVideoType shows up here automatically.
            ShortVideoType.entries.forEach { type ->
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only INSTAGRAM_REEL gets the Instagram glyph. Every other type, YouTube
                    // Short included, gets the other one.
                    AppGlyph(instagram = type == ShortVideoType.INSTAGRAM_REEL, modifier = Modifier.size(28.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(type.title, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
        GlassPanel(modifier = Modifier.widthIn(max = 520.dp).fillMaxWidth()) {
            Text(stringResource(R.string.why_tempt), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(10.dp))
            Text(
                stringResource(R.string.tempt_purpose),
                color = BlockerColors.Muted,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(14.dp))
            Text(
                stringResource(R.string.permission_explanation),
                color = BlockerColors.Muted,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(14.dp))
            // A minimum height of 48dp keeps the touch target at the usual accessible size. The
            // same is done for the other buttons.
            Button(onClick = { showSetup = true }, modifier = Modifier.heightIn(min = 48.dp)) {
                Text("How to turn it on")
            }
        }
        // Navigation is left to the caller. The screen only reports the click.
        TextButton(onClick = onOpenDeveloper, modifier = Modifier.heightIn(min = 48.dp)) {
            Text(stringResource(R.string.developer_details))
        }
    }
    // The sheet sits outside the scrolling Column, so it overlays the whole screen rather than
    // scrolling with it. Dismissing it clears the saved flag.
    if (showSetup) {
        ModalBottomSheet(onDismissRequest = { showSetup = false }, containerColor = BlockerColors.Sheet) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("Turn on protection", style = MaterialTheme.typography.titleLarge)
                // The steps appear in list order, one Text each. The test checks the first and
                // last by their string resources.
                listOf(
                    R.string.setup_choose_service,
                    R.string.setup_permission_reason,
                    R.string.setup_privacy_reason,
                    R.string.setup_return_to_app,
                ).forEach { step ->
                    Text(stringResource(step), style = MaterialTheme.typography.bodyMedium)
                }
                // Only the settings screen is opened. Enabling the service is left to the user,
                // and the main screen reflects the result through serviceEnabled.
                Button(
                    onClick = { context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                ) {
                    Text("Open accessibility settings")
                }
            }
        }
    }
}
