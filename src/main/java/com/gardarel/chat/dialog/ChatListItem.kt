/*
 * Defines the closed set of rows a chat conversation list can show: date headers, message bubbles
 * of many kinds, reservation cards, an empty placeholder and a read-receipt line, plus the
 * ChatMessage payloads that some rows wrap. Because ChatListItem and its nested hierarchies are
 * sealed, a `when` used as an expression over them must cover every subtype. Each MessageItem
 * passes a content string and an optional BubbleConfiguration to its base class, so text and
 * bubble styling can be read without knowing the subtype. Rows hold their click and retry handlers
 * as lambda fields, and as data classes they compare by every field, lambdas included.
 */
package com.gardarel.chat.dialog

import android.content.res.Resources
import android.graphics.Bitmap
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import java.io.File
import java.util.Date
import org.joda.time.DateTime
import ui.epoxy.BubbleConfiguration

sealed class ChatListItem {

    /**
     * Being a data class, two headers are equal only when both the Date and the Resources instance
     * compare equal.
     */
    data class DateHeader(val date: Date, val resources: Resources) : ChatListItem()

    /**
     * Only SentMessage, MyUserMessage and OtherUserMessage supply a bubble; every photo, card,
     * inquiry, failed and pending-upload row passes null.
     */
    sealed class MessageItem(
        val content: String,
        val bubble: BubbleConfiguration?
    ) : ChatListItem() {

        /**
         * The bubble is always a new configuration with isMine = true and combinationType = 1,
         * fixed regardless of neighbours, whereas MyUserMessage takes its configuration from the
         * caller; content is copied from message.message.
         */
        data class SentMessage(
            val message: ChatMessage.CommonTextMessage,
            val tempId: Int,
            val sentTime: DateTime
        ) : MessageItem(message.message, BubbleConfiguration(isMine = true, combinationType = 1))

	/**
	 * The retry handler expects a full CommonTextMessage while this row stores only the text and a
	 * Long timestamp, so the invoker has to build that message.
	 */
	data class FailedMessage(
	        val message: String,
	        val retryClickAction: (ChatMessage.CommonTextMessage) -> Unit,
	        val hashCode: Int,
	        val timeStamp: Long
	) : MessageItem(message, null)

        data class MyUserMessage(
            val myMessageContent: String,
            val conversationId: Int,
            val id: Int,
            val bubbleConfiguration: BubbleConfiguration,
            val sentTime: DateTime
        ) : MessageItem(myMessageContent, bubble = bubbleConfiguration)

        /**
         * Photo rows pass no bubble, and only this own-side variant carries a sentTime; the
         * OtherUser counterpart below has none.
         */
        data class MyUserPhotoMessage(
            val myMessageContent: String,
            val photoUrl: String,
            val conversationId: Int,
            val id: Int,
            val sentTime: DateTime,
            val onPhotoClick: (String) -> Unit
        ) : MessageItem(content = myMessageContent, bubble = null)

        data class OtherUserPhotoMessage(
            val myMessageContent: String,
            val photoUrl: String,
            val conversationId: Int,
            val id: Int,
            val onPhotoClick: (String) -> Unit
        ) : MessageItem(content = myMessageContent, bubble = null)

        data class OtherUserMessage(
            val otherMessageContent: String,
            val conversationId: Int,
            val id: Int,
            val bubbleConfiguration: BubbleConfiguration
        ) : MessageItem(otherMessageContent, bubbleConfiguration)

        /**
         * Content comes from myMessage.message, which may be either ChatMessage subtype;
         * monthlyCost is a String here but an Int in OtherListingCardMessage, and onCardClicked
         * may be null.
         */
        data class MyListingCardMessage(
            val listingId: Int,
            val myMessage: ChatMessage,
            val isInquiry: Boolean,
            val addressVisibilityReminder: Boolean,
            val storageType: String,
            val monthlyCost: String,
            val address: String,
            val listingPhotoUrl: String?,
            val sentTime: DateTime,
            val cardPreApprovalStatus: PreapprovalState,
            val onCardClicked: (() -> Unit)?
        ) : MessageItem(myMessage.message, bubble = null)

	/**
	 * retryClickAction takes the same ListingUrlMessage type as myMessage, so the stored message
	 * can be handed back unchanged; retryIconVisible defaults to true and there is no sentTime or
	 * preapproval state.
	 */
	data class MyFailedListingCardMessage(
	        val listingId: Int,
	        val myMessage: ChatMessage.ListingUrlMessage,
	        val isInquiry: Boolean,
	        val addressVisibilityReminder: Boolean,
	        val storageType: String,
	        val monthlyCost: String,
	        val address: String,
	        val listingPhotoUrl: String?,
	        val retryIconVisible: Boolean = true,
	        val retryClickAction: (ChatMessage.ListingUrlMessage) -> Unit
	) : MessageItem(myMessage.message, bubble = null)

        /**
         * Unlike both own-side listing cards, listingPhotoUrl here is non-null.
         */
        data class OtherListingCardMessage(
            val otherMessageContent: String,
            val isInquiry: Boolean,
            val addressVisibilityReminder: Boolean,
            val storageType: String,
            val monthlyCost: Int,
            val address: String,
            val listingPhotoUrl: String,
            val cardPreApprovalStatus: PreapprovalState,
            val onCardClicked: (() -> Unit)?
        ) : MessageItem(otherMessageContent, bubble = null)

        /**
         * Content is the file name; the two flags choose between the in-progress and the retry
         * presentation, and copyForRetry moves an item from the first to the second.
         */
        data class MyYetToUploadImageMessage(
            val fileName: String,
            val showProgressRing: Boolean,
            val showRetryButton: Boolean,
            val tempBitmap: Bitmap,
            val file: File,
            val retryClickAction: (Bitmap, File) -> Unit
        ) : MessageItem(fileName, bubble = null) {
            companion object {
                /**
                 * @return a [ChatListItem.MessageItem.MyYetToUploadImageMessage] with [showProgressRing] set to false
                 * and [showRetryButton] set to true
                 */
                fun copyForRetry(item: MyYetToUploadImageMessage): MyYetToUploadImageMessage {
                    // fileName, bitmap, file and handler are carried over unchanged, so a retry
                    // hands the same bitmap and file back to retryClickAction; mixing positional
                    // and named arguments compiles because each named one sits at its own
                    // parameter position.
                    return MyYetToUploadImageMessage(
                        item.fileName,
                        showProgressRing = false,
                        showRetryButton = true,
                        item.tempBitmap,
                        item.file,
                        item.retryClickAction

                    )
                }
            }
        }

        /**
         * currentRating is null when no rating is held; star clicks report both the chosen value
         * and a reservation id, so one handler can serve several cards.
         */
        data class ReviewRequestCardItem(
            val reservationId: Int,
            val listingId: Int,
            val myMessageContent: String,
            val currentRating: Int?,
            val hostProfilePhotoUrl: String?,
            val listingPhotoUrl: String?,
            val footNote: String?,
            val onStarClicked: (ratingValue: Int, reservationId: Int) -> Unit
        ) : MessageItem(myMessageContent, bubble = null)

        /**
         * Which actions the row offers is decided by viewMode; networkOperationInProgress and the
         * nullable listingId are plain state read by whoever renders it.
         */
        data class ReceivedInquiryMessage(
            val messageId: Int,
            val listingId: Int?,
            val networkOperationInProgress: Boolean,
            val photoUrl: String?,
            val messageContent: String,
            val inquirerName: String,
            val inquirerRenterId: Int,
            val bodyBulletPoints: List<String>,
            val estDuration: String?,
            val zenroRen: String?,
            val viewMode: InquiryViewMode,
            val onExpandPhotoClicked: (String) -> Unit
        ) : MessageItem(messageContent, bubble = null)

        /**
         * Only ActiveInquiry and ApprovedInquiry carry handlers; NoActionInquiry and
         * DeclinedInquiry are data objects with no callbacks, so in those modes the only handler
         * left on the row is onExpandPhotoClicked.
         */
        sealed class InquiryViewMode {

            data class ActiveInquiry(
                val onApproveClicked: () -> Unit,
                val onThisDoesntWorkClickAction: () -> Unit
            ) : InquiryViewMode()

            data object NoActionInquiry : InquiryViewMode()

            data class ApprovedInquiry(
                val onRevokeClicked: () -> Unit
            ) : InquiryViewMode()

            data object DeclinedInquiry : InquiryViewMode()
        }

        /**
         * ignoredByHost and showReserveHereButton are independent flags; onReserveHereClicked is
         * required even when the button is hidden.
         */
        data class SentInquiryMessage(
            val messageId: Int,
            val listingId: Int?,
            val messageContent: String,
            val estDuration: String?,
            val zenroRen: String?,
            val ignoredByHost: Boolean,
            val showReserveHereButton: Boolean,
            val onReserveHereClicked: () -> Unit
        ) : MessageItem(messageContent, bubble = null)
    }

