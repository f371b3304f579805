package app.webmap

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

/**
 * Caches the first listing state, forwards listing states whose spot types changed
 * and notifies the view model once the first listing has arrived.
 */
class VehicleMapStateObserver(
    private val fragment: LQVehicleMapFragment
) {
    operator fun invoke(d: LQState) {
        // Checked before caching, so only the first state counts as first.
        var loadAddress = fragment.mapViewModel.cachedListing == null
        if (loadAddress) {
            fragment.mapViewModel.cachedListing = d
        }

        // With no listingSource yet, every state is forwarded. Afterwards only spot type changes
        // pass.
        fragment.mapViewModel.listingSource.value.let { listing ->
            if (listing != null) {
                if (d.spotTypes != listing.spotTypes) {
                    fragment.mapViewModel.listingUpdates.value = d
                }
            } else {
                fragment.mapViewModel.listingUpdates.value = d
            }
        }
        if (loadAddress) {
            // Runs after listingUpdates is set, so the first state is already published.
            fragment.mapViewModel.onFirstListing()
        }
    }
}
