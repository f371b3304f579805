/*
 * Forwards each screen action to the given handler first, then launches a coroutine in the scope
 * that calls loadMore on the view model.
 */
package com.gardarel.listings.preview.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

private class HandleEventLambda(
    private val onAction: (ListingDetailFragment.ScreenAction) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: x5_2
) : (ListingDetailFragment.ScreenAction) -> Unit {

    override operator fun invoke(event: ListingDetailFragment.ScreenAction) {
        onAction(event)
        scope.launch { loadMore(viewModel) }
    }

}
