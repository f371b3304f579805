/*
 * Keeps the filter state, coroutine scope and drawer state so that a later call can run
 * filterSections again with the same inputs. The stored flags get bit 1 set through
 * updateChangedFlags, and the second argument goes unread.
 */
package app.features

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.filter.FilterScreenState
import kotlinx.coroutines.CoroutineScope

class RecomposeSectionContent(
  private val state: FilterScreenState,
  private val scope: CoroutineScope,
  private val refresher: DrawerState,
  private val `$$changed`: Int
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    `$force`: Int
  ) {
    filterSections(state, scope, refresher, composer, updateChangedFlags(`$$changed` or 1))
  }
}
