/*
 * Renders the feature sections as one lazy list item through featureSections, and draws nothing
 * when the state or its features state is null.
 */
package app.features

import app.filter.FilterScreenState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

class ThirdSectionItemContent(
  private val state: FilterScreenState?
) : (LazyItemScope, Composer?, Int) -> Unit {
  override fun invoke(
    item: LazyItemScope,
    composer: Composer?,
    `$changed`: Int
  ) {
    state?.featuresState?.let { featureSections(it, composer, 0) }
  }
}
