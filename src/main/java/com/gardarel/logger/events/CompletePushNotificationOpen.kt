/*
 * Records that a push notification was opened, tagged with the sender's name and the notification
 * id.
 */
package com.gardarel.logger.events

import com.gardarel.logger.NotificationSender

class CompletePushNotificationOpen(sender: NotificationSender, notificationId: String) : CompleteEvent(
    "push notification open",
    "sender" to sender.name,
    "notificationId" to notificationId
)
