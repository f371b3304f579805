package app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Lazy-list item content lambdas that each render an empty [Box].
 */
object ItemSlots {

  /**
   * Both slots draw an identical empty top-start Box, so swapping them changes nothing on screen.
   */
  val firstItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(contentAlignment = Alignment.TopStart) {}
  }

  val secondItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(contentAlignment = Alignment.TopStart) {}
  }
}
