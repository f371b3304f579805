/*
 * Loads the stored listing's host data in two steps, the response time first and then the host
 * user, and builds the detail sections from the user inside the lambda given to mapResource.
 */
package com.gardarel.rentals.rentalDetails

import app.links.mapResource
import app.review.Success
import com.gardarel.neighborutils.prepareUserResponseTimeText

internal suspend fun RentalDetailViewModel.loadRentalDetailsSections() {
  // Without a listing nothing is loaded and no sections are published.
  val listing = listing ?: return
  val hostUserId = listing.userId
  // The sections are only built once the host's response time has loaded
  val responseTime = userRepository.getUserResponseTime(hostUserId)
  // Any result other than Success stops here.
  if (responseTime !is Success<*>) return
  val responseTimeText = prepareUserResponseTimeText(resources, responseTime.data, null)
  userRepository.getUser(hostUserId, false).mapResource { user ->
    buildRentalDetailsSections(
      user = user,
      responseTimeText = responseTimeText,
      listing = listing
    )
  }
}
