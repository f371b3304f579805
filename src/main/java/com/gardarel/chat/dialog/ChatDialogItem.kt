/*
 * Models each row a chat dialog list can show: a safety banner, reservation cards, date headers
 * and message bubbles, all under the sealed ChatDialogItem so a `when` over them must handle every
 * row type. TextMessage does not extend ChatDialogItem, so it never becomes a row by itself. It is
 * a payload carried inside SentMessage, the listing card messages, and the retry callbacks of
 * failed messages. Click and retry behaviour travels with each item as function-typed fields, so
 * the code that renders a row invokes them without knowing where they lead.
 */
package com.gardarel.chat.dialog

import android.content.Context
import android.graphics.Bitmap
import com.gardarel.models.Listing
import com.gardarel.utils.format
import com.gardarel.utils.formatConversationDate
import com.gardarel.utils.ui.epoxy.MessageBubbleConfiguration
import java.io.File
import java.util.Date

internal sealed class ChatDialogItem {

    internal object SafetyBanner : ChatDialogItem()

    internal sealed class ReservationsCard : ChatDialogItem() {
        internal data class ActiveOrPendingCard(
            val reservationId: Int,
            val listing: Listing,
            val statusIconVisible: Boolean,
            val reservationStatus: String,
            val sizeAndStorageType: String,
            val clickFunction: ChatNavigation,
            val startDate: String,
            val durationDescription: String,
            val durationVisible: Boolean,
            val addressVisible: Boolean,
            val address: String,
            val showDecisionButtons: Boolean,
            val statusIcon: Int,
            val statusColor: Int,
            val storing: String,
            val priceInfo: ReservationPriceInfo,
        ) : ReservationsCard() {
            /**
             * Declared in the class body, so it is read again from the listing on each access and
             * is left out of the data class equals, hashCode and copy.
             */
            val listingImage
                get() = listing.preferredPhotoUrlOrDefault
        }

        internal data class BasicReservationCard(
            val reservationId: Int,
            val listingImage: String,
            val reservationStatus: String,
            val statusIcon: Int,
            val statusColor: Int,
            val listingSize: String,
            val statusReasonDescription: String,
            val listingId: Int?,
            val clickFunction: ChatNavigation?
        ) : ReservationsCard() {
            /**
             * Derived from the nullable clickFunction, so a card built without a navigation target
             * is not clickable.
             */
            val isClickable get() = clickFunction != null
        }

        internal data class ReservationPriceInfo(
            val formattedAmount: String,
            val showFmdFormat: Boolean
        )
    }

    /**
     * Both date and context are constructor properties, so two headers for the same date compare
     * equal only if they also hold the same Context.
     */
    internal data class DateHeader(
        private val date: Date,
        private val context: Context
    ) : ChatDialogItem() {
        /**
         * Takes its wording from formatConversationDate, passing true as its second argument,
         * while getTime formats the same Date with a fixed pattern.
         */
        fun getDate(): String = date.formatConversationDate(context, true)
        fun getTime(): String = date.format("h:mm aa")
    }

    /**
     * The base keeps its own timeStamp, filled once from the subclass millis at construction.
     * Assigning millis later does not change timeStamp, and assigning timeStamp does not change
     * millis.
     */
    internal sealed class TextMessage(
        val content: String,
        var timeStamp: Long
    ) {
        internal data class CommonTextMessage(
            val message: String,
            var millis: Long
        ) : TextMessage(message, millis)

        internal data class ListingUrlMessage(
            val message: String,
            var millis: Long,
            val listing: Listing? = null
        ) : TextMessage(message, millis)
    }

