/*
 * Avatar border options: none, dashed, or solid with a width and a colour read in composition.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

sealed class Stroke {
  object NoStroke : Stroke()
  object DashedStroke : Stroke()

  data class Solid(
    val width: Dp,
    val color: @Composable () -> Color,
  ) : Stroke()
}
