/*
 * Converts Conversation to and from JSON with Moshi. fromJson reads each property into a nullable
 * local through a few shared delegate adapters. It records in a bit mask which defaulted
 * properties were present. It then builds the object with the ordinary constructor, or, when a
 * defaulted property was absent, with the synthetic defaults constructor found by reflection and
 * cached in constructorRef. toJson writes every property under its JSON name.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Conversation>() {
  /**
   * selectName returns the position of the matched key in this list, or -1 for an unknown key, so
   * the order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sender_id", "recipient_id",
      "deleted", "created_at", "updated_at", "sender_unread_message", "recipient_unread_message",
      "users", "messages", "sender_read_at", "recipient_read_at", "sender_admin_title",
      "recipient_admin_title")

  /**
   * Shared by id, senderId and recipientId; likewise booleanAdapter serves all three Boolean
   * properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "deleted")

  /**
   * Obtained with the same call as nullableStringAdapter but typed non-null; fromJson itself
   * rejects a JSON null for createdAt and updatedAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * Int::class.javaObjectType requests List<Integer>, since a list element cannot be a primitive
   * int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "users")

  private val listOfNetworkMessageAdapter: JsonAdapter<List<NetworkMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkMessage::class.java),
      emptySet(), "networkMessages")

  /**
   * Serves all four optional strings; a JSON null is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "senderReadAt")

  @Volatile
  private var constructorRef: Constructor<Conversation>? = null

  /**
   * Capacity 34 is exactly the length of GeneratedJsonAdapter(Conversation).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Conversation").append(')') }

  override fun fromJson(reader: JsonReader): Conversation {
    var id: Int? = null
    var senderId: Int? = null
    var recipientId: Int? = null
    var deleted: Boolean? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var senderUnreadMessage: Boolean? = null
    var recipientUnreadMessage: Boolean? = null
    var users: List<Int>? = null
    var networkMessages: List<NetworkMessage>? = null
    var senderReadAt: String? = null
    var recipientReadAt: String? = null
    var senderAdminTitle: String? = null
    var recipientAdminTitle: String? = null
    // Bit n stands for constructor parameter n; -1 starts with every bit set, and a bit is cleared
    // only when its defaulted property is read, e.g. reading users (index 8) clears 0x100.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a non-null property throws at once via unexpectedNull; a
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> senderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "sender_id", reader)
        2 -> recipientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientId",
            "recipient_id", reader)
        3 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
            "deleted", reader)
        4 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        5 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        6 -> senderUnreadMessage = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("senderUnreadMessage", "sender_unread_message", reader)
        7 -> recipientUnreadMessage = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipientUnreadMessage", "recipient_unread_message", reader)
        8 -> {
          users = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users",
               reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> networkMessages = listOfNetworkMessageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("networkMessages", "messages", reader)
        10 -> {
          // A null here is accepted, and the bit is still cleared because the key was present.
          senderReadAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          recipientReadAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          senderAdminTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          recipientAdminTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key for hasNext and
          // selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc2ff is -1 with bits 8, 10, 11, 12 and 13 cleared, so this holds only when users and
    // all four optional strings appeared; then users is non-null and no default is needed. Any
    // required property still absent throws missingProperty, and the first one in argument order
    // is the one reported.
    if (mask0 == 0xffffc2ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Conversation(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          senderId = senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
          recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient_id",
              reader),
          deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          senderUnreadMessage = senderUnreadMessage ?: throw
              Util.missingProperty("senderUnreadMessage", "sender_unread_message", reader),
          recipientUnreadMessage = recipientUnreadMessage ?: throw
              Util.missingProperty("recipientUnreadMessage", "recipient_unread_message", reader),
          users = users as List<Int>,
          networkMessages = networkMessages ?: throw Util.missingProperty("networkMessages",
              "messages", reader),
          senderReadAt = senderReadAt,
          recipientReadAt = recipientReadAt,
          senderAdminTitle = senderAdminTitle,
          recipientAdminTitle = recipientAdminTitle
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Conversation::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
            Int::class.java, Boolean::class.java, String::class.java, String::class.java,
            Boolean::class.java, Boolean::class.java, List::class.java, List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes the mask so the synthetic constructor substitutes defaults for parameters whose bits
    // are still set; e.g. JSON without users or sender_read_at leaves bits 8 and 10 set, giving an
    // empty users list and a null senderReadAt. The trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
        recipientId ?: throw Util.missingProperty("recipientId", "recipient_id", reader),
        deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        senderUnreadMessage ?: throw Util.missingProperty("senderUnreadMessage",
            "sender_unread_message", reader),
        recipientUnreadMessage ?: throw Util.missingProperty("recipientUnreadMessage",
            "recipient_unread_message", reader),
        users,
        networkMessages ?: throw Util.missingProperty("networkMessages", "messages", reader),
        senderReadAt,
        recipientReadAt,
        senderAdminTitle,
        recipientAdminTitle,
        mask0,
        null
    )
  }

  /**
   * Writes all fourteen properties in declaration order; for the optional strings, whether a null
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Conversation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("sender_id")
    intAdapter.toJson(writer, value.senderId)
    writer.name("recipient_id")
    intAdapter.toJson(writer, value.recipientId)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("sender_unread_message")
    booleanAdapter.toJson(writer, value.senderUnreadMessage)
    writer.name("recipient_unread_message")
    booleanAdapter.toJson(writer, value.recipientUnreadMessage)
    writer.name("users")
    listOfIntAdapter.toJson(writer, value.users)
    writer.name("messages")
    listOfNetworkMessageAdapter.toJson(writer, value.networkMessages)
    writer.name("sender_read_at")
    nullableStringAdapter.toJson(writer, value.senderReadAt)
    writer.name("recipient_read_at")
    nullableStringAdapter.toJson(writer, value.recipientReadAt)
    writer.name("sender_admin_title")
    nullableStringAdapter.toJson(writer, value.senderAdminTitle)
    writer.name("recipient_admin_title")
    nullableStringAdapter.toJson(writer, value.recipientAdminTitle)
    writer.endObject()
  }
}
