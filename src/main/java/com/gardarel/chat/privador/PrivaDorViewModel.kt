/*
 * Turns a list of listings into picker rows grouped by address, wrapped in a Resource for the UI.
 * The row list is rebuilt in full whenever the listings, the expanded sections or the selection
 * change. A single address shows as a flat list. Several addresses show as sections that can be
 * collapsed, each headed by a title. metadata is not observed, so a change to it shows only at the
 * next rebuild.
 */
package com.gardarel.chat.privador

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.review.Resource
import app.review.Success
import app.review.UserPreferences

import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository

import picker.ListingGroupComparator
import privador.handlers.ListingToggleLambda
import privador.handlers.TitleToggleLambda

import app.links.listingLabel

class PrivaDorViewModel(
  internal val preSelectedListingIds: Set<Int>,
  internal val listingRepository: ListingRepository,
  internal val reservationRepository: ReservationRepository,
  internal val pickerState: UserPreferences
) : ViewModel() {

  /**
   * Holds section titles, with an empty string standing for listings that have no address.
   */
  val expandedSections = MutableLiveData<Set<String>>(emptySet())
  val selectedListings = MutableLiveData<Set<Listing>>(emptySet())

  /**
   * This has no initial value; until it is set, a rebuild emits Success with an empty list.
   */
  val listings = MutableLiveData<List<Listing>>()
  var metadata: List<ListingMetadataItem> = emptyList()

  val uiState = MediatorLiveData<Resource<List<PrivaDorItem>>>()

  init {
    uiState.addSource(listings) { rebuildItems() }
    uiState.addSource(expandedSections) { rebuildItems() }
    uiState.addSource(selectedListings) { rebuildItems() }
  }

  private fun rebuildItems() {
    val items = ArrayList<PrivaDorItem>()
    listings.value?.let { listings ->
      val groups = listings.groupBy { it.address }.toList()
      // An empty listing list yields a single EmptyStateItem.
      if (groups.isEmpty()) {
        items += PrivaDorItem.EmptyStateItem
      } else if (groups.size == 1) {
        groups.first().second.forEachIndexed { i, listing -> addListingItem(i, listing, items) }
      } else {
        groups.sortedWith(ListingGroupComparator())
          .forEachIndexed { i, (address, listings) ->
            val section = address ?: ""
            // For example, with groups A and B there is no divider before A's title and one before
            // B's.
            if (i != 0) items += PrivaDorItem.SectionDivider(section)
            // The group is looked up by its blank-filled section, the same value its title holds.
            val expanded = section in (expandedSections.value ?: setOf())
            items += PrivaDorItem.GroupTitle(
              title = section,
              isExpanded = expanded,
              onClickAddress = TitleToggleLambda(this)
            )
            if (expanded) {
              // The index restarts in each group, so the first row of a group gets no
              // ListingDivider.
              listings.forEachIndexed { i, listing -> addListingItem(i, listing, items) }
            }
          }
      }
    }
    uiState.value = Success(items)
  }

  private fun addListingItem(
    i: Int,
    listing: Listing,
    items: ArrayList<PrivaDorItem>
  ) {
    if (i != 0) items += PrivaDorItem.ListingDivider(listing.id)
    items += PrivaDorItem.ListingDetailRow(
      listing = listing,
      title = listing.listingLabel(metadata.filter { it.listingId == listing.id }),
      monthlyPrice =
      listing.fees?.let(::ListingPriceInfo)?.getTotalFees()?.format(2) ?: "",
      address = listing.address ?: "",
      imageUrl = listing.imageUrl,
      isSelected = listing in (selectedListings.value ?: setOf()),
      onClickListing = ListingToggleLambda(this)
    )
  }
}
