/*
 * Reads and writes RichMessageUser as a JSON object by hand, mapping each JSON key to its property
 * through a fixed name table. Reading collects each field in a local, skips unknown keys, and
 * builds the object once the closing brace is read, so missing keys stay null. Writing emits the
 * five keys in a fixed order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichMessageUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RichMessageUser>() {
  /**
   * The order here sets the index selectName returns, so 0 is id and 4 is admin_title, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name",
      "profile_photo_url", "admin_title")

  /**
   * Uses the Int object type rather than the primitive so a JSON null can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  /**
   * One String adapter is shared by all four text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun fromJson(reader: JsonReader): RichMessageUser {
    var userId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePhotoUrl: String? = null
    var adminTitle: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The value -1 means the key is not in options, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> userId = nullableIntAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> profilePhotoUrl = nullableStringAdapter.fromJson(reader)
        4 -> adminTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RichMessageUser(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        profilePhotoUrl = profilePhotoUrl,
        adminTitle = adminTitle
    )
  }

  override fun toJson(writer: JsonWriter, value: RichMessageUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.userId)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("profile_photo_url")
    nullableStringAdapter.toJson(writer, value.profilePhotoUrl)
    writer.name("admin_title")
    nullableStringAdapter.toJson(writer, value.adminTitle)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RichMessageUser)"
}
