/*
 * Defines the fixed set of notification channels as singletons. Each carries the channel's string
 * id, its title and description resources, and its importance, and callers pass the id to
 * NotificationCompat.Builder.
 */
package com.gardarel.android.notification

import android.app.NotificationManager
import androidx.annotation.StringRes
import com.gardarel.js.R

/**
 * Unique Notification Channel Ids.
 */
sealed class NeighborPNChannel(val id: String, @StringRes val displayNameRes: Int, @StringRes val descNameRes: Int, val importance: Int) {
    /**
     * The id strings must stay stable, because Android keys channels already created on a device
     * by these ids.
     */
    object ChatChannel : NeighborPNChannel(
            "Chat",
            R.string.chatNotificationChannelTitle,
            R.string.chatNotificationChannelDescription,
            NotificationManager.IMPORTANCE_HIGH
    )

    object TransactionalChannel : NeighborPNChannel(
            "Transactional",
            R.string.transactionalPNChannelTitle,
            R.string.transactionalPNChannelDesc,
            NotificationManager.IMPORTANCE_HIGH
    )

    /**
     * NotificationReminderWorker posts its scheduled reminders on this channel.
     */
    object ReminderChannel : NeighborPNChannel(
        "Reminders",
        R.string.reminderNotificationChannelTitle,
        R.string.reminderNotificationChannelDescription,
        NotificationManager.IMPORTANCE_HIGH
    )

    object ReservationChannel : NeighborPNChannel(
        "Reservation",
        R.string.reservationNotificationChannelTitle,
        R.string.reservationNotificationChannelDescription,
        NotificationManager.IMPORTANCE_HIGH
    )

    /**
     * This is the only channel at default importance; pushes that reach the fallback path post
     * here.
     */
    object OtherChannel : NeighborPNChannel(
        "Other",
        R.string.otherNotificationChannelTitle,
        R.string.otherNotificationChannelDescription,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
