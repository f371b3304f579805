/*
 * Suspend body that asks the given FocusRequester to move focus to its target.
 */
package app.features

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class RunActionCoroutine(
  private val action: FocusRequester
) {
  suspend fun run(scope: CoroutineScope) {
    action.requestFocus()
  }
}
