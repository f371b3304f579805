/*
 * Shows a notification for a new reservation that opens ReservationActivity with the reservation
 * id passed as an extra. The reservation id also serves as the notification id, so a later push
 * for the same reservation replaces the earlier one.
 */
package com.gardarel.android.notification

import android.content.Intent
import com.gardarel.listings.reservation.ReservationActivity

suspend fun showReservationNotification(
    service: AppFirebaseMessagingService,
    message: NeighborPushMessage.NewReservation,
) {
    val intent = Intent(service, ReservationActivity::class.java)
    intent.putExtra("launchMode", 0)
    intent.putExtra("reservationId", message.reservationId)
    service.showNotification(
        intent = intent,
        channelId = NeighborPNChannel.ReservationChannel.id,
        title = message.title,
        body = message.body,
        notificationId = message.reservationId,
        titleBitmap = service.loadBitmap(message.photoUrl),
    )
}
