/*
 * Passes reservationCounts to setLoading, then calls reservationRepository.p with two statuses and
 * hostCriteria built from the session user id, and stores its result in reservationCounts.
 */
package com.gardarel.profile.hostqualityalert

import com.gardarel.authentication.authprovider.setLoading
import com.gardarel.chat.conversation.home.messages.helpers.hostCriteria
import com.gardarel.models.ReservationStatus

suspend fun HostQualityAlertViewModel.loadReservationCounts() {
    setLoading(null, reservationCounts)
    // Only these two statuses go to p; any other status is left out.
    val statuses = listOf(ReservationStatus.completed, ReservationStatus.DefaultOption)

    reservationCounts.value = reservationRepository.p(
        statuses = statuses,
        criteria = hostCriteria(
            hostId = session.userId(),
        ),
    )
}
