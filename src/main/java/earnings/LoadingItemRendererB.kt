/*
 * Composable lazy-list item that renders the held state's menuBlock through MenuBlock.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class LoadingItemRendererB(private val header:ScreenState) {
  
  @Composable
  fun LazyItemScope.Render() {
    MenuBlock(header.menuBlock)
  }
}
