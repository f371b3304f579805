/*
 * Declines a reservation request, using the category and reason chosen on the helper and the
 * current booking group. It makes a single repository call, then reports loading, the result or an
 * error through the helper's event and state LiveData.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline

import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineReservationRequestHelper.DeclineCategory
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineReservationRequestHelper.DeclineEvent
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineReservationRequestHelper.DeclineReason
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineReservationRequestHelper.DeclineState
import com.gardarel.models.BookingGroup
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import kotlinx.coroutines.CoroutineScope

internal suspend fun DeclineReservationRequestHelper.onDeclineClickedCoroutine(scope: CoroutineScope) {
    val declineCategory = declineCategory.value ?: DeclineCategory.Default
    val declineReason = declineReasonState.value ?: DeclineReason.Default
    // A null group leaves both ids null, which stops the request below.
    val group = bookingGroupSource.bookingGroupFlow.value.value as BookingGroup?
    val reservationId = group?.reservationBookings?.firstOrNull()?.id
    val bookingGroupId = group?.bookingGroupTransactionId

    // Nothing to send until a category and a reason are chosen and a booking exists.
    if (declineCategory == DeclineCategory.Default ||
        declineReason == DeclineReason.Default ||
        reservationId == null) {
        return
    }

    // Loading is signalled only after validation passes, so an early return emits nothing.
    declineEventLiveData.value = DeclineEvent.ShowLoading

    // A Failure emits only an error event and leaves the decline state untouched.
    when (val response = reservationRepository.declineReservation(
        reservationId,
        declineCategory.code,
        declineReason.code,
        "",
        bookingGroupId,
        emptyList()
    )) {
        is Success -> {
            val reservation = response.value
            // The flags record whether the Primary or Secondary reason was picked; any other
            // reason sets both false.
            declineStateLiveData.value = DeclineState.Done(reservation,
                declineReason == DeclineReason.Primary,
                declineReason == DeclineReason.Secondary)
            declineEventLiveData.value = DeclineEvent.Dismiss
        }

        is Failure -> declineEventLiveData.value = DeclineEvent.ShowError(response.error)
    }
}
