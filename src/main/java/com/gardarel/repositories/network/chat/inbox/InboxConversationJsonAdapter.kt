/*
 * Converts between JSON objects and InboxConversation values with Moshi, mapping snake_case keys
 * to constructor parameters. fromJson reads keys in any order into local variables and rejects the
 * non-null fields when they hold JSON null or never appear. It also tracks, in a bitmask, which
 * parameters with defaults were seen. When every such parameter is present it calls the plain
 * constructor; otherwise it calls by reflection the constructor that takes that mask, so the
 * declared defaults fill the gaps, and caches it. toJson writes all eight keys in a fixed order
 * through the same delegate adapters.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxConversationJsonAdapter(moshi: Moshi) : JsonAdapter<InboxConversation>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson; reordering one without the other sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation",
        "last_message_sent_at", "last_read_timestamp", "other_user", "preview",
        "reservation_info", "unread", "has_active_inquiry")

    private val conversationDataAdapter: JsonAdapter<ConversationData> =
        moshi.adapter(ConversationData::class.java, emptySet(), "conversationData")

    /**
     * Shared by last_message_sent_at and last_read_timestamp; both may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastMessageSentAt")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
        "otherUser")

    /**
     * Non-null String adapter for preview; the check in fromJson raises the error when the JSON
     * holds null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "preview")

    private val nullableReservationInfoAdapter: JsonAdapter<ReservationInfo?> =
        moshi.adapter(ReservationInfo::class.java, emptySet(), "reservationInfo")

    /**
     * Shared by unread and has_active_inquiry.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "unread")

    @Volatile
    private var constructorRef: Constructor<InboxConversation>? = null

    override fun fromJson(reader: JsonReader): InboxConversation {
        // One bit per constructor parameter, all set at the start. Reading a parameter that has a
        // default clears its bit, so a bit still set later means that parameter takes its declared
        // default. Only bits 5 (reservationInfo) and 7 (hasActiveInquiry) are ever cleared.
        var mask0 = -1
        var conversationData: ConversationData? = null
        var lastMessageSentAt: String? = null
        var lastReadTimestamp: String? = null
        var otherUser: User? = null
        var preview: String? = null
        var reservationInfo: ReservationInfo? = null
        var unread: Boolean? = null
        // The initial false only fills the argument slot when the key is absent; bit 7 then stays
        // set, so the defaults constructor ignores this value.
        var hasActiveInquiry: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversationData = conversationDataAdapter.fromJson(reader)
                    // A key present with JSON null throws unexpectedNull here, while a key that
                    // never appears throws missingProperty after the loop.
                    if (conversationData == null) {
                        throw Util.unexpectedNull("conversationData", "conversation",
                            reader)
                    }
                }
                // These two have no mask bit: when absent they simply stay null.
                1 -> lastMessageSentAt = nullableStringAdapter.fromJson(reader)
                2 -> lastReadTimestamp = nullableStringAdapter.fromJson(reader)
                3 -> {
                    otherUser = userAdapter.fromJson(reader)
                    if (otherUser == null) {
                        throw Util.unexpectedNull("otherUser", "other_user", reader)
                    }
                }
                4 -> {
                    preview = stringAdapter.fromJson(reader)
                    if (preview == null) {
                        throw Util.unexpectedNull("preview", "preview", reader)
                    }
                }
                5 -> {
                    reservationInfo = nullableReservationInfoAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the parameter's default.
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    unread = booleanAdapter.fromJson(reader)
                    if (unread == null) {
                        throw Util.unexpectedNull("unread", "unread", reader)
                    }
                }
                7 -> {
                    hasActiveInquiry = booleanAdapter.fromJson(reader)
                    if (hasActiveInquiry == null) {
                        throw Util.unexpectedNull("hasActiveInquiry", "has_active_inquiry",
                            reader)
                    }
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value, which keeps the reader on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff5f is -1 with bits 5 and 7 cleared, so this branch runs only when both
        // reservation_info and has_active_inquiry were read. For example, if only reservation_info
        // was read, the mask is 0xffffffdf and the reflective branch runs.
        if (mask0 == 0xffffff5f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
	        return InboxConversation(
                conversationData ?: throw Util.missingProperty("conversationData",
                    "conversation", reader),
                lastMessageSentAt,
                lastReadTimestamp,
                otherUser ?: throw Util.missingProperty("otherUser", "other_user", reader),
                preview ?: throw Util.missingProperty("preview", "preview", reader),
                reservationInfo,
                unread ?: throw Util.missingProperty("unread", "unread", reader),
                hasActiveInquiry as Boolean)
        } else {
            // Reflectively invoke the synthetic defaults constructor so the missing defaults are applied
            @Suppress("UNCHECKED_CAST")
	        val localConstructor = this.constructorRef ?:
                    InboxConversation::class.java.getDeclaredConstructor(
                        ConversationData::class.java,
                        String::class.java,
                        String::class.java,
                        User::class.java,
                        String::class.java,
                        ReservationInfo::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // The arguments are the eight declared parameters, then the mask and a null marker. A
            // missing required field still throws before the call.
            return localConstructor.newInstance(
                        conversationData ?: throw Util.missingProperty("conversationData",
                            "conversation", reader),
                        lastMessageSentAt,
                        lastReadTimestamp,
                        otherUser ?: throw Util.missingProperty("otherUser", "other_user", reader),
                        preview ?: throw Util.missingProperty("preview", "preview", reader),
                        reservationInfo,
                        unread ?: throw Util.missingProperty("unread", "unread", reader),
                        hasActiveInquiry,
                        mask0,
                        null
                    )
        }
    }

    /**
     * Every property is written, including those equal to their defaults; whether null-valued keys
     * appear in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: InboxConversation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversation")
        conversationDataAdapter.toJson(writer, value.conversationData)
        writer.name("last_message_sent_at")
        nullableStringAdapter.toJson(writer, value.lastMessageSentAt)
        writer.name("last_read_timestamp")
        nullableStringAdapter.toJson(writer, value.lastReadTimestamp)
        writer.name("other_user")
        userAdapter.toJson(writer, value.otherUser)
        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)
        writer.name("reservation_info")
        nullableReservationInfoAdapter.toJson(writer, value.reservationInfo)
        writer.name("unread")
        booleanAdapter.toJson(writer, value.unread)
        writer.name("has_active_inquiry")
        booleanAdapter.toJson(writer, value.hasActiveInquiry)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(InboxConversation): 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("InboxConversation").append(')')
        }
}
