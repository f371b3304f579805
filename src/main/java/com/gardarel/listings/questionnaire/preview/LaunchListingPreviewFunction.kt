/*
 * Opens the listing preview through the fragment's presenter for the listing currently held by the
 * view model.
 */
package com.gardarel.listings.questionnaire.preview

class LaunchListingPreviewFunction(
    private val fragment: LQPreviewFragment,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while no listing is loaded.
        val listingId = (fragment.viewModel.listing.value?.id ?: return).toInt()
        fragment.presenter.openListingPreview(
            fragment.requireContext(),
            listingId,
        )
    }
}
