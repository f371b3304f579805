package com.gardarel.chat.dialog

import app.chat.callbacks.ChatClickDelegate
import app.chat.callbacks.SafetyBannerModel

import com.airbnb.epoxy.TypedEpoxyController

/**
 * Turns chat items into Epoxy models. Each model id must stay stable across rebuilds and be unique
 * within one build.
 */
class ChatDialogController(private val chatDialogFragment: ChatClickDelegate) :
    TypedEpoxyController<List<ChatListItem>>() {
    /**
     * A null list builds nothing, and items that match no branch are skipped.
     */
    override fun buildModels(data: List<ChatListItem>?) {
        data?.forEach {
            when(it) {
                ChatListItem.EmptyItem -> {
                    SafetyBannerModel(
                        chatDialogFragment
                    ).id("safety").addTo(this)
                }
                is ChatListItem.MessageItem.MyUserMessageItem -> {
                    MyUserMessageModel(it).id(it.messageId).addTo(this)
                }
                is ChatListItem.ReadReceiptItem -> {
                    // This id is fixed, so a second read receipt in the same list would share it.
                    ReadReceiptEpoxyModel(it).id("deliveryStatus").addTo(this)
                }
                is ChatListItem.MessageItem.MyUserPhotoItem -> {
                    MyUserPhotoMessageModel(it).id(it.messageId).addTo(this)
                }
                is ChatListItem.MessageItem.OtherUserPhotoItem -> {
                    OtherUserPhotoMessageEpoxyModel(it).id(it.messageId).addTo(this)
                }
                is ChatListItem.MessageItem.OtherUserMessageItem -> {
                    OtherUserMessageModel(it).id(it.messageId).addTo(this)
                }
                is ChatListItem.MessageItem.MyListingCardItem -> {
                    // The id comes from the item's hashCode, so equal items get the same id.
                    MyListingCardEpoxyModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.OtherListingCardItem -> {
                    OtherListingCardModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.DateHeaderItem -> {
                    DateHeaderEpoxyModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.ReservationCardItem.ActiveOrPendingReservationCard -> {
                    ReservationCardModel(it, chatDialogFragment).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.YetToUploadImageItem -> {
                    // The id is keyed on the temporary bitmap rather than on the item itself.
                    YetToUploadPhotoModel(it).id(it.tempBitmap.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.MyFailedListingCardItem -> {
                    MyFailedListingCardEpoxyModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.SentMessageItem -> {
                    // Sent and failed messages take their ids from tempId, not from messageId.
                    MyUserMessageModel(it).id(it.tempId).addTo(this)
                }
                is ChatListItem.MessageItem.FailedMessageItem -> {
                    SendingMessageModel(it).id(it.tempId).addTo(this)
                }
                is ChatListItem.ReservationCardItem.BasicReservationCard -> {
                    // The id is the listing id, so two basic cards for one listing would collide.
                    ReservationEpoxyModel(it, chatDialogFragment).id(it.listingId).addTo(this)
                }
                is ChatListItem.MessageItem.ReviewRequestItem -> {
                    // The id is taken from the content hash with a prefix, not from a message id.
                    ReviewRequestMessageEpoxyModel(it).id("reviewRequest${it.myMessageContent.hashCode()}").addTo(this)
                }
                is ChatListItem.MessageItem.ReceivedInquiryItem -> {
                    // The prefix keeps this id apart from plain messageId ids that other models
                    // use for the same message.
                    ReceivedInquiryEpoxyModel(it).id("inquiry:" + it.messageId).addTo(this)
                }
                is ChatListItem.MessageItem.SentInquiryItem -> {
                    SentInquiryEpoxyModel(it).id("sentInquiry:"+it.messageId).addTo(this)
                }
                else -> {}
            }
        }
    }
}
