/*
 * A click callback that sends OpenCustomChromeTab through the view model's actions. The URL comes
 * from priceFormatter.buildUrl with the /trust path and defaultParams, built again on every
 * invocation.
 */
package com.gardarel.listings.preview.details

import com.gardarel.listings.preview.details.ListingPreviewViewModel.ListingPreviewAction

internal class TrustLinkAction(private val viewModel: ListingPreviewViewModel) :
    () -> Unit {
    override fun invoke() {
        val path = "/trust"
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
