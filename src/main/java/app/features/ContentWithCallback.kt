/*
 * Holds the screen state and the dismiss callback so that a later call can render FilterContent
 * with them again. It passes the stored flags, with bit 1 set, through updateChangedFlags and
 * ignores the incoming second argument.
 */
package app.features

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardarel.search.redesigned.SearchViewModel

class ContentWithCallback(
  private val searchContent: SearchViewModel.ScreenState,
  private val onDismiss: () -> Unit,
  private val `$$changed`: Int
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    `$force`: Int
  ) {
    FilterContent(searchContent, onDismiss, composer, updateChangedFlags(`$$changed` or 1))
  }
}
