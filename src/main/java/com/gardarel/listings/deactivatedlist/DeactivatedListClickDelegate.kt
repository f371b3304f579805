/*
 * Lets the list controller hand a tapped listing to its host.
 */
package com.gardarel.listings.deactivatedlist

import com.gardarel.models.Listing

interface DeactivatedListClickDelegate {
  fun onListingClicked(listing: Listing)
}
