/*
 * Converts NetworkMessageMetadata to and from JSON for Moshi, and NetworkMessage.metadata reaches
 * it through Moshi's adapter lookup to parse its metadata string. Every field is optional: an
 * absent key and a JSON null both leave the value null, so an empty object yields metadata with
 * all four fields null. Unknown keys are skipped, and toJson writes the four keys in one fixed
 * order.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantExplicitType")
public class NetworkMessageMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMessageMetadata>() {
  /**
   * The positions in this list are the branch numbers 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "storage_type", "inquiry_photo",
      "ignored_by_host")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "duration")

  /**
   * Uses the boxed Boolean type, so a JSON null is kept as null instead of being rejected as it
   * would be for a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ignoredByHost")

  public override fun fromJson(reader: JsonReader): NetworkMessageMetadata {
    var duration: String? = null
    var storageType: String? = null
    var inquiryPhoto: String? = null
    var ignoredByHost: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> duration = nullableStringAdapter.fromJson(reader)
        1 -> storageType = nullableStringAdapter.fromJson(reader)
        2 -> inquiryPhoto = nullableStringAdapter.fromJson(reader)
        // A value that is not a boolean, such as the string "true", makes this read throw, and
        // NetworkMessage.metadata turns that into a null metadata.
        3 -> ignoredByHost = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NetworkMessageMetadata(
        duration = duration,
        storageType = storageType,
        inquiryPhoto = inquiryPhoto,
        ignoredByHost = ignoredByHost
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMessageMetadata?) {
    // Only non-null metadata is written; wrap the adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value.duration)
    writer.name("storage_type")
    nullableStringAdapter.toJson(writer, value.storageType)
    writer.name("inquiry_photo")
    nullableStringAdapter.toJson(writer, value.inquiryPhoto)
    writer.name("ignored_by_host")
    nullableBooleanAdapter.toJson(writer, value.ignoredByHost)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkMessageMetadata)"
}
