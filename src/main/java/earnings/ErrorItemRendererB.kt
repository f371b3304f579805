/*
 * Composable lazy-list item that renders the held state's missedEarningsItem as a
 * MissedEarningsCard instead.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ErrorItemRendererB(private val header:ScreenState) {
  
  @Composable
  fun LazyItemScope.Render() {
    MissedEarningsCard(header.missedEarningsItem)
  }
}
