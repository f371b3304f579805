/*
 * Reacts to app events: a refresh event triggers loadData with forceRefresh set, and every other
 * event is ignored.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

import appevents.AppEvent

private suspend fun VariationSubtabViewModelHelper.observeAppEvents(event: AppEvent) {
    when (event) {
        is AppEvent.AppEventRefresh -> {
            loadData(forceRefresh = true)
        }
        else -> {}
    }
}
