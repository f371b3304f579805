/*
 * Converts ConversationUser to and from a JSON object with snake_case keys, using delegate
 * adapters built once from the given Moshi instance. fromJson stores each recognized value in a
 * local and records in a bitmask whether profile_photo_url appeared. The mask picks between the
 * plain constructor and a defaults constructor found by reflection, which is cached in
 * constructorRef across calls. An explicit JSON null or an absent key for a required field ends in
 * an error naming both the property and the key.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ConversationUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationUser>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must keep
   * this order: 0 is can_send_photos and 4 is profile_photo_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("can_send_photos", "first_name", "id", "last_name",
      "profile_photo_url")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "canSendPhotos")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "firstName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "profilePhotoUrl")

  @Volatile
  private var constructorRef: Constructor<ConversationUser>? = null

  override fun fromJson(reader: JsonReader): ConversationUser {
    var canSendPhotos: Boolean? = null
    var firstName: String? = null
    var id: Int? = null
    var lastName: String? = null
    var profilePhotoUrl: String? = null
    // Bits set mean the parameter should take its default. All bits start set, and only bit 4
    // (0x10, profilePhotoUrl, the fifth parameter) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key seen twice keeps its last value. An explicit null fails here at once, while an
          // absent key fails only after endObject.
          canSendPhotos = booleanAdapter.fromJson(reader)
          if (canSendPhotos == null) {
            throw unexpectedNull("canSendPhotos", "can_send_photos", reader)
          }
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw unexpectedNull("firstName", "first_name", reader)
          }
        }
        2 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw unexpectedNull("lastName", "last_name", reader)
          }
        }
        4 -> {
          // An explicit JSON null still counts as present, so null is passed rather than the
          // default.
          profilePhotoUrl = nullableStringAdapter.fromJson(reader)
          // Clear the default bit: profilePhotoUrl was present in the JSON
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if profile_photo_url is present, -1 and 0xffffffef gives 0xffffffef, so this branch
    // runs. If it is absent, the mask stays -1 and the reflective branch runs.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConversationUser(
          canSendPhotos = canSendPhotos ?: throw missingProperty("canSendPhotos",
              "can_send_photos", reader),
          firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
          id = id ?: throw missingProperty("id", "id", reader),
          lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
          profilePhotoUrl = profilePhotoUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConversationUser> = this.constructorRef ?:
          ConversationUser::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef =
              it }
      // The mask keeps bit 4 set, so the constructor ignores the null passed for profilePhotoUrl
      // and uses its default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          canSendPhotos ?: throw missingProperty("canSendPhotos", "can_send_photos", reader),
          firstName ?: throw missingProperty("firstName", "first_name", reader),
          id ?: throw missingProperty("id", "id", reader),
          lastName ?: throw missingProperty("lastName", "last_name", reader),
          profilePhotoUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversationUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_send_photos")
    booleanAdapter.toJson(writer, value_.canSendPhotos)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("profile_photo_url")
    nullableStringAdapter.toJson(writer, value_.profilePhotoUrl)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the built string, used as the initial capacity.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConversationUser").append(')') }
}
