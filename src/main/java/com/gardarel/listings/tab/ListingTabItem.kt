/*
 * Defines every row type the listing tab can show: published listing rows with a status and an
 * optional footer, local drafts with an optional cover, section headers given by string id, and a
 * single empty state. The controller maps each case to one model, so a new case needs a branch
 * there.
 */
package com.gardarel.listings.tab

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.reservation.ReservationListing
import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class ListingTabItem {

  class ListingRowItem(
    val reservationListing: ReservationListing,
    val title: String,
    @StringRes val statusTextRes: Int,
    val showPendingNotification: Boolean,
    val coverImageUrl: String,
    @ColorRes val footerColorRes: Int? = null,
    @StringRes val footerTextRes: Int? = null,
    @DrawableRes val footerIconRes: Int? = null,
    val address: String?,
    val showAddress: Boolean,
    val cornerConfiguration: CornerConfiguration
  ) : ListingTabItem()

  class LocalDraftListingRowItem(
    val listingDraft: ListingDraft,
    val title: String,
    val coverImageUrl: String?
  ) : ListingTabItem()

  class SectionHeader(@StringRes val titleRes: Int) : ListingTabItem()

  object EmptyState : ListingTabItem()
}
