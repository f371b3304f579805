/*
 * Composable lazy-list item that renders the held MissedReservation directly as a
 * MissedReservationRow.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class LoadingItemRenderer(private val header:MissedReservation) {
  
  @Composable
  fun LazyItemScope.Render() {
    MissedReservationRow(header)
  }
}
