/*
 * Provides fixed composable content for a developer profile screen: a centered header with a
 * monogram avatar, name, role and location; an about section with experience and education blocks;
 * a one-line label for a portfolio button; and a wrapper that calls DeveloperContent with two
 * empty lambdas. headerCard and aboutCard are ColumnScope extensions, so callers must run them
 * inside a Column-like receiver. portfolioButtonContent needs a RowScope receiver, which Material3
 * Button content slots provide. Colors come from BlockerColors and text styles from MaterialTheme,
 * so the theme in effect where a lambda is composed decides its typography. All text is hardcoded,
 * and the lambdas share no state.
 */
package com.example.addiction.ui.developer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.addiction.theme.BlockerColors

/**
 * A Kotlin object, so each val here is built once on first access and the same lambda instance is
 * handed to every caller instead of a new one per use. Being internal keeps these values visible
 * only inside this module.
 */
internal object ComposableSingletonsDeveloperScreen {

    // -----------------------------------------------------------------------
    // The header card: avatar + name + role + location
    // -----------------------------------------------------------------------
    val headerCard: @Composable ColumnScope.() -> Unit = {
        // Header card: gradient bg, avatar + name + role ──────────────────────────────────────────────────
        // Monogram avatar
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Avatar ────────────────────────────────────────────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .clip(
                        shape = RoundedCornerShape(26.dp)
                    )
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                BlockerColors.Lime.copy(
                                    alpha = 0.22f
                                ),
                                BlockerColors.Lime.copy(
                                    alpha = 0.05f
                                )
                            )
                        )
                    )
                    .border(
                        width = 1.dp,
                        color = BlockerColors.Lime.copy(
                            alpha = 0.30f
                        ),
                        shape = RoundedCornerShape(
                            26.dp
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The empty clearAndSetSemantics block strips this text's accessibility semantics,
                // so screen readers skip the two-letter monogram rather than spelling it out. The
                // full name two items below is still announced. The avatar's 76dp box and 26dp
                // corner radius give a rounded square rather than a circle; a radius of 38dp, half
                // the size, would make it round.
                Text(
                    text = "AM",
                    color = BlockerColors.Lime,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .clearAndSetSemantics { }
                )
            }
            // The Column uses Arrangement.Top with no spacing, so these Spacers are the only
            // vertical gaps; without them the items sit flush. The gaps shrink down the stack,
            // 20dp, then 8dp, then 4dp, so 32dp of spacing in total separates the avatar from the
            // location line, plus the text heights.
            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            // Name ────────────────────────────────────────────────────────────────────────────────────
            Text(
                text = "Alex Morgan",
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center
            )
            // 8dp, smaller than the 20dp above it, groups the name and role together under the
            // avatar while keeping them as distinct lines.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // Role badge ────────────────────────────────────────────────────────────────────────────────
            Text(
                text = "Full Stack & AI Engineer",
                color = BlockerColors.Lime,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            // The tightest gap, 4dp, ties the location to the role line. The location Text sets no
            // textAlign, so it is centered only as a whole by the Column's CenterHorizontally. If
            // it wrapped to a second line, its lines would align to the start within that block
            // instead of being centered like the name and role.
            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )
            // Location ────────────────────────────────────────────────────────────────────────────────
            Text(
                text = "Bangalore, India",
                color = BlockerColors.Muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // -----------------------------------------------------------------------
    // The "About" section card content
    // -----------------------------------------------------------------------
    val aboutCard: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "A little about Alex",
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        Text(
            text = "Builds full-stack products and AI systems, with a focus on making complex software feel simple to use.",
            color = BlockerColors.Muted,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(
            modifier = Modifier
                .height(18.dp)
        )
        // Experience ────────────────────────────────────────────────────
        Text(
            text = "EXPERIENCE",
            color = BlockerColors.Lime,
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(
            modifier = Modifier
                .height(6.dp)
        )
        Text(
            text = "SDE1 at Tap Academy. Previously at Quanta and Visionet Systems.",
            color = BlockerColors.Muted,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(
            modifier = Modifier
                .height(18.dp)
        )
        // Education ─────────────────────────────────────────────────────
        Text(
            text = "EDUCATION",
            color = BlockerColors.Lime,
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(
            modifier = Modifier
                .height(6.dp)
        )
        Text(
            text = "B.Tech in Computer Science (Data Science)\nPresidency University · 2020–2024",
            color = BlockerColors.Muted,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // -----------------------------------------------------------------------
    // Button content for the "Details from ..." button
    // -----------------------------------------------------------------------
    val portfolioButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Details from portfolio.example  ↗",
            color = BlockerColors.Lime
        )
    }

    // -----------------------------------------------------------------------
    // DeveloperContent with no-op callbacks
    // -----------------------------------------------------------------------
    val noOpDeveloperContent: @Composable () -> Unit = {
        DeveloperContent(
            {},
            {}
        )
    }
}
