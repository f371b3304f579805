/*
 * Callback that, on each call, launches RefreshDelayCoroutine with the view model in scope.
 */
package app.features

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

internal class ContinueActions(val viewModel: x5_2, val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { RefreshDelayCoroutine(viewModel) }
    }
}
