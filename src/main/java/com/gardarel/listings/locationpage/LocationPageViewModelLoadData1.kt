/*
 * Runs nine refreshes and hands their results, with the force flag, to
 * RefreshCoordinator.handleResults along with a callback that calls setLoading(true). It then runs
 * any pending reload and prefetches checkout data for the loaded listing in viewModelScope.
 */
package com.gardarel.listings.locationpage

import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource

internal suspend fun LocationPageViewModel.loadData(force: Boolean) {
    // Keep the already loaded listing unless a refresh is forced.
    val current = listingState.d()
    // Only a Loading state that already holds data is kept, and any other state reloads.
    if (current is Loading && !force && current.data != null) return

    val results: Array<Resource<out Any>?> = arrayOf(
        refreshListingDetail(force),
        refreshAllFeatureTypes(),
        refreshLocationListingStub(force),
        refreshListingFeatures(force),
        refreshHostUser(force),
        refreshHostReviews(force),
        refreshListingMetadata(force),
        refreshHostMetadata(force),
        refreshExpressCheckoutData(force),
    )
    RefreshCoordinator.handleResults(force, results) {
        setLoading(true)
    }
    if (reloadPending) reloadAfterChange()

    val listing = listingState.d()?.data() ?: return
    checkoutHelper.prefetchCheckoutData(viewModelScope, listing.id) { }
}
