/*
 * A closed set of events from the rental details screen, each carrying the data its handler needs.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.models.Listing

sealed class RentalDetailsEvent {
   data class InitiateEmailDraft(
      val recipientEmail: String,
      val subject: String,
      val body: String = "List and photos of updated items",
   ) : RentalDetailsEvent()

   data class GoToEditVehiclePage(val reservationId: Int, val listing: Listing) : RentalDetailsEvent()
   /**
    * This is not a data class, so two instances with the same reservationId are not equal.
    */
   class GoToReservationEvent(val reservationId: Int) : RentalDetailsEvent()
   data class GoToProtectionPlanInfo(val reservationId: Int) : RentalDetailsEvent()
   data class NextPaymentEvent(val reservationId: Int) : RentalDetailsEvent()

   object DismissEvent : RentalDetailsEvent()
   data class ElreTiaEvent(val initialStarSelection: Int) : RentalDetailsEvent()
   object NavigateBackEvent : RentalDetailsEvent()
}
