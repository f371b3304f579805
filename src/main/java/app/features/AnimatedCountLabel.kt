/*
 * Draws a count inside a filled circle as the content of an animated visibility block. The circle
 * color and the text color both come from the palette read through LocalColors. The number sits
 * centered in a Box sized from the small label style, so one digit gives a round badge and longer
 * counts stretch it wider.
 */
package app.features

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class AnimatedCountLabel(
  private val count: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  override fun invoke(
    `$this$AnimatedVisibility`: AnimatedVisibilityScope,
    composer: Composer,
    `$changed`: Int
  ) {
    // Padding comes after background and clip, so the 2dp ring is filled too, and the minimum size
    // applies inside it. The badge is therefore at least the line height plus 4dp in each
    // direction.
    val style = AppTypography.labelSmall
    // Circular badge at least one text line high and wide
    val modifier = Modifier.clip(CircleShape)
        .background(color = ColorPalette.onSurfaceVariant(composer.consume(LocalColors)))
        .padding(2.dp)
        .widthIn(min = Dimensions.toDp(style.lineHeight, composer))
        .heightIn(min = Dimensions.toDp(style.lineHeight, composer))
    Box(modifier = modifier) {
      Text(text = count.toString(), modifier = Modifier.align(Alignment.Center),
          color = ColorPalette.badgeText(composer.consume(LocalColors)),
          textAlign = TextAlign.Center,
          style = style, composer = composer, `$changed` = 0)
    }
  }
}
