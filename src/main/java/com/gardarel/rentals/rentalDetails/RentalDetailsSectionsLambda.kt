package com.gardarel.rentals.rentalDetails

import app.review.Success
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.User
import dates.DateFormatter

internal fun RentalDetailViewModel.buildRentalDetailsSections(
  user: User,
  responseTimeText: String?,
  listing: Listing
) {
  // Build sections
  val status = reservation.getState()
  // Pending is 0, Approved 1, Active (moved in) 2; any other status falls back to 0, the same as Pending.
  val progressStep =
    when (status) {
      is BookingStatus.Approved -> 1
      is BookingStatus.Pending -> 0
      is BookingStatus.Active -> 2
      else -> 0
    }
  val date = reservation.parseStartDate()
  // With no reservation date, the status box gets an empty string.
  val formattedDate = if (date != null) DateFormatter.format("EEEE, MMMM d", date) else null
  val statusBox = RentalDetailsBox.StatusProgressBar(progressStep, user.firstName, formattedDate ?: "")

  val addressTitle = resources.getString(R.string.address)
  val addressText =
    if (status == BookingStatus.Pending) {
      resources.getString(R.string.the_address_will_show_once_the_reservation_is_approved)
    } else {
      this.listing?.address ?: resources.getString(R.string.couldNotFetchAddress)
    }
  val latLng =
    if (status == BookingStatus.Pending) null else this.listing?.latLng
  // Tappable only when the address text shown above is a real address: not pending and an address
  // is present.
  val clickable = status != BookingStatus.Pending && this.listing?.address != null
  val addressBox = RentalDetailsBox.AddressBox(addressTitle, addressText, latLng, clickable)

  // The message button is hidden only when the config exists and disables messaging the host; a
  // missing config shows it.
  val showMessage = listing.advancedListingConfig?.disableMessagingHost != true

  val hostBox =
    RentalDetailsBox.HostBox(
      hostName = user.formatName(true),
      hostImageUrl = user.profilePhoto?.displayUrl,
      hostId = user.id,
      initials = user.initials,
      responseTime = responseTimeText ?: "",
      showMessageButton = showMessage
    )

  // The list order (status, address, host) is the order of the sections.
  itemsLiveData.value = Success(listOf(statusBox, addressBox, hostBox))
}
