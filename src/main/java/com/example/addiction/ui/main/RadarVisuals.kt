/*
 * Draws decorative Canvas pictures: a radar dial with a rotating sweep and three pulsing blips, a
 * small figure that bobs over a shadow, and one of two outline glyphs. Each composable clears the
 * Canvas semantics, so accessibility services skip these drawings. Motion comes from
 * rememberInfiniteTransition, set up only when animate is true; otherwise fixed values give a
 * still frame.
 */
package com.example.addiction.ui.main

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.example.addiction.theme.BlockerColors
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Fills the modifier's size. running decides whether the sweep wedge and its line are drawn at
 * all, and animate decides whether they move.
 */
@Composable
fun RadarRings(
    accent: Color,
    running: Boolean,
    animate: Boolean,
    modifier: Modifier = Modifier,
) {
    // Still-frame values, used whenever animate is false: a sweep parked at 30 degrees and blips
    // at half their breathing range.
    var rotation = 30f
    var breath = 0.5f
    if (animate) {
        val t = rememberInfiniteTransition(label = "radar")
        // One full turn every 14 seconds at constant speed. The pulse goes from 0 to 1 and back
        // over 2.8 seconds each way.
        val angle by t.animateFloat(0f, 360f, infiniteRepeatable(tween(14000, easing = LinearEasing)), label = "sweep")
        val pulse by t.animateFloat(0f, 1f, infiniteRepeatable(tween(2800), RepeatMode.Reverse), label = "breath")
        rotation = if (running) angle else 30f
        breath = pulse
    }

    Canvas(modifier.clearAndSetSemantics { }) {
        // Using 0.47 of the shorter side keeps the rim just inside the canvas. For example, a
        // 200x300 canvas gives a radius of 94.
        val radius = size.minDimension * 0.47f
        drawCircle(
            brush = Brush.radialGradient(listOf(accent.copy(alpha = 0.14f), Color.Transparent), radius = radius),
        )
        listOf(0.64f, 0.81f, 1f).forEach { f ->
            drawCircle(
                color = accent.copy(alpha = if (f == 1f) 0.12f else 0.19f),
                radius = radius * f,
                style = Stroke(1.dp.toPx()),
            )
        }
        // Draws 48 ticks at 7.5-degree steps. Every fourth tick (i % 4 == 0) starts further in,
        // giving 12 longer ticks 30 degrees apart.
        for (i in 0 until 48) {
            val angle = i * PI.toFloat() / 24f
            val inner = radius * if (i % 4 == 0) 0.955f else 0.98f
            val from = center + Offset(cos(angle), sin(angle)) * inner
            val to = center + Offset(cos(angle), sin(angle)) * radius
            drawLine(accent.copy(alpha = 0.24f), from, to, strokeWidth = 1.dp.toPx())
        }

        if (running) {
            // The wedge and line are laid out pointing right at angle zero, then turned together.
            rotate(rotation, pivot = center) {
                // The gradient is transparent for the first half of the turn and brightens toward
                // 360 degrees. As rotation grows clockwise, the glow therefore trails just behind
                // the line.
                drawArc(
                    brush = Brush.sweepGradient(listOf(Color.Transparent, Color.Transparent, accent.copy(alpha = 0.14f))),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = true,
                    topLeft = center - Offset(radius, radius),
                    size = Size(radius * 2, radius * 2),
                )
                drawLine(
                    accent.copy(alpha = 0.55f),
                    center,
                    center + Offset(radius, 0f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
        }

        // Fixed blip spots, given as (degrees, fraction of radius): one on the middle ring and two
        // on the rim.
        listOf(-53f to 0.81f, 146f to 1f, 38f to 1f).forEach { (deg, dist) ->
            val angle = deg * PI.toFloat() / 180f
            val pos = center + Offset(cos(angle), sin(angle)) * (radius * dist)
            // Drawn first as a solid disc so that rings and ticks don't show through the blip.
            drawCircle(BlockerColors.Night, 7.dp.toPx(), pos)
            // The halo grows with breath. At 0.5 it has alpha 0.13 and radius 11 dp; at 1 it
            // reaches alpha 0.17 and 13 dp.
            drawCircle(accent.copy(alpha = 0.09f + breath * 0.08f), (9 + breath * 4).dp.toPx(), pos)
            drawCircle(accent.copy(alpha = 0.8f), 3.dp.toPx(), pos)
        }
    }
}

/**
 * Draws a rounded figure with open bar eyes when awake and closed arcs otherwise.
 */
@Composable
fun Companion(
    awake: Boolean,
    accent: Color,
    animate: Boolean,
    modifier: Modifier = Modifier,
) {
    val bob: Float
    if (animate) {
        val t = rememberInfiniteTransition(label = "companion")
        // bob is measured in grid units, so ±2 shifts the figure by 2% of the fitted square.
        bob = t.animateFloat(-2f, 2f, infiniteRepeatable(tween(2000), RepeatMode.Reverse), label = "float").value
    } else {
        bob = 0f
    }

    Canvas(modifier.clearAndSetSemantics { }) {
        // Figure is laid out on a 100x100 grid, scaled to fit and centered in the canvas.
        val scale = size.minDimension / 100f
        // Centres the square along the longer axis. A 200x100 canvas gives scale 1, offX 50 and
        // offY 0.
        val offX = (size.width - 100f * scale) / 2f
        val offY = (size.height - 100f * scale) / 2f
        fun x(v: Float) = offX + v * scale
        fun y(v: Float) = offY + v * scale

        // Drawn outside the translate so the shadow stays still while the figure bobs.
        drawOval(BlockerColors.Ink.copy(alpha = 0.12f), topLeft = Offset(x(22f), y(86f)), size = Size(56f * scale, 7f * scale))
        translate(top = bob * scale) {
            // The stalk and knob are drawn before the body, so the body hides the stalk's lower
            // end.
            drawLine(accent, Offset(x(46f), y(28f)), Offset(x(42f), y(16f)), strokeWidth = 4f * scale, cap = StrokeCap.Round)
            drawOval(accent, topLeft = Offset(x(39f), y(8f)), size = Size(17f * scale, 10f * scale))
            drawRoundRect(
                brush = Brush.linearGradient(listOf(Color(0xFFF1FFDE), accent), start = Offset(x(25f), y(25f)), end = Offset(x(80f), y(83f))),
                topLeft = Offset(x(17f), y(27f)),
                size = Size(66f * scale, 55f * scale),
                cornerRadius = CornerRadius(25f * scale),
            )
            drawOval(accent, topLeft = Offset(x(10f), y(54f)), size = Size(13f * scale, 21f * scale))
            drawOval(accent, topLeft = Offset(x(77f), y(54f)), size = Size(13f * scale, 21f * scale))
            drawOval(accent, topLeft = Offset(x(29f), y(75f)), size = Size(14f * scale, 12f * scale))
            drawOval(accent, topLeft = Offset(x(57f), y(75f)), size = Size(14f * scale, 12f * scale))
            if (awake) {
                drawRoundRect(BlockerColors.Ink, topLeft = Offset(x(34f), y(45f)), size = Size(5f * scale, 10f * scale), cornerRadius = CornerRadius(3f * scale))
                drawRoundRect(BlockerColors.Ink, topLeft = Offset(x(61f), y(45f)), size = Size(5f * scale, 10f * scale), cornerRadius = CornerRadius(3f * scale))
            } else {
                drawArc(BlockerColors.Ink, startAngle = 12f, sweepAngle = 155f, useCenter = false, topLeft = Offset(x(31f), y(44f)), size = Size(12f * scale, 10f * scale), style = Stroke(3f * scale, cap = StrokeCap.Round))
                drawArc(BlockerColors.Ink, startAngle = 12f, sweepAngle = 155f, useCenter = false, topLeft = Offset(x(58f), y(44f)), size = Size(12f * scale, 10f * scale), style = Stroke(3f * scale, cap = StrokeCap.Round))
            }
            drawArc(BlockerColors.Ink, startAngle = 20f, sweepAngle = 140f, useCenter = false, topLeft = Offset(x(44f), y(55f)), size = Size(13f * scale, 9f * scale), style = Stroke(2.4f * scale, cap = StrokeCap.Round))
            drawOval(Color(0xFFD39083).copy(alpha = 0.45f), topLeft = Offset(x(25f), y(58f)), size = Size(10f * scale, 5f * scale))
            drawOval(Color(0xFFD39083).copy(alpha = 0.45f), topLeft = Offset(x(66f), y(58f)), size = Size(10f * scale, 5f * scale))
        }
    }
}

/**
 * When instagram is true, draws a rounded square with a central ring and a dot near the top-right
 * corner. Otherwise, draws a wide rounded rectangle with a filled triangle.
 */
@Composable
fun AppGlyph(instagram: Boolean, modifier: Modifier = Modifier) {
    Canvas(modifier.clearAndSetSemantics { }) {
        val stroke = Stroke(width = 1.6f.dp.toPx(), cap = StrokeCap.Round)
        val tint = if (instagram) Color(0xFFE7B2CE) else Color(0xFFF5B2A9)
        if (instagram) {
            // Rectangle extents follow each axis, while corner radii and circle sizes follow the
            // width alone.
            drawRoundRect(tint, topLeft = Offset(size.width * 0.14f, size.height * 0.14f), size = Size(size.width * 0.72f, size.height * 0.72f), cornerRadius = CornerRadius(size.width * 0.22f), style = stroke)
            drawCircle(tint, radius = size.width * 0.17f, style = stroke)
            drawCircle(tint, radius = size.width * 0.048f, center = Offset(size.width * 0.72f, size.height * 0.28f))
        } else {
            drawRoundRect(tint, topLeft = Offset(size.width * 0.05f, size.height * 0.2f), size = Size(size.width * 0.9f, size.height * 0.6f), cornerRadius = CornerRadius(size.width * 0.16f), style = stroke)
            // The triangle points right, spans x 0.43 to 0.65, and is centred at half the height.
            val triangle = Path().apply {
                moveTo(size.width * 0.43f, size.height * 0.36f)
                lineTo(size.width * 0.65f, size.height * 0.5f)
                lineTo(size.width * 0.43f, size.height * 0.64f)
                close()
            }
            drawPath(triangle, tint)
        }
    }
}
