/*
 * Shows the filters slider icon with a tint that changes with direction: onSurfaceVariant while
 * direction is positive, and onSurface for zero or a negative value. The color passes through
 * animateColorAsState, so a change of direction fades the tint instead of switching it at once.
 */
package app.features

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

class FilterIconContent(
  private val direction: Int
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    `$changed`: Int
  ) {
    // Each branch reads its color inside its own replaceable group, so the composer can tell the
    // two reads apart when direction changes sign.
    val tint = if ((direction > 0)) {
      composer.startReplaceableGroup(2142034043)
      val altColor = ColorPalette.onSurfaceVariant(composer.consume(LocalColors))
      composer.endReplaceableGroup()
      altColor
    } else {
      composer.startReplaceableGroup(2142034076)
      val mainColor = ColorPalette.onSurface(composer.consume(LocalColors))
      composer.endReplaceableGroup()
      mainColor
    }
    val animatedTint = animateColorAsState(targetValue = tint, composer = composer,
        `$changed` = 0)
    androidx.compose.material3.Icon(painter = painterResource(R.drawable.ic_sliders,
        composer), contentDescription = StringResources.stringResource(R.string.filters, composer),
        modifier = Modifier.size(24.dp), tint = animatedTint.value, composer = composer,
        `$changed` = 392, 0)
  }
}
