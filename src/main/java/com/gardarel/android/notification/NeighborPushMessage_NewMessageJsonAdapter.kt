/*
 * Moshi adapter that reads and writes NewMessage using thirteen snake_case keys. fromJson stores
 * each value in a nullable local. It then throws unexpectedNull when a required key holds JSON
 * null, and missingProperty after the object closes when a required key never appeared. Only
 * photo_url is optional. A bit mask records whether that key was read, and this picks either the
 * plain constructor or the reflective defaults constructor, which is cached in constructorRef
 * after its first lookup. toJson writes all thirteen keys in a fixed order.
 */
package com.gardarel.android.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NeighborPushMessage_NewMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<NeighborPushMessage.NewMessage>() {
  /**
   * Each key's position in this list is the branch number in fromJson's when, so adding or
   * reordering keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "recipient_id",
      "recipient_first_name", "recipient_last_name", "recipient_profile_photo_url", "sender_id",
      "sender_first_name", "sender_last_name", "conversation_id", "sender_profile_photo_url",
      "title", "body", "photo_url")

  /**
   * One Int adapter is shared by all four id fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "messageId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recipientFirstName")

  /**
   * Used only for photo_url, so a JSON null there is accepted instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "photoUrl")

  /**
   * Filled by the first fromJson call that lacks photo_url, and Volatile makes the stored
   * constructor visible to other threads. Two threads racing here may each look it up and store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<NeighborPushMessage.NewMessage>? = null

  public override fun fromJson(reader: JsonReader): NeighborPushMessage.NewMessage {
    var messageId: Int? = null
    var recipientId: Int? = null
    var recipientFirstName: String? = null
    var recipientLastName: String? = null
    var recipientProfilePhotoUrl: String? = null
    var senderId: Int? = null
    var senderFirstName: String? = null
    var senderLastName: String? = null
    var conversationId: Int? = null
    var senderProfilePhotoUrl: String? = null
    var title: String? = null
    var body: String? = null
    var photoUrl: String? = null
    // Each set bit means the constructor parameter at that position should take its default. It
    // starts as all ones (-1), and only bit 12 (0x1000, photoUrl's position) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields, a present-but-null value throws here, and an absent one throws
        // after endObject.
        0 -> messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "message_id", reader)
        1 -> recipientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientId",
            "recipient_id", reader)
        2 -> recipientFirstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientFirstName", "recipient_first_name", reader)
        3 -> recipientLastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientLastName", "recipient_last_name", reader)
        4 -> recipientProfilePhotoUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientProfilePhotoUrl", "recipient_profile_photo_url", reader)
        5 -> senderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "sender_id", reader)
        6 -> senderFirstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("senderFirstName", "sender_first_name", reader)
        7 -> senderLastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("senderLastName", "sender_last_name", reader)
        8 -> conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
            "conversation_id", reader)
        9 -> senderProfilePhotoUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("senderProfilePhotoUrl", "sender_profile_photo_url", reader)
        10 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        11 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        // Reading photo_url, even as JSON null, clears bit 12 so the value read is passed instead
        // of the default. For example, -1 and 0x1000.inv() gives 0x1000.inv(), so the direct path
        // is taken.
        12 -> {
          photoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when bit 12 was cleared. If photo_url never appeared, mask0 is still -1
    // and the reflective branch runs.
    if (mask0 == 0x1000.inv()) {
      // All parameters with defaults are assigned, invoke the constructor directly
      return NeighborPushMessage.NewMessage(
          messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
          recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient_id",
              reader),
          recipientFirstName = recipientFirstName ?: throw Util.missingProperty("recipientFirstName",
              "recipient_first_name", reader),
          recipientLastName = recipientLastName ?: throw Util.missingProperty("recipientLastName",
              "recipient_last_name", reader),
          recipientProfilePhotoUrl = recipientProfilePhotoUrl ?: throw
              Util.missingProperty("recipientProfilePhotoUrl", "recipient_profile_photo_url",
              reader),
          senderId = senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
          senderFirstName = senderFirstName ?: throw Util.missingProperty("senderFirstName",
              "sender_first_name", reader),
          senderLastName = senderLastName ?: throw Util.missingProperty("senderLastName",
              "sender_last_name", reader),
          conversationId = conversationId ?: throw Util.missingProperty("conversationId",
              "conversation_id", reader),
          senderProfilePhotoUrl = senderProfilePhotoUrl ?: throw
              Util.missingProperty("senderProfilePhotoUrl", "sender_profile_photo_url", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          body = body ?: throw Util.missingProperty("body", "body", reader),
          photoUrl = photoUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then copy in all values from the
      // reader
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NeighborPushMessage.NewMessage> =
          this.constructorRef ?: NeighborPushMessage.NewMessage::class.java.getDeclaredConstructor(
              Int::class.java, Int::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.java, String::class.java, String::class.java,
              Int::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Caches the looked-up constructor so that later calls skip
                  // getDeclaredConstructor. Its parameter types are the thirteen properties in
                  // declaration order, then the Int mask and the marker, so changing NewMessage's
                  // properties changes this signature.
                  this.constructorRef = it }
      // Arguments follow the lookup order: thirteen values, then mask0 (here -1, asking for
      // photoUrl's default), then null for the marker. Required fields that are absent still throw
      // missingProperty before the constructor is invoked.
      return localConstructor.newInstance(
          messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
          recipientId ?: throw Util.missingProperty("recipientId", "recipient_id", reader),
          recipientFirstName ?: throw Util.missingProperty("recipientFirstName",
              "recipient_first_name", reader),
          recipientLastName ?: throw Util.missingProperty("recipientLastName",
              "recipient_last_name", reader),
          recipientProfilePhotoUrl ?: throw
              Util.missingProperty("recipientProfilePhotoUrl", "recipient_profile_photo_url",
              reader),
          senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
          senderFirstName ?: throw Util.missingProperty("senderFirstName", "sender_first_name",
              reader),
          senderLastName ?: throw Util.missingProperty("senderLastName", "sender_last_name",
              reader),
          conversationId ?: throw Util.missingProperty("conversationId", "conversation_id",
              reader),
          senderProfilePhotoUrl ?: throw Util.missingProperty("senderProfilePhotoUrl",
              "sender_profile_photo_url", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          body ?: throw Util.missingProperty("body", "body", reader),
          photoUrl,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NeighborPushMessage.NewMessage?) {
    // A null object is rejected, and nullSafe is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order and with the same names as options, so output from here
    // can be read back by fromJson.
    writer.beginObject()
    writer.name("message_id")
    intAdapter.toJson(writer, value_.messageId)
    writer.name("recipient_id")
    intAdapter.toJson(writer, value_.recipientId)
    writer.name("recipient_first_name")
    stringAdapter.toJson(writer, value_.recipientFirstName)
    writer.name("recipient_last_name")
    stringAdapter.toJson(writer, value_.recipientLastName)
    writer.name("recipient_profile_photo_url")
    stringAdapter.toJson(writer, value_.recipientProfilePhotoUrl)
    writer.name("sender_id")
    intAdapter.toJson(writer, value_.senderId)
    writer.name("sender_first_name")
    stringAdapter.toJson(writer, value_.senderFirstName)
    writer.name("sender_last_name")
    stringAdapter.toJson(writer, value_.senderLastName)
    writer.name("conversation_id")
    intAdapter.toJson(writer, value_.conversationId)
    writer.name("sender_profile_photo_url")
    stringAdapter.toJson(writer, value_.senderProfilePhotoUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("photo_url")
    // photoUrl may be null, so it goes through the nullable adapter, which does not reject it.
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NeighborPushMessage.NewMessage)"
}
