/*
 * Records a received push notification, using the same sender and id keys as the open event.
 */
package com.gardarel.logger.events

import com.gardarel.logger.NotificationSender

class ReceivePushNotification(sender: NotificationSender, notificationId: String) : ReceiveEvent(
    "push notification",
    "sender" to sender.name,
    "notificationId" to notificationId
)
