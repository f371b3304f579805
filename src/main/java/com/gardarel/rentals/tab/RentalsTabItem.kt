package com.gardarel.rentals.tab

/** Items shown on the rentals tab. */
sealed class RentalsTabItem {
  /** Row for displaying a reservation. */
  data class ReservationRow(
    val reservationId: Int,
    val listingTitle: String,
    val priceText: String,
    val storageType: String,
    val coverImageUrl: String?
  ) : RentalsTabItem()

  /** Row for displaying a section of reservations. */
  data class SectionRow(val title: String) : RentalsTabItem()

  /** Row for displaying when a user has no rentals. */
  object EmptyState : RentalsTabItem()

  /** Row for displaying when a user is logged out. */
  object LoggedOutState : RentalsTabItem()
}
