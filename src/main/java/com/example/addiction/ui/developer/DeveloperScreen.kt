/*
 * Renders a scrollable "developer details" screen with a back button, profile and story panels,
 * and a list of contact links that open in other apps. DeveloperScreen builds a link-opening
 * callback from the current Android context and hands it to DeveloperContent, which takes only
 * callbacks and so can be previewed without a device. Each entry of DeveloperProfile.links becomes
 * a DeveloperLinkRow, and tapping it sends that link's uri back through onOpenLink. The "Visit"
 * button at the bottom uses the same path with a fixed https address.
 */
package com.example.addiction.ui.developer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.addiction.R
import com.example.addiction.theme.AddictionTheme
import com.example.addiction.theme.BlockerColors
import com.example.addiction.ui.components.GlassPanel

/**
 * Entry point for the screen: it only adds the Android-side behaviour (starting activities,
 * toasts) and delegates all layout to DeveloperContent.
 */
@Composable
fun DeveloperScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // mailto: and tel: links go to the mail app and dialer, everything else to a viewer
    val openLink: (String) -> Unit = remember(context) {
        { link ->
            val action = when {
                // The prefix checks are case-sensitive, so "MAILTO:x" does not match here and is
                // sent with ACTION_VIEW instead.
                link.startsWith("mailto:") -> Intent.ACTION_SENDTO
                link.startsWith("tel:") -> Intent.ACTION_DIAL
                else -> Intent.ACTION_VIEW
            }
            // Uri.parse does not validate the string; a link with no handling app surfaces only
            // when startActivity throws.
            try {
                context.startActivity(Intent(action, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught, so this toast appears only when no
                // installed app can take the intent.
                Toast.makeText(
                    context,
                    "No compatible app found. You can find these details at developer.example.",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
    DeveloperContent(onBack = onBack, onOpenLink = openLink)
}

/**
 * Stateless layout: every outside effect goes through onBack and onOpenLink, which lets the
 * preview pass no-op lambdas.
 */
@Composable
fun DeveloperContent(onBack: () -> Unit, onOpenLink: (String) -> Unit) {
    // Read once and reused in the back button label, the section header and the "Say hello"
    // prompt.
    val appName = stringResource(R.string.app_name)
    // The background comes before safeDrawingPadding, so the gradient also fills behind the system
    // bars while the content itself is inset from them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF172824), BlockerColors.Night)))
            .safeDrawingPadding()
            .testTag("developer_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At 48dp the back control meets the usual minimum touch size; clip comes before
            // clickable so the ripple stays inside the circle.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .border(1.dp, BlockerColors.Line, CircleShape)
                    .clickable(
                        onClickLabel = "Back to $appName",
                        role = Role.Button,
                        onClick = onBack,
                    )
                    .semantics { contentDescription = "Back to $appName" },
                contentAlignment = Alignment.Center,
            ) {
                // Semantics are cleared so the arrow glyph is not read aloud; the parent's content
                // description speaks for the button.
                Text(
                    "←",
                    modifier = Modifier.clearAndSetSemantics {},
                    color = BlockerColors.Text,
                    fontSize = 24.sp,
                )
            }
            Spacer(Modifier.width(14.dp))
            // Marking this as a heading lets screen-reader users jump to it with heading
            // navigation.
            Text(
                stringResource(R.string.developer_details),
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // weight(1f) gives this column the height left under the header row, which verticalScroll
        // needs as a bounded height. widthIn comes before fillMaxWidth, so on a wide display the
        // column fills at most 520dp and is centred.
        Column(
            modifier = Modifier
                .widthIn(max = 520.dp)
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // uppercase() with no argument uses the device's default locale.
            Text(
                "THE PERSON BEHIND ${appName.uppercase()}",
                color = BlockerColors.Lime,
                style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
            )
            GlassPanel(modifier = Modifier.fillMaxWidth()) {
                Text(
                    DeveloperProfile.NAME,
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    DeveloperProfile.role,
                    color = BlockerColors.Muted,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(14.dp))
                Text(
                    DeveloperProfile.bio,
                    style = MaterialTheme.typography.bodyMedium,
                    lineHeight = MaterialTheme.typography.bodyMedium.lineHeight * 1.45,
                )
            }
            GlassPanel(modifier = Modifier.fillMaxWidth()) {
                Text("Why this app exists", style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(10.dp))
                Text(
                    DeveloperProfile.story,
                    color = BlockerColors.Muted,
                    style = MaterialTheme.typography.bodyMedium,
                    lineHeight = MaterialTheme.typography.bodyMedium.lineHeight * 1.5,
                )
            }
            GlassPanel(modifier = Modifier.fillMaxWidth()) {
                Text("Say hello", style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(4.dp))
                Text(
                    "Feedback, a question, or an idea for $appName?",
                    color = BlockerColors.Muted,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(12.dp))
                val links = DeveloperProfile.links
                // A divider is drawn only between rows: three links give two dividers, and an
                // empty list draws neither rows nor dividers.
                links.forEachIndexed { index, link ->
                    DeveloperLinkRow(link = link, onClick = { onOpenLink(link.uri) })
                    if (index != links.lastIndex) {
                        HorizontalDivider(color = BlockerColors.Line.copy(alpha = 0.6f))
                    }
                }
            }
            Text(
                "Contact buttons open your browser, email app, or dialer. You choose whether to send or call.",
                color = BlockerColors.Muted,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            // Goes through the same onOpenLink as the contact rows; an https link takes the
            // ACTION_VIEW branch.
            TextButton(
                onClick = { onOpenLink("https://developer.example/") },
                modifier = Modifier.heightIn(min = 48.dp),
            ) {
                Text("Visit developer.example")
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Draws one tappable contact row: icon symbol, label over value, and a trailing arrow. The whole
 * row is a single button whose click label reads "Open" plus the link's label.
 */
@Composable
private fun DeveloperLinkRow(link: DeveloperLink, onClick: () -> Unit) {
    // clip is applied before clickable so the press ripple follows the rounded corners; the 72dp
    // minimum height keeps the row easy to tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                onClickLabel = "Open ${link.label}",
                role = Role.Button,
                onClick = onClick,
            )
            .heightIn(min = 72.dp)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The symbol is decorative and hidden from accessibility, so only the label and value
            // are read.
            Text(
                link.symbol,
                modifier = Modifier.clearAndSetSemantics {},
                color = BlockerColors.Lime,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) makes the text column take the free width, which pushes the arrow to the
        // row's end edge.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(link.label, color = BlockerColors.Muted, style = MaterialTheme.typography.bodySmall)
            Text(link.value, color = BlockerColors.Text, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.width(8.dp))
        // Hidden from screen readers like the symbol; the row's click label already says that
        // tapping opens the link.
        Text("↗", modifier = Modifier.clearAndSetSemantics {}, color = BlockerColors.Muted)
    }
}

/**
 * Renders the content with no-op callbacks, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun DeveloperPreview() {
    AddictionTheme {
        DeveloperContent(onBack = {}, onOpenLink = {})
    }
}
