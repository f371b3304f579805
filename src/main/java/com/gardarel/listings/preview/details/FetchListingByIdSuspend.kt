/*
 * Asks the listing repository for getLocationTos, keyed by the id of a listing that has already
 * loaded.
 */
package com.gardarel.listings.preview.details

import app.review.Resource
import app.review.Success
import com.gardarel.models.Listing

internal suspend fun ListingPreviewViewModel.fetchListingById(
  listing: Resource<Listing>
) = listingRepository.getLocationTos((listing as Success<Listing>).data.id)
