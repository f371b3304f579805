/*
 * Draws one frame of a pull-to-refresh indicator: an arc whose length follows the pull, with a
 * triangular arrow head at its end. Pull progress is density.offset over density.maxOffset,
 * opacity comes from the progress State, and the shared Path is rewound and rebuilt on every call.
 * All drawing happens inside two nested save/rotate blocks.
 */
package draw

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class PullRefreshArrowDrawLambda(
  val density: PullRefreshState,
  val progress: State<Float>,
  val color: Color,
  val path: Path,
) : Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope) {
    val pullProgress = density.offset / density.maxOffset
    // This value stays 0 up to a pull progress of 0.4 and reaches 1 at a full pull: 0.7 gives (0.7
    // - 0.4) * 5 / 3 = 0.5, and 1 or more gives 1.
    val updatedProgress = max(min(1f, pullProgress) - 0.4f, 0f) * 5 / 3
    // This is nonzero only when the pull goes past maxOffset: a pull progress of 1.5 gives 0.5,
    // and the result is capped at 2.
    val pullScale = (abs(pullProgress) - 1f).coerceIn(0f, 2f)
    val degrees = 360f
    val rotation = (0.4f * updatedProgress + -0.25f + (pullScale - pullScale.pow(2) / 4)) * 0.5f
    val startAngle = rotation * degrees
    // The sweep is 0.8 * updatedProgress of a full turn. With updatedProgress 1 and no overpull,
    // rotation is 0.075, so the arc runs from 27 to 315 degrees, a 288-degree sweep.
    val endAngle = (0.8f * updatedProgress + rotation) * degrees
    val arrowScale = min(1f, updatedProgress)
    val currentProgress = progress.value
    val color = color

    // Rotate the whole indicator around the center of the drawing area.
    val center = drawScope.center
    val drawContext = drawScope.drawContext
    val previousSize = drawContext.size
    drawContext.canvas.save()
    drawContext.transform.rotate(rotation, center)

    val arcRadius = drawScope.run { ColorSpaces.arcRadius.toPx() }
    // Half the stroke width is added so the stroke's inner edge lies at arcRadius inside a square
    // centered in the drawing area.
    val inset = drawScope.run { ColorSpaces.strokeWidth.toPx() } / 2f + arcRadius
    val left = drawScope.size.center.x - inset
    val top = drawScope.size.center.y - inset
    val right = drawScope.size.center.x + inset
    val bottom = drawScope.size.center.y + inset
    val topLeft = Offset(left, top)
    val arcWidth = right - left
    val arcHeight = bottom - top
    drawScope.drawArc(
      color = color,
      startAngle = startAngle,
      sweepAngle = endAngle - startAngle,
      useCenter = false,
      topLeft = topLeft,
      size = Size(arcWidth, arcHeight),
      alpha = currentProgress,
      style = Stroke(
        width = drawScope.run { ColorSpaces.strokeWidth.toPx() },
        cap = StrokeCap.Square,
      ),
    )

    // Triangle arrow head, moved to the end of the arc.
    path.rewind()
    path.moveTo(0f, 0f)
    val arrowWidth = drawScope.run { ColorSpaces.arrowWidth.toPx() * arrowScale }
    path.lineTo(arrowWidth, 0f)
    path.lineTo(
      arrowWidth / 2,
      drawScope.run { ColorSpaces.arrowHeight.toPx() } * arrowScale
    )
    val radius = min(arcWidth, arcHeight) / 2f
    val arrowInset = drawScope.run { ColorSpaces.arrowWidth.toPx() } * arrowScale / 2f
    val arcCenter = Offset(arcWidth / 2f + left, arcHeight / 2f + top)
    // The triangle is built pointing down from a base on y = 0. It is then shifted so the middle
    // of its base sits at the arc's rightmost point, and the rotation by endAngle below carries it
    // to the arc's end.
    path.translate(
      Offset(
        arcCenter.x + radius - arrowInset,
        drawScope.run { ColorSpaces.strokeWidth.toPx() } / 2f + arcCenter.y,
      )
    )
    path.close()

    val arrowPivot = drawScope.center
    val arrowContext = drawScope.drawContext
    val arrowPreviousSize = arrowContext.size
    arrowContext.canvas.save()
    arrowContext.transform.rotate(endAngle, arrowPivot)
    drawScope.drawPath(
      path = path,
      color = color,
      alpha = currentProgress,
    )
    // The restores unwind in reverse order of the saves, dropping the arrow rotation first and
    // then the indicator rotation, and each saved size is written back.
    arrowContext.canvas.restore()
    arrowContext.size = arrowPreviousSize
    drawContext.canvas.restore()
    drawContext.size = previousSize
  }
}
