/*
 * Composable lazy-list item that renders the held state's missedEarningsItem through
 * MissedEarningsDetails.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ErrorItemRenderer(private val header:ScreenState) {
  
  @Composable
  fun LazyItemScope.Render() {
    MissedEarningsDetails(header.missedEarningsItem)
  }
}
