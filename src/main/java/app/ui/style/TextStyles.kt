/*
 * Compose helpers that build drawing styles once and cache them with remember, keyed on every
 * parameter. A new object is created only when some argument changes by equality.
 * rememberTextPaint configures a RotatedTextRenderer and rememberBoxStyle builds a BoxStyle, and
 * both convert Compose colors to ARGB ints.
 */
package app.ui.style

import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.draw.BoxStyle
import app.draw.PathDrawer
import app.draw.TextListener
import app.overlay.EdgeDimensions
import app.overlay.Spacing
import text.layout.RotatedTextRenderer
import app.oblanex.emptyDimensions
import shaders.ShaderProvider

@Composable
fun rememberTextPaint(
  color: Color = Color.Black,
  textSize: TextUnit = 12.sp,
  listener: TextListener? = null,
  ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
  maxLines: Int = 1,
  startPadding: Spacing = emptyDimensions(),
  endPadding: Spacing = emptyDimensions(),
  typeface: Typeface? = null,
  alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
): RotatedTextRenderer = remember(
  color,
  textSize,
  listener,
  ellipsize,
  maxLines,
  startPadding,
  endPadding,
  typeface,
  alignment,
) {
  val argb = color.toArgb()
  // Only sp and em sizes carry a usable value; any other unit falls back to 12.
  val size = when (textSize.type) {
    // Em values are passed through unscaled, so 16.sp and 16.em both give 16f.
    // TextUnit.Unspecified, whose type is neither, gives 12f.
    TextUnitType.Sp -> textSize.value
    TextUnitType.Em -> textSize.value
    else -> 12f
  }
  RotatedTextRenderer().apply {
    paint.color = argb
    this.textSize = size
    paint.typeface = typeface
    this.ellipsize = ellipsize
    this.maxLines = maxLines
    this.listener = listener
    this.alignment = alignment
    // The paddings are copied into the renderer's own padding objects through set, rather than
    // replacing those fields.
    this.startPadding.set(startPadding)
    this.endPadding.set(endPadding)
  }
}

@Composable
fun rememberBoxStyle(
  color: Color = Color.Black,
  cornerRadius: Dp,
  shape: PathDrawer,
  shader: ShaderProvider? = null,
  padding: EdgeDimensions = emptyDimensions(),
  borderWidth: Dp = 0.dp,
  borderColor: Color = Color.Transparent
): BoxStyle = remember(color, cornerRadius, shape, shader, padding, borderWidth, borderColor) {
  // borderWidth becomes the stroke and borderColor becomes the stroke color, so the defaults give
  // a zero-width, transparent stroke. cornerRadius and shape have no defaults and must always be
  // supplied.
  BoxStyle(
    color = color.toArgb(),
    cornerRadius =  cornerRadius,
    shape =  shape,
    shader =  shader,
    padding =  padding,
    stroke = borderWidth,
    strokeColor = borderColor.toArgb(),
  )
}
