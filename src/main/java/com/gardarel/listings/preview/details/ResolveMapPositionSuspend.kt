/*
 * Searches for listings to show on the map, with filters taken from one listing's dimensions and
 * exposure. The search is placed by the listing's coordinates or, if it has none, by its city and
 * state.
 */
package com.gardarel.listings.preview.details

import app.models.ListingStatuses
import app.models.SearchFilterDataBundle
import app.review.Resource
import com.gardarel.models.Listing
import search.SearchRepository.SearchQuery
import search.SearchRepository.SearchQuery.CoordinateQuery
import search.SearchRepository.SearchQuery.LocationQuery

internal suspend fun ListingPreviewViewModel.resolveMapPosition(
  listing: Listing
): Resource<List<Listing>> {
  val length = listing.length
  val width = listing.width
  // Size bounds are derived from the listing's own dimensions; missing dimensions leave them unset.
  val baselineParams = SearchFilterDataBundle(
    vehicleExposures = listing.exposureParamValue?.let { ListingStatuses.outdoorTypes },
    maxDistance = if (length != null && width != null) (length * width * 0.5).toInt() else null,
    minSize = if (length != null && width != null) (length * width * 1.5).toInt() else null,
    maxPrice = width?.let { (it * 0.5).toInt() },
    maxSize = length?.let { (it * 0.5).toInt() },
    zoomLevel = 11
  )
  // Coordinates are used whenever getLatLng returns them; otherwise the query text is the city and
  // state joined by a comma.
  val query: SearchQuery = listing.getLatLng()?.let {
    CoordinateQuery(
      latitude = it.latitude,
      longitude = it.longitude
    )
  } ?: LocationQuery(query = "${listing.city}, ${listing.state}")
  return sessionManager.search(query, baselineParams, false)
}
