/*
 * Builds the name screen's list from the current listing state: a divider, then a link labelled
 * with the listing name.
 */
package com.gardarel.listings.questionnaire.name

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.refreshItems(viewModel: LQNameViewModel) {
    // When there is no listing state, the items are left unchanged.
    viewModel.listingState.value?.let {
        val items = listOf(
            LQNameListItem.Divider(),
            LQNameListItem.Link(it.listingName, LinkClickListener(viewModel)),
        )
        viewModel.items.value = items
    }
}
