/*
 * Each invocation launches a new coroutine in the given scope that calls refreshListing on the
 * view model.
 */
package com.gardarel.listings.preview.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

private class LaunchRefreshLambda(
    private val scope: CoroutineScope,
    private val viewModel: x5_2
) : () -> Unit {
    override operator fun invoke() {
        scope.launch { refreshListing(viewModel) }
    }
}
