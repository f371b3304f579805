/*
 * Hands push payloads straight to the app's messaging service and checks the notification each one
 * posts: its channel, its title, and the screens its tap starts with their extras. Known types
 * with all their fields open the conversation or the reservation above the main screen, while an
 * unknown type, or a known one missing fields, opens the splash. A new token is checked on the
 * server's side, where the device must be registered for the signed-in user.
 */
package com.gardarel.android.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.listings.reservation.ReservationActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pushes handed to the app's messaging service as the system hands them over, and the notifications they post. */
class PushTest : ProgramTest() {

    /**
     * The service is built on first use, so the token test signs in before the service exists.
     */
    private val service by lazy { Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get() }
    /**
     * The list is read afresh on each access, so push can compare a snapshot with what is posted
     * later.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId != "chucker_transactions" } // the debug HTTP inspector's own

    private fun push(vararg data: Pair<String, String>): Notification {
        // The snapshot is taken before delivery, so a test can push twice and still get the second
        // notification, as the first is already in the snapshot.
        val before = notifications
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        return awaitOnMain("no notification was posted") { notifications.firstOrNull { it !in before } }
    }

    /**
     * The last of the pending intent's intents is the screen the tap shows on top.
     */
    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntents.last()

    /** The screens that the notification's tap starts, the lowest first: back from the screen it opens shows the one below. */
    private fun Notification.stack(): List<String> = shadowOf(contentIntent).savedIntents.map { it.component!!.className }

    @Test
    fun aNewMessageNotificationOpensTheConversation() {
        val posted = push("type" to "new_message", "message_id" to "5", "recipient_id" to "1", "recipient_first_name" to "Ann",
            "recipient_last_name" to "Lee", "recipient_profile_photo_url" to "", "sender_id" to "2", "sender_first_name" to "Bo",
            "sender_last_name" to "Ray", "conversation_id" to "42", "sender_profile_photo_url" to "", "title" to "Bo", "body" to "Is it dry?")
        assertEquals(NeighborPNChannel.ChatChannel.id, posted.channelId)
        assertEquals(ChatMessagesActivity::class.java.name, posted.opens().component!!.className)
        assertEquals(42, posted.opens().getIntExtra("conversation_id", 0))
        // The correspondent is the sender, 2, not the recipient, 1.
        assertEquals(2, posted.opens().getIntExtra("correspondent_user_id", 0))
        assertEquals(listOf(MainActivity::class.java.name, ChatMessagesActivity::class.java.name), posted.stack())
    }

    @Test
    fun aNewReservationNotificationOpensTheReservation() {
        val posted = push("type" to "new_reservation", "title" to "New request", "body" to "Bo wants your garage", "reservation_id" to "7")
        assertEquals(NeighborPNChannel.ReservationChannel.id, posted.channelId)
        assertEquals("New request", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(ReservationActivity::class.java.name, posted.opens().component!!.className)
        assertEquals(7, posted.opens().getIntExtra("reservationId", 0))
        assertEquals(listOf(MainActivity::class.java.name, ReservationActivity::class.java.name), posted.stack())
    }

    @Test
    fun aPushOfAnotherTypeOrWithMissingFieldsPostsItsTitleAndBodyThatOpenTheSplash() {
        val other = push("title" to "Spring sale", "body" to "Half off")
        assertEquals(NeighborPNChannel.OtherChannel.id, other.channelId)
        assertEquals(SplashActivity::class.java.name, other.opens().component!!.className)
        // A new_reservation push with no body and no reservation_id still posts its title, but it
        // opens the splash instead of a reservation.
        val broken = push("type" to "new_reservation", "title" to "New request")
        assertEquals("New request", broken.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, broken.opens().component!!.className)
    }

    @Test
    fun aNewTokenRegistersTheDeviceForTheSignedInUser() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        service.onNewToken("token-1")
        // takeIf turns false into null, so the wait goes on until the server has the token or the
        // 60 s run out.
        awaitOnMain("the device was not registered") { server.hasDevice("token-1").takeIf { it } }
    }
}
