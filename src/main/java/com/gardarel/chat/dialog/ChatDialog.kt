package com.gardarel.chat.dialog

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.gardarel.chat.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.User
import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.utils.format
import com.gardarel.utils.formatConversationDate
import com.gardarel.utils.fromNeighborStringToDate
import com.gardarel.utils.isToday
import com.gardarel.utils.ui.epoxy.CornerConfiguration

internal const val DRAWABLE_SET = -1

internal const val UNSET_COLOR = -1

/**
 * Maps true to 1 and false to 0.
 */
internal fun Boolean.toInt() = if (this) 1 else 0

/**
 * One conversation as the inbox lists it: the conversation, its users, the reservations between
 * the two users and the texts the row shows.
 */
data class ChatDialog(
    val conversation: Conversation,
    val usersInfo: List<User>,
    val currentUserId: Int,
    val allReservations: List<ReservationWithListing>,
    val statusLabel: String,
    val storageInformation: String,
    val statusGroupVisible: Boolean,
    val statusImageVisible: Boolean,
    val content: String,
    val cornerConfiguration: CornerConfiguration,
    val timestamp: String,
) {
    /** The other user of the conversation; the current user when no other one was fetched. */
    val correspondentUser: User
        get() = usersInfo.firstOrNull { it.id != currentUserId } ?: usersInfo.first()

    val dialogName: String get() = correspondentUser.formatName(true)

    val dialogPhoto: String? get() = correspondentUser.resolvedPhotoUrl

    /** 1 while the current user has an unread message in the conversation, else 0. */
    val unreadCount: Int
        get() = (if (conversation.senderId == currentUserId) conversation.senderUnreadMessage
        else conversation.recipientUnreadMessage).toInt()

    /** The status the row sums up the reservations with: pending, then approved, then denied. */
    val reservationStatusSummary: BookingStatus?
        get() = listOf(BookingStatus.Pending, BookingStatus.Approved, BookingStatus.Denied)
            .firstOrNull { status -> allReservations.any { it.reservation.getState() == status } }

    @get:ColorRes
    val statusColor: Int
        get() = when (reservationStatusSummary) {
            BookingStatus.Pending -> R.color.orange_30
            BookingStatus.Approved -> R.color.green_70_dynamic
            BookingStatus.Denied -> R.color.red_70_dynamic
            else -> UNSET_COLOR
        }

    @get:DrawableRes
    val statusDrawable: Int
        get() = when (reservationStatusSummary) {
            BookingStatus.Approved -> R.drawable.ic_check_circle_fill
            BookingStatus.Denied -> R.drawable.ic_close_circle_fill
            else -> DRAWABLE_SET
        }

    @get:ColorRes
    val iconColor: Int get() = statusColor

    /** The time of the last message when it is from today, else its day. */
    fun getLastMessageTimeText(context: Context): String {
        if (timestamp.isEmpty()) return ""
        val date = timestamp.fromNeighborStringToDate()
        return if (date.isToday()) date.format("h:mm aa") else date.formatConversationDate(context)
    }
}
