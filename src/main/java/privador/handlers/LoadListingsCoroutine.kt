/*
 * Fills the listing picker. It publishes Loading, then fetches the user's listings and keeps the
 * published ones that have no active reservation. It removes duplicates and loads their metadata
 * before setting the preselection and the list. Only a failed listing fetch ends in ErrorResource;
 * missing reservation or metadata data falls back to an empty list.
 */
package privador.handlers

import app.models.ListingReviewStatus
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.chat.privador.PrivaDorViewModel

suspend fun PrivaDorViewModel.loadListings() {
    uiState.value = Loading()

    val listingsResult = listingRepository.getCurrentUserListings(false, false)

    if (listingsResult !is Success) {
        uiState.value = ErrorResource("failed fetching available listings")
        return
    }

    val currentReservationsResult = reservationRepository.getReservationsForHost(
        hostId = pickerState.getUserId(),
    )

    val currentReservations = currentReservationsResult.data ?: emptyList()

    val allListings = listingsResult.data
        .filter { it.statusEnum == ListingReviewStatus.Published }
        .filter { listing ->
            // A listing with an active reservation is left out of the picker
            currentReservations.none { it.isActiveState() && it.listingId == listing.id }
        }

    // distinctBy keeps the first listing for each basicDetails value, so two ids with equal
    // details show once.
    val allListingsFiltered = allListings.distinctBy { it.basicDetails }

    val allListingsFilteredIds = allListingsFiltered.map { it.id }
    val metadataResult = listingRepository.getMultipleListingMetadataItems(allListingsFilteredIds, forceRefresh = false)
    metadata = metadataResult.data ?: emptyList()

    // Preselected ids that are not among the filtered listings are dropped silently.
    val preselectedListings = allListingsFiltered.filter {
        preSelectedListingIds.contains(it.id)
    }
    selectedListings.value = preselectedListings.toSet()

    listings.value = allListingsFiltered
}
