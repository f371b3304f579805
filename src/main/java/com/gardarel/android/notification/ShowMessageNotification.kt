/*
 * Posts or updates a chat notification for an incoming message that opens the conversation with
 * its parent back stack. The conversation id is both the notification id and the PendingIntent
 * request code, so each conversation keeps one notification. When that notification is still
 * showing, its MessagingStyle is copied and the new message is appended to it, so earlier messages
 * stay visible.
 */
package com.gardarel.android.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.js.R
import com.gardarel.models.User

suspend fun showMessageNotification(
    service: AppFirebaseMessagingService,
    message: NeighborPushMessage.NewMessage,
) {
    val conversationId = message.conversationId
    val senderId = message.senderId
    val intent =
        ChatMessagesActivity.IntentBuilder.createIntent(
            context = service,
            conversationId = conversationId,
            correspondentUserId = senderId,
            listing = null,
            prepopulatedMessage = null,
            listingsToPreview = null,
            automaticallySendPrepopulated = false
        )
    val smallIcon = R.drawable.ic_neighbor
    val conversationName = User.NameFormatter.formatDisplayName(
        firstName = message.senderFirstName,
        lastName = message.senderLastName,
    )
    val channel = NeighborPNChannel.ChatChannel
    val titleBitmap = service.loadBitmap(message.senderProfilePhotoUrl)
    // The sender id is used as the key so that repeated messages from the same sender count as one
    // person. The icon is set only when the photo loaded.
    val person = Person.Builder()
        .setKey(senderId.toString())
        .setName(conversationName)
        .also { person ->
            titleBitmap?.let { bitmap ->
                person.setIcon(IconCompat.createWithAdaptiveBitmap(bitmap))
            }
        }.build()
    val newMessage = NotificationCompat.MessagingStyle.Message(message.body, System.currentTimeMillis(), person)
    // Using conversationId as the request code keeps one PendingIntent for each conversation.
    // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
    val pendingIntent = TaskStackBuilder.create(service)
        .addNextIntentWithParentStack(intent)
        .getPendingIntent(conversationId, PendingIntent.FLAG_UPDATE_CURRENT)
    val builder = NotificationCompat.Builder(service, channel.id)
        .setContentIntent(pendingIntent)
        .setSmallIcon(smallIcon)
        .setColor(service.getColor(R.color.blue_60_dynamic))
    // The active notification is matched only by id, which is the same conversationId passed to
    // notify below.
    val currentNotification = (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .activeNotifications.firstOrNull {
            it.id == conversationId
        }?.notification
    // we need to copy the styles so all messages are aggregated correctly
    val appendStyle = (currentNotification?.let(NotificationCompat.Style::extractStyleFromNotification) as? NotificationCompat.MessagingStyle)
        ?: NotificationCompat.MessagingStyle(person)
    appendStyle.addMessage(newMessage)
    builder.setStyle(appendStyle)
    builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
    // Tapping the notification dismisses it, so the next message starts a new thread of messages.
    builder.setAutoCancel(true)
    NotificationManagerCompat.from(service).notify(conversationId, builder.build())
}
