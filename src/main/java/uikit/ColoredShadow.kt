package uikit

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp

/**
 * Draws a rounded rectangle of [color] behind the content, moved by [offsetX] and [offsetY].
 */
fun Modifier.coloredShadow(color: Color, borderRadius: Dp, offsetY: Dp, offsetX: Dp): Modifier = drawBehind {
    translate(offsetX.toPx(), offsetY.toPx()) { drawRoundRect(color, cornerRadius = CornerRadius(borderRadius.toPx())) }
}
