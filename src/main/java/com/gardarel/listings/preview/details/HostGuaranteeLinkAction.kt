/*
 * Builds a click callback that sends OpenCustomChromeTab through the view model's actions. The URL
 * comes from priceFormatter.buildUrl with the /host-guarantee path and defaultParams, and nothing
 * is sent until the callback runs.
 */
package com.gardarel.listings.preview.details

import com.gardarel.listings.preview.details.ListingPreviewViewModel.ListingPreviewAction

internal fun HostGuaranteeLinkAction(viewModel: ListingPreviewViewModel): () -> Unit {
    return {
        val path = "/host-guarantee"
        viewModel.actions.send(
            ListingPreviewAction.OpenCustomChromeTab(
                viewModel.priceFormatter.buildUrl(
                    path,
                    viewModel.priceFormatter.defaultParams
                )
            )
        )
    }
}
