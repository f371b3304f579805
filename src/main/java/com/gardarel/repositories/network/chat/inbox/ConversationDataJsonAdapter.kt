/*
 * Converts ConversationData to and from JSON by hand, using one options table for key lookup and
 * four adapters shared across fields of the same type. fromJson collects each field into a
 * nullable local, throws if a required field is null or missing, and tracks in a bitmask which
 * defaulted parameters were seen. When all defaulted keys were present it calls the primary
 * constructor. Otherwise it calls the synthetic defaults constructor by reflection and caches it
 * in constructorRef. toJson writes all thirteen keys in a fixed order.
 */
package com.gardarel.repositories.network.chat.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class ConversationDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationData>() {
  /**
   * Key order here defines the indexes selectName returns, so the when branches in fromJson must
   * follow the same order: created_at is 0 and updated_at is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "deleted", "id",
      "last_message_sent_at", "recipient_admin_title", "recipient_id", "recipient_read_at",
      "recipient_unread_message", "sender_admin_title", "sender_id", "sender_read_at",
      "sender_unread_message", "updated_at")

  /**
   * One adapter serves every non-null String field; the name passed is just the first field it was
   * requested for.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deleted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Serves all four nullable String fields, which may read a JSON null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recipientAdminTitle")

  @Volatile
  private var constructorRef: Constructor<ConversationData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ConversationData"})"

  override fun fromJson(reader: JsonReader): ConversationData {
    var createdAt1: String? = null
    var deleted1: Boolean? = null
    var id1: Int? = null
    var lastMessageSentAt1: String? = null
    var recipientAdminTitle1: String? = null
    var recipientId1: Int? = null
    var recipientReadAt1: String? = null
    var recipientUnreadMessage1: Boolean? = null
    var senderAdminTitle1: String? = null
    var senderId1: Int? = null
    var senderReadAt1: String? = null
    var senderUnreadMessage1: Boolean? = null
    var updatedAt1: String? = null
    // All 32 bits start set. The bit at each defaulted parameter's index is cleared when its key
    // appears, so a bit still set later tells the synthetic constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Required fields throw unexpectedNull on an explicit JSON null, while a missing key is only
      // caught after the loop by missingProperty.
      when (reader.selectName(options)) {
        0 -> createdAt1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        1 -> deleted1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
            "deleted", reader)
        2 -> id1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> lastMessageSentAt1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMessageSentAt",
            "last_message_sent_at", reader)
        // recipientAdminTitle has no default, so no mask bit is touched, and an absent key leaves
        // it null.
        4 -> recipientAdminTitle1 = nullableStringAdapter.fromJson(reader)
        5 -> recipientId1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientId",
            "recipient_id", reader)
        6 -> {
          recipientReadAt1 = nullableStringAdapter.fromJson(reader)
          // Clears bit 6 (0x40), matching recipientReadAt's position as the seventh constructor
          // parameter; this happens even when the JSON value is null.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> recipientUnreadMessage1 = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipientUnreadMessage", "recipient_unread_message", reader)
        8 -> {
          senderAdminTitle1 = nullableStringAdapter.fromJson(reader)
          // Clears bit 8 (0x100) for senderAdminTitle, the ninth parameter.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> senderId1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "sender_id", reader)
        10 -> {
          senderReadAt1 = nullableStringAdapter.fromJson(reader)
          // Clears bit 10 (0x400) for senderReadAt, the eleventh parameter.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> senderUnreadMessage1 = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("senderUnreadMessage", "sender_unread_message", reader)
        12 -> updatedAt1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffabf is -1 with bits 6, 8 and 10 cleared (0x540), which means all three defaulted keys
    // were seen. If sender_admin_title was missing, mask0 stays 0xfffffebf and control falls
    // through to the reflective path.
    if (mask0 == 0xfffffabf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConversationData(
          createdAt = createdAt1 ?: throw Util.missingProperty("createdAt", "created_at", reader),
              
          deleted = deleted1 ?: throw Util.missingProperty("deleted", "deleted", reader),
              
          id = id1 ?: throw Util.missingProperty("id", "id", reader),
              
          lastMessageSentAt = lastMessageSentAt1 ?:
              throw Util.missingProperty("lastMessageSentAt", "last_message_sent_at", reader),
              
          recipientAdminTitle = recipientAdminTitle1,
              
          recipientId = recipientId1 ?: throw Util.missingProperty("recipientId", "recipient_id",
              reader),
              
          recipientReadAt = recipientReadAt1,
              
          recipientUnreadMessage = recipientUnreadMessage1 ?:
              throw Util.missingProperty("recipientUnreadMessage", "recipient_unread_message",
              reader),
              
          senderAdminTitle = senderAdminTitle1,
              
          senderId = senderId1 ?: throw Util.missingProperty("senderId", "sender_id", reader),
              
          senderReadAt = senderReadAt1,
              
          senderUnreadMessage = senderUnreadMessage1 ?:
              throw Util.missingProperty("senderUnreadMessage", "sender_unread_message", reader),
              
          updatedAt = updatedAt1 ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
              )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ConversationData> = this.constructorRef ?:
        ConversationData::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        // Caches the looked-up constructor so that later calls skip getDeclaredConstructor.
        this.constructorRef = it
    }
    // Arguments follow the synthetic constructor's layout: the thirteen fields, then the mask,
    // then null for the DefaultConstructorMarker slot. For each mask bit still set, the
    // constructor replaces the passed value with the declared default. Required fields still throw
    // missingProperty on this path.
    return localConstructor.newInstance(
      createdAt1 ?: throw Util.missingProperty("createdAt", "created_at", reader),
      deleted1 ?: throw Util.missingProperty("deleted", "deleted", reader),
      id1 ?: throw Util.missingProperty("id", "id", reader),
      lastMessageSentAt1 ?: throw Util.missingProperty("lastMessageSentAt", "last_message_sent_at",
          reader),
      recipientAdminTitle1,
      recipientId1 ?: throw Util.missingProperty("recipientId", "recipient_id", reader),
      recipientReadAt1,
      recipientUnreadMessage1 ?: throw Util.missingProperty("recipientUnreadMessage",
          "recipient_unread_message", reader),
      senderAdminTitle1,
      senderId1 ?: throw Util.missingProperty("senderId", "sender_id", reader),
      senderReadAt1,
      senderUnreadMessage1 ?: throw Util.missingProperty("senderUnreadMessage",
          "sender_unread_message", reader),
      updatedAt1 ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
      mask0,
      null
    )
  }

  /**
   * Writes every property, nullable ones included, in declaration order under the same keys
   * fromJson reads, so this adapter can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: ConversationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("last_message_sent_at")
    stringAdapter.toJson(writer, value_.lastMessageSentAt)
    writer.name("recipient_admin_title")
    nullableStringAdapter.toJson(writer, value_.recipientAdminTitle)
    writer.name("recipient_id")
    intAdapter.toJson(writer, value_.recipientId)
    writer.name("recipient_read_at")
    nullableStringAdapter.toJson(writer, value_.recipientReadAt)
    writer.name("recipient_unread_message")
    booleanAdapter.toJson(writer, value_.recipientUnreadMessage)
    writer.name("sender_admin_title")
    nullableStringAdapter.toJson(writer, value_.senderAdminTitle)
    writer.name("sender_id")
    intAdapter.toJson(writer, value_.senderId)
    writer.name("sender_read_at")
    nullableStringAdapter.toJson(writer, value_.senderReadAt)
    writer.name("sender_unread_message")
    booleanAdapter.toJson(writer, value_.senderUnreadMessage)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