    /**
     * BasicReservationCard allows a null listingId and click target, while ActiveOrPendingCard
     * requires a ChatNavigation and carries the full Reservation and Listing alongside
     * preformatted strings.
     */
    sealed class ReservationCardItem : ChatListItem() {

        data class BasicReservationCard(
            val reservationId: Int,
            val listingImage: String,
            val reservationStatus: String,
            val statusIcon: Int,
            val statusColor: Int,
            val listingTitle: String,
            val statusReasonDescription: String?,
            val listingId: Int?,
            val clickFunction: ChatNavigation?
        ) : ReservationCardItem()

        data class ActiveOrPendingCard(
            val reservationId: Int,
            val reservation: Reservation,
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
        ) : ReservationCardItem()

        /**
         * Not a ChatListItem itself; it only groups the price strings used by ActiveOrPendingCard.
         */
        data class ReservationPriceInfo(
            val formattedAmount: String,
            val showFmdFormat: Boolean,
            val monthlyFeesAmount: String
        ) {}
    }

    /**
     * A plain object, so there is a single instance and equality is by identity.
     */
    object EmptyItem : ChatListItem()

    /**
     * regularStatus is always present, while highlightedStatus is optional.
     */
    data class ReadReceiptItem(
        val highlightedStatus: String?,
        val regularStatus: String
    ) : ChatListItem()

    /**
     * Not a ChatListItem; these are payloads wrapped by rows. Subclasses override the open vals
     * with their own constructor properties and pass the same values up, so reads go through the
     * overrides.
     */
    sealed class ChatMessage(open val message: String, open val millis: Long) {

        data class CommonTextMessage(
            override val message: String,
            override val millis: Long
        ) : ChatMessage(message, millis = millis)

        /**
         * With listing defaulting to null and isInquiry to false, a plain URL message needs only
         * its text and millis.
         */
        data class ListingUrlMessage(
            override val message: String,
            override val millis: Long,
            val listing: Listing? = null,
            val isInquiry: Boolean = false
        ) : ChatMessage(message, millis = millis)
    }
}
