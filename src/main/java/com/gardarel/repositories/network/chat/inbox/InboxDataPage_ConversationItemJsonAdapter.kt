/*
 * Converts inbox conversation items between JSON objects and InboxDataPage.ConversationItem using
 * Moshi, mapping snake_case keys to properties. fromJson matches each key against the options
 * table and stores each value in a local variable. When archivable and location were both present,
 * it calls the primary constructor. Otherwise it calls a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all nine keys through the same delegate adapters.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.android.notification.StringTable
import com.gardarel.repositories.network.bff.ConversationOrganizationInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.DismissRequestHandler

class InboxDataPage_ConversationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxDataPage.ConversationItem>() {
    /**
     * selectName returns a key's position in this list, or -1 for any other key, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversation_id", "last_message_sent_at", "other_user", "organization_info", "message_preview", "unread",
        "annotation", "archivable", "location"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "conversationId")

    /**
     * One shared adapter serves the three optional string keys: last_message_sent_at,
     * message_preview and annotation.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "lastMessageSentAt"
    )

    private val nullableConversationUserAdapter: JsonAdapter<InboxDataPage.ConversationItem.ConversationUser?> = moshi.adapter(
        InboxDataPage.ConversationItem.ConversationUser::class.java, emptySet(), "otherUser"
    )

    private val nullableConversationOrganizationInfoAdapter: JsonAdapter<ConversationOrganizationInfo?> = moshi.adapter(
        ConversationOrganizationInfo::class.java,
        emptySet<Annotation>(), "organizationInfo"
    )

    /**
     * Uses the boxed Boolean type so that unread can stay null, unlike archivable, which goes
     * through the primitive booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(), "unread"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isArchivable")

    private val nullableInboxLocationAdapter: JsonAdapter<InboxLocation?> = moshi.adapter(
        InboxLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<InboxDataPage.ConversationItem>? = null

    override fun toString(): String = StringTable.get(52, "GeneratedJsonAdapter(InboxDataPage.ConversationItem)")

    /**
     * The required conversation_id is checked only after endObject, so the whole object is
     * consumed before a missing-key error is thrown.
     */
    override fun fromJson(reader: JsonReader): InboxDataPage.ConversationItem {
        var conversationId: Int? = null
        var lastMessageSentAt: String? = null
        var otherUser: InboxDataPage.ConversationItem.ConversationUser? = null
        var organizationInfo: ConversationOrganizationInfo? = null
        var preview: String? = null
        var unread: Boolean? = null
        var annotation: String? = null
        // Starts as false only to have a value; when archivable is absent, bit 7 stays set and the
        // defaults constructor ignores this argument.
        var isArchivable: Boolean? = false
        // Bit mask for Kotlin's defaults constructor. Starting at -1 sets every bit, and a set bit
        // n makes the constructor use the default for parameter n. Only bit 7 (isArchivable) and
        // bit 8 (location) are ever cleared.
        var annotatedMarker = -1
        var location: InboxLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = intAdapter.fromJson(reader)
                    if (conversationId == null) {
                        throw DismissRequestHandler.unexpectedNull(
                            "conversationId",
                            "conversation_id",
                            reader
                        )
                    }
                }
                1 -> lastMessageSentAt = nullableStringAdapter.fromJson(reader)
                2 -> otherUser = nullableConversationUserAdapter.fromJson(reader)
                3 -> organizationInfo = nullableConversationOrganizationInfoAdapter.fromJson(reader)
                4 -> preview = nullableStringAdapter.fromJson(reader)
                5 -> unread = nullableBooleanAdapter.fromJson(reader)
                6 -> annotation = nullableStringAdapter.fromJson(reader)
                7 -> {
                    isArchivable = booleanAdapter.fromJson(reader)
                    if (isArchivable == null) {
                        throw DismissRequestHandler.unexpectedNull(
                            "isArchivable", "archivable", reader
                        )
                    }
                    // Clears bit 7 (0x80 = 128) because a non-null archivable was read, so the
                    // constructor must use it.
                    annotatedMarker = annotatedMarker and 0x00000080.inv()
                }
                8 -> {
                    location = nullableInboxLocationAdapter.fromJson(reader)
                    // Clears bit 8 (0x100 = 256) even for a JSON null, so an explicit null is
                    // passed through while an absent key keeps the default.
                    annotatedMarker = annotatedMarker and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // -385 is -1 - 128 - 256: both bits are cleared, so both keys were present. Repeated keys
        // only clear the same bits again.
        if (annotatedMarker == -385) {
            if (conversationId == null) {
                throw DismissRequestHandler.missingProperty("conversationId", "conversation_id", reader)
            }

            // The !! cannot fail here, because bit 7 is cleared only after a non-null read.
            return InboxDataPage.ConversationItem(
                conversationId,
                lastMessageSentAt,
                otherUser,
                organizationInfo,
                preview,
                unread,
                annotation,
                isArchivable!!,
                location
            )
        }

        // The lookup uses the nine property types followed by the int mask and the marker type
        // that Kotlin adds for default arguments. Example: JSON with archivable but no location
        // leaves the mask at -129, so bit 8 stays set and location takes its declared default.
        val localConstructor = constructorRef
        ?: InboxDataPage.ConversationItem::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java,
            InboxDataPage.ConversationItem.ConversationUser::class.java, ConversationOrganizationInfo::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
            InboxLocation::class.java,
            Int::class.javaPrimitiveType, DismissRequestHandler.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        if (conversationId == null) {
            throw DismissRequestHandler.missingProperty("conversationId", "conversation_id", reader)
        }

        // The trailing null fills the marker parameter; annotatedMarker decides which preceding
        // arguments are replaced by defaults.
        return localConstructor.newInstance(
            conversationId,
            lastMessageSentAt,
            otherUser,
            organizationInfo,
            preview,
            unread,
            annotation,
            isArchivable,
            location,
            annotatedMarker,
            null
        )
    }

    /**
     * Writes every key, in options order, whatever the values are; each delegate adapter decides
     * how a null is written.
     */
    override fun toJson(writer: JsonWriter, value_: InboxDataPage.ConversationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        intAdapter.toJson(writer, value_.conversationId)

        writer.name("last_message_sent_at")
        nullableStringAdapter.toJson(writer, value_.lastMessageSentAt)

        writer.name("other_user")
        nullableConversationUserAdapter.toJson(writer, value_.otherUser)

        writer.name("organization_info")
        nullableConversationOrganizationInfoAdapter.toJson(writer, value_.organizationInfo)

        writer.name("message_preview")
        nullableStringAdapter.toJson(writer, value_.preview)

        writer.name("unread")
        nullableBooleanAdapter.toJson(writer, value_.unread)

        writer.name("annotation")
        nullableStringAdapter.toJson(writer, value_.annotation)

        writer.name("archivable")
        booleanAdapter.toJson(writer, value_.isArchivable)

        writer.name("location")
        nullableInboxLocationAdapter.toJson(writer, value_.location)

        writer.endObject()
    }
}
