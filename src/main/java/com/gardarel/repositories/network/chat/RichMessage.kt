/*
 * Holds one chat message that Moshi parses from snake_case JSON, with the raw message_type string
 * and a nullable payload field for each of several kinds. Two lazy properties derive a DateTime
 * from the seconds timestamp and an enum from the raw type string.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Keep stops the shrinker from removing or renaming this class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RichMessage(
    @Json(name = "idempotency_key") val idempotencyKey: String = "",
    @Json(name = "conversation_id") val conversationId: Int? = null,
    @Json(name = "client_reference_id") val clientReferenceId: String? = null,
    @Json(name = "message_type") val mMessageType: String? = null,
    @Json(name = "order_timestamp") val orderTimestampSec: Double? = null,
    @Json(name = "sender_id") val senderId: Int? = null,
    @Json(name = "show_sent_at") val showSentAt: Boolean? = null,
    @Json(name = "automated") val automated: Boolean? = null,
    @Json(name = "show_disintermediation_warning") val showDisintermediationWarning: Boolean? = null,
    @Json(name = "text") val richTextMessageData: RichTextMessage? = null,
    @Json(name = "photo") val richPhotoMessageData: RichPhotoMessage? = null,
    @Json(name = "listing_inquiry") val richListingInquiryMessageData: RichListingInquiryMessage? = null,
    @Json(name = "system") val richSystemMessageData: RichSystemMessage? = null,
    @Json(name = "timestamp") val richTimestampMessageData: RichTimeStampMessage? = null,
    @Json(name = "review") val richReviewMessageData: RichReviewMessage? = null,
    @Json(name = "read_receipt") val readReceiptData: ReadReceiptData? = null,
    @Json(name = "metadata") val metadata: RichMessageMetadata? = null,
    @Json(name = "message_id") val messageId: Int? = null
) {

    /**
     * Seconds become epoch milliseconds, e.g. 1.5 gives 1500.0 and then 1500L; toLong drops
     * sub-millisecond fractions, and a missing timestamp yields null.
     */
    val time by lazy {
        orderTimestampSec?.times(1000L)?.let { timeMs -> DateTime(timeMs.toLong()) }
    }

    /**
     * Null both when the raw type is absent and when it matches no enum key.
     */
    val messageType by lazy {
        if (mMessageType == null) {
            null
        } else {
            MessageType.entries.find {
                it.key == mMessageType
            }
        }
    }


    /**
     * Most keys match a payload field's JSON name, but "reservation" has no payload field in
     * RichMessage.
     */
    enum class MessageType(val key: String) {
        TEXT_MESSAGE("text"),
        PHOTO_MESSAGE("photo"),
        TIMESTAMP_MESSAGE("timestamp"),
        SYSTEM_MESSAGE("system"),
        LISTING_INQUIRY_MESSAGE("listing_inquiry"),
        REVIEW_MESSAGE("review"),
        RESERVATION_MESSAGE("reservation"),
        READ_RECEIPT_MESSAGE("read_receipt"),
    }
}
