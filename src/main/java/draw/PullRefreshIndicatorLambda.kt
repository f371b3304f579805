/*
 * Recomposition callback for the circular arrow indicator: it calls
 * ColorSpaces.circularArrowIndicator again with the captured arguments, ignores the incoming flags
 * and passes the captured changed value with bit 0 set.
 */
package draw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import c2.j2_2

class PullRefreshIndicatorLambda(
  val density: PullRefreshState,
  val color: Color,
  val modifier: Modifier,
  val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    ColorSpaces.circularArrowIndicator(
      density,
      color,
      modifier,
      composer,
      j2_2.a(changed or 1),
    )
  }
}
