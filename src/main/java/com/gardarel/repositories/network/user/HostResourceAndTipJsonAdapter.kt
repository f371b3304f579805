/*
 * Moshi adapter for HostResourceAndTip. Because all four fields are nullable, fromJson never
 * throws for absent or null keys: each recognised key is read with one shared nullable String
 * adapter, unknown keys are skipped, and anything not seen stays null. toJson writes all four keys
 * every time, so an absent field comes back out as an explicit JSON null.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostResourceAndTipJsonAdapter(moshi: Moshi) : JsonAdapter<HostResourceAndTip>() {
  /**
   * selectName's indexes 0 to 3 follow this order: heading, subheading, image_src, link.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("heading", "subheading", "image_src", "link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "heading")

  override fun fromJson(reader: JsonReader): HostResourceAndTip {
    var heading: String? = null
    var subheading: String? = null
    var imageSrc: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          heading = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          subheading = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          imageSrc = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          link = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"link":"x","extra":[1]} yields a value with only link set, and the extra array
    // is skipped whole by skipValue.
    return HostResourceAndTip(
        heading = heading,
        subheading = subheading,
        imageSrc = imageSrc,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value: HostResourceAndTip?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("subheading")
    nullableStringAdapter.toJson(writer, value.subheading)
    writer.name("image_src")
    nullableStringAdapter.toJson(writer, value.imageSrc)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  /**
   * 40 is the exact length of GeneratedJsonAdapter(HostResourceAndTip).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HostResourceAndTip").append(')') }
}
