/*
 * Composable lazy-list item that draws HeaderItem from the held state's header.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class EarningsItemRenderer(private val header:ScreenState) {
  
  @Composable
  fun LazyItemScope.Render() {
    HeaderItem(header.header)
  }
}
