/*
 * Row types for the deactivated list: either a listing row with display text and a photo, or an
 * empty-state marker.
 */
package com.gardarel.listings.deactivatedlist

import com.gardarel.models.Listing

sealed class DeactivatedListItem {
  class DeactivatedListDataRow(val listing: Listing, val title: String, val status: String, val price:String,  val photoUrl: String): DeactivatedListItem()
  object EmptyState: DeactivatedListItem()
}
