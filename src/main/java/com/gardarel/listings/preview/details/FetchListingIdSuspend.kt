/*
 * Loads the user who owns a loaded listing, found through the listing's userId.
 */
package com.gardarel.listings.preview.details

import app.review.Resource
import app.review.Success
import com.gardarel.models.Listing

internal suspend fun ListingPreviewViewModel.fetchListingId(
  listing: Resource<Listing>
) = userRepository.getUser((listing as Success<Listing>).data.userId)
