/*
 * Fills _allowedDomains after first marking it loading, asking the reservation repository for
 * domains for the listing when listingId is set, else for the general list.
 */
package com.gardarel.neighborutils.ghostlisting

import com.gardarel.authentication.authprovider.AuthProviderHelper

internal suspend fun GhostListingLeadFormViewModel.loadAllowedDomains() {
    AuthProviderHelper.setLoading(null, _allowedDomains)
    // The local copy lets the null check below smart-cast it.
    val listingId = listingId
    val result = if (listingId == null) {
        reservationRepository.getAllowedDomains()
    } else {
        reservationRepository.getAllowedDomainsForListing(listingId)
    }
    _allowedDomains.value = result
}
