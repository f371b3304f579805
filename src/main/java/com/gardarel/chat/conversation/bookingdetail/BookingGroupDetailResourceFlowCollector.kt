/*
 * Reacts to booking group detail resources by clearing the inquiry-pending flag.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.models.BookingGroupDetails
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.update

internal suspend fun BookingDetailsViewModelHelper.onBookingGroupDetailResource(
  resource: Resource<BookingGroupDetails>,
) {
  // Any resource that is not Loading ends the pending state, whether it holds data or an error.
  if (resource !is Loading) {
    this.inquiryPending.update { false }
  }
}
