/*
 * Models a chat message staged on the client, holding its timestamp in seconds, a client reference
 * id, a type key string, an optional payload and a delivery state. All fields are read-only, so a
 * new state is set by building a new instance, as the companion copy does. Equality, hashing and
 * the string form are written by hand over those five values and leave out the two lazy fields.
 */
package com.gardarel.chat.conversation.home.messages.data

import conversation.AccountMgmtViewModel
import conversation.ViewModelDismissAction

class StagedMessageInfo(
    val timestampSec: Double,
    val clientReferenceId: String,
    val mTypeKey: String,
    val content: MessagePayload?,
    val status: DeliveryState
) {
    /**
     * New messages start in SentState, so callers pass only the time, reference id, type key and
     * payload.
     */
    constructor(
        timestampSec: Double,
        clientReferenceId: String,
        mTypeKey: String,
        content: MessagePayload?
    ) : this(
        timestampSec = timestampSec,
        clientReferenceId = clientReferenceId,
        mTypeKey = mTypeKey,
        content = content,
        status = DeliveryState.SentState
    )


    companion object {
        // timestampSec defaults to the source's value, so copy(info, status =
        // DeliveryState.ReadyState) changes only the state. status has no default and must always
        // be passed.
        fun copy(
            info: StagedMessageInfo,
            timestampSec: Double = info.timestampSec,
            status: DeliveryState,
        ) = StagedMessageInfo(timestampSec, info.clientReferenceId, info.mTypeKey, info.content, status)
    }

    /**
     * Each entry pairs a constant with a string key, for example STAGED_PLAIN_TEXT_MESSAGE with
     * stagedPlainTextMessage.
     */
    enum class StageMessageType(val key: String) {
        STAGED_PLAIN_TEXT_MESSAGE("stagedPlainTextMessage"),
        STAGED_LISTING_URL_AS_TEXT_MESSAGE("stagedListingUrlAsTextMessage"),
        STAGED_VARIATION_URL_AS_TEXT_MESSAGE("stagedVariationUrlAsTextMessage"),
        STAGED_PHOTO_ATTACHMENT_MESSAGE("stagedPhotoAttachmentMessage"),
        STAGED_LISTING_ATTACHMENT_MESSAGE("stagedListingAttachmentMessage");
    }

    /**
     * All variants are data classes, so two payloads with equal fields compare equal in equals
     * below.
     */
    sealed class MessagePayload {
        data class ListingUrlAsText(
            val listingId: Int,
            val url: String,
        ) : MessagePayload()

        data class VariationUrlAsText(
            val variationId: Int,
            val url: String,
        ) : MessagePayload()

        data class PhotoMessageAttachment(
            val filePath: String,
        ) : MessagePayload()

        data class PlainTextMessage(
            val text: String,
        ) : MessagePayload()

        data class ListingMessageAttachment(
            val listingId: Int,
            val title: String,
            val price: String,
            val address: String?,
            val cityState: String,
            val listingPhotoUrl: String?,
            val smartPriceEnabled: Boolean,
            val isHost: Boolean,
            val listingUrl: String,
        ) : MessagePayload()
    }

    /**
     * SentState and ReadyState are single objects compared by identity, while Posted and Failed
     * compare by their key or error text.
     */
    sealed class DeliveryState {
        object SentState : DeliveryState()
        object ReadyState : DeliveryState()
        data class Posted(val idempotencyKey: String) : DeliveryState()
        data class Failed(val error: String) : DeliveryState()
    }

    // Values derived from this message, computed on first access
    val dismissActionLazy = lazy(ViewModelDismissAction(this, 0))
    val accountMgmtLazy = lazy(AccountMgmtViewModel(this, 0))

    /**
     * Compares only the five constructor values, so the lazy fields never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StagedMessageInfo) return false

        // compareTo is used rather than != so that timestamp equality follows the same ordering on
        // the double that its hashCode reflects.
        if (this.timestampSec.compareTo(other.timestampSec) != 0) return false
        if (this.clientReferenceId != other.clientReferenceId) return false
        if (this.mTypeKey != other.mTypeKey) return false
        if (this.content != other.content) return false
        if (this.status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestampSec.hashCode()
        result = 31 * result + clientReferenceId.hashCode()
        result = 31 * result + mTypeKey.hashCode()
        // A null payload adds 0 here, which matches equals treating two null payloads as equal.
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        // postedMessageIdempotentKey is always null and contributes only the multiplier
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // Prints the five values and then a fixed postedMessageIdempotentKey=null text, and the
        // lazy fields are not printed.
        return "StagedMessageInfo(timestampSec=$timestampSec, clientReferenceId=$clientReferenceId, mTypeKey=$mTypeKey, content=$content, status=$status, postedMessageIdempotentKey=null)"
    }
}
