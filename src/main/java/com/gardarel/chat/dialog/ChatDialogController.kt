/*
 * Turns the chat screen's list of ChatListItem values into Epoxy models, at most one per item and
 * in list order. Each branch of the when picks a model class and an id. Epoxy tells items apart by
 * these ids when the list is rebuilt, so the ids come from message ids where there are any, and
 * otherwise from hash codes, time stamps or fixed strings. The click delegate given to the
 * constructor reaches only the safety banner and the two reservation card models.
 */
package com.gardarel.chat.dialog

import app.chat.callbacks.ChatClickDelegate
import app.chat.callbacks.SafetyBannerModel

import com.airbnb.epoxy.TypedEpoxyController

class ChatDialogController(private val chatDialogFragment: ChatClickDelegate) :
    TypedEpoxyController<List<ChatListItem>>() {
    /**
     * A null list builds no models, and any item type not matched below falls into the empty else
     * branch and is not drawn.
     */
    override fun buildModels(data: List<ChatListItem>?) {
        data?.forEach {
            when(it) {
                ChatListItem.EmptyItem -> {
                    // The fixed id "safety" means that two EmptyItem entries in one list would
                    // share an id, so one banner per list is expected.
                    SafetyBannerModel(
                        chatDialogFragment
                    ).id("safety").addTo(this)
                }
                is ChatListItem.MessageItem.MyUserMessage -> {
                    MyUserMessageModel(it).id(it.id).addTo(this)
                }
                is ChatListItem.ReadReceiptItem -> {
                    // This also uses a fixed id, so the list should hold only one delivery status
                    // row.
                    ReadReceiptEpoxyModel(it).id("deliveryStatus").addTo(this)
                }
                is ChatListItem.MessageItem.MyUserPhotoMessage -> {
                    MyUserPhotoMessageModel(it).id(it.id).addTo(this)
                }
                is ChatListItem.MessageItem.OtherUserPhotoMessage -> {
                    OtherUserPhotoMessageEpoxyModel(it).id(it.id).addTo(this)
                }
                is ChatListItem.MessageItem.OtherUserMessage -> {
                    OtherUserMessageModel(it).id(it.id).addTo(this)
                }
                is ChatListItem.MessageItem.MyListingCardMessage -> {
                    // Here the id comes from the item's hashCode, so two items with equal hash
                    // codes get the same id.
                    MyListingCardEpoxyModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.OtherListingCardMessage -> {
                    OtherListingCardModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.DateHeader -> {
                    DateHeaderEpoxyModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.ReservationCardItem.ActiveOrPendingCard -> {
                    ReservationCardModel(it, chatDialogFragment).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.MyYetToUploadImageMessage -> {
                    // A message that is still uploading has no server id yet, so it is keyed by
                    // its temporary bitmap's hashCode.
                    YetToUploadPhotoModel(it).id(it.tempBitmap.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.MyFailedListingCardMessage -> {
                    MyFailedListingCardEpoxyModel(it).id(it.hashCode().toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.SentMessage -> {
                    // Sent messages take their ids from tempId and failed ones from their time stamp, not from a message id.
                    MyUserMessageModel(it).id(it.tempId.toLong()).addTo(this)
                }
                is ChatListItem.MessageItem.FailedMessage -> {
                    SendingMessageModel(it).id(it.timeStamp).addTo(this)
                }
                is ChatListItem.ReservationCardItem.BasicReservationCard -> {
                    ReservationEpoxyModel(it, chatDialogFragment).id(it.listingId).addTo(this)
                }
                is ChatListItem.MessageItem.ReviewRequestCardItem -> {
                    // Adding the content hash to the prefix lets several review requests with
                    // different content each get their own id.
                    ReviewRequestMessageEpoxyModel(it).id("reviewRequest${it.myMessageContent.hashCode()}").addTo(this)
                }
                is ChatListItem.MessageItem.ReceivedInquiryMessage -> {
                    // The prefixes keep received and sent inquiries apart: messageId 42 gives
                    // "inquiry:42" here and "sentInquiry:42" below.
                    ReceivedInquiryEpoxyModel(it).id("inquiry:" + it.messageId).addTo(this)
                }
                is ChatListItem.MessageItem.SentInquiryMessage -> {
                    SentInquiryEpoxyModel(it).id("sentInquiry:"+it.messageId).addTo(this)
                }
                else -> {}
            }
        }
    }
}
