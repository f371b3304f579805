package app.compose3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A shadow of [color] at [alpha] behind a rounded rectangle of the content's size. */
fun Modifier.coloredShadow(color: Color, alpha: Float, cornerRadius: Dp, shadowRadius: Dp, offsetY: Dp, offsetX: Dp = Dp(0f)): Modifier =
    drawBehind { DrawShadowBehind(color.value.toLong(), alpha, shadowRadius.value, offsetX.value, offsetY.value, cornerRadius.value)(this) }

/** 1 while [fraction] is at [start], falling to 0 as it reaches [end]. */
fun fadeAlpha(fraction: Float, end: Float, start: Float): Float = (1f - (fraction - start) / (end - start)).coerceIn(0f, 1f)
