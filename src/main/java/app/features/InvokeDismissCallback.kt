/*
 * Calls the screen state's back handler, and does nothing if the state or the handler is null.
 */
package app.features

import com.gardarel.search.redesigned.SearchViewModel

class InvokeDismissCallback(
  private val state: SearchViewModel.ScreenState?
) : () -> Unit {
  override fun invoke() {
    state?.onBackClicked?.invoke()
  }
}