    /**
     * Subclasses hand their own text and bubble configuration up to this base, so renderers can
     * read content and configuration the same way for every bubble.
     */
    internal sealed class MessageItem(
        val content: String,
        val configuration: MessageBubbleConfiguration
    ) : ChatDialogItem() {
        internal data class OtherUserMessage(
            val otherMessageContent: String,
            val conversationId: Int,
            val id: Int,
            val bubbleConfiguration: MessageBubbleConfiguration,
        ) : MessageItem(otherMessageContent, bubbleConfiguration)

        internal data class MyUserMessage(
            val myMessageContent: String,
            val conversationId: Int,
            val id: Int,
            val bubbleConfiguration: MessageBubbleConfiguration
        ) : MessageItem(myMessageContent, bubbleConfiguration)

        /**
         * The local bitmap and file are kept with the row so that retryClickAction can be called
         * with exactly the image that failed to upload.
         */
        internal data class MyYetToUploadImageMessage(
            val fileName: String,
            val bubbleConfiguration: MessageBubbleConfiguration,
            val showProgressRing: Boolean,
            val showRetryButton: Boolean,
            val tempBitmap: Bitmap,
            val file: File,
            val retryClickAction: (Bitmap, File) -> Unit
        ) : MessageItem(fileName, bubbleConfiguration)

        internal data class MyUserPhotoMessage(
            val myMessageContent: String,
            val photoUrl: String,
            val conversationId: Int,
            val id: Int,
            val bubbleConfiguration: MessageBubbleConfiguration,
            val onPhotoClick: (String) -> Unit,
        ) : MessageItem(myMessageContent, bubbleConfiguration)

        internal data class OtherUserPhotoMessage(
            val myMessageContent: String,
            val photoUrl: String,
            val conversationId: Int,
            val id: Int,
            val bubbleConfiguration: MessageBubbleConfiguration,
            val onPhotoClick: (String) -> Unit
        ) : MessageItem(myMessageContent, bubbleConfiguration)


        /**
         * The bubble text comes from the wrapped TextMessage, so content follows myMessage.content
         * rather than a field of its own.
         */
        internal data class MyListingCardMessage(
            val listingId: Int,
            val myMessage: TextMessage,
            val isInquiry: Boolean,
            val addressVisibilityReminder: Boolean,
            val storageType: String,
            val monthlyCost: String,
            val address: String,
            val listingPhotoUrl: String?,
            val bubbleConfiguration: MessageBubbleConfiguration,
            val onCardClicked: (() -> Unit)? = null
        ) : MessageItem(myMessage.content, bubbleConfiguration)

        /**
         * Keeps the whole ListingUrlMessage so that retryClickAction can resend it, together with
         * any listing it carries.
         */
        internal data class MyFailedListingCardMessage(
            val listingId: Int,
            val myMessage: TextMessage.ListingUrlMessage,
            val isInquiry: Boolean,
            val addressVisibilityReminder: Boolean,
            val storageType: String,
            val monthlyCost: String,
            val address: String,
            val listingPhotoUrl: String?,
            val bubbleConfiguration: MessageBubbleConfiguration,
            val retryIconVisible: Boolean,
            val retryClickAction: (TextMessage.ListingUrlMessage) -> Unit,
        ) : MessageItem(myMessage.content, bubbleConfiguration)

        /**
         * Unlike the other listing cards, monthlyCost here is an Int and listingPhotoUrl cannot be
         * null.
         */
        internal data class OtherListingCardMessage(
            val otherMessageContent: String,
            val isInquiry: Boolean,
            val addressVisibilityReminder: Boolean,
            val storageType: String,
            val monthlyCost: Int,
            val address: String,
            val listingPhotoUrl: String,
            val bubbleConfiguration: MessageBubbleConfiguration,
            val onCardClicked: (() -> Unit)? = null
        ) : MessageItem(otherMessageContent, bubbleConfiguration)

        /**
         * Always drawn with the RightBottom bubble configuration. The tempId field is part of the
         * data class equality.
         */
        internal data class SentMessage(
            val message: TextMessage.CommonTextMessage,
            val tempId: Int
        ) : MessageItem(message.content, MessageBubbleConfiguration.RightBottom)

        /**
         * Function-typed fields compare by reference in the generated equals, so two FailedMessage
         * items with different retry lambdas are unequal even when the text matches. The var
         * timeStamp also feeds hashCode, so changing it changes the hash of an item already in a
         * set.
         */
        internal data class FailedMessage(
            val message: String,
            val retryClickAction: (TextMessage.CommonTextMessage) -> Unit,
            val hashCode: Int,
            var timeStamp: Long
        ) : MessageItem(message, MessageBubbleConfiguration.RightBottom)
    }

}
