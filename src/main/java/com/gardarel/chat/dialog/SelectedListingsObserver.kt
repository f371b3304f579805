/*
 * Pushes the fragment's currently selected listings into its card list.
 */
package com.gardarel.chat.dialog

import androidx.core.view.isVisible
import com.gardarel.models.Listing

/**
 * Set the selected data in adapter.
 */
class SelectedListingsObserver(
    val fragment: ChatDialogFragment,
) : (List<Listing>) -> Unit {
    override fun invoke(selectedListing: List<Listing>) {
        fragment.run {
            // An empty list hides the list view entirely.
            binding.selectedListingRecyclerView.isVisible = selectedListing.isNotEmpty()
            // The view model turns each listing into an event before the controller receives it.
            selectedListingCardController.setData(selectedListing.map(viewModel::toListingDetailEvent))
        }
    }
}
