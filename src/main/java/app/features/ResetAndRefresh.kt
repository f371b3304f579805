/*
 * Callback that first runs the reset handler when config and handler are both non-null, then
 * launches viewModel.c() in scope.
 */
package app.features

import app.filter.FilterScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

internal class ResetAndRefresh(val config: FilterScreenState?, val scope: CoroutineScope, val viewModel: x5_2) : () -> Unit {
    override fun invoke() {
        config?.onResetFiltersClicked?.invoke()
        scope.launch { viewModel.c() }
    }
}
