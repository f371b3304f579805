/*
 * Renders the price filter as one lazy list item, and draws nothing when the state or its price
 * filter data is null.
 */
package app.features

import app.filter.FilterScreenState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

class DetailsItemContent(
  private val state: FilterScreenState?
) : (LazyItemScope, Composer?, Int) -> Unit {
  override fun invoke(
    item: LazyItemScope,
    composer: Composer?,
    `$changed`: Int
  ) {
    state?.priceFilterData?.let { PriceFilterContent(it, composer, 8) }
  }
}
