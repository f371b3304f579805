/*
 * Reads and writes Branding as a JSON object with Moshi, handing the name to a String adapter and
 * the attributes to a nullable Branding.Attributes adapter. fromJson collects both fields while it
 * scans keys in any order, then builds Branding once the object closes. toJson always writes both
 * keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.DismissRequestHandler

internal class BrandingJsonAdapter(moshi: Moshi) : JsonAdapter<Branding>() {
  /**
   * Each name's index here is the case number that selectName returns in fromJson, so reordering
   * this list would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableAttributesAdapter: JsonAdapter<Branding.Attributes?> =
      moshi.adapter(Branding.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = StringTable.getString(30, "GeneratedJsonAdapter(Branding)")

  override fun fromJson(reader: JsonReader): Branding {
    var name: String? = null
    var attributes: Branding.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name throws here; a missing name throws later, after
        // endObject.
        0 -> name = stringAdapter.fromJson(reader) ?: throw DismissRequestHandler.unexpectedNull(
            "name", "name", reader)
        1 -> attributes = nullableAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than the two options, for example "color", are dropped together with their
          // values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Branding(
        name = name ?: throw DismissRequestHandler.missingProperty("name", "name", reader),
        attributes = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value_: Branding?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
