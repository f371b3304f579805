/*
 * Reads and writes EarningSummaryFooterData as a JSON object of six optional string keys, using
 * one shared Moshi string adapter for every field. fromJson scans the object key by key and leaves
 * unknown keys out of the result, while toJson writes all six keys in declaration order.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EarningSummaryFooterDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<EarningSummaryFooterData>() {

  /**
   * The when branches in fromJson depend on this order: tag is 0 and subtitle is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag",
      "action_url", "action_label", "icon_url",
      "title", "subtitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "tag")

  /**
   * A missing key leaves its local null, an explicit JSON null also gives null, and a repeated key
   * overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): EarningSummaryFooterData {
    var tag: String? = null
    var actionUrl: String? = null
    var actionLabel: String? = null
    var iconUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tag = nullableStringAdapter.fromJson(reader)
        1 -> actionUrl = nullableStringAdapter.fromJson(reader)
        2 -> actionLabel = nullableStringAdapter.fromJson(reader)
        3 -> iconUrl = nullableStringAdapter.fromJson(reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> subtitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is still pending after selectName returns -1, so it is skipped with
          // its value; {"tag":"a","color":"red"} yields only tag a.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarningSummaryFooterData(
        tag = tag,
        actionUrl = actionUrl,
        actionLabel = actionLabel,
        iconUrl = iconUrl,
        title = title,
        subtitle = subtitle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EarningSummaryFooterData?): Unit {
    // Throws instead of writing a null object; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
   writer.beginObject()
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("action_url")
    nullableStringAdapter.toJson(writer, value_.actionUrl)
    writer.name("action_label")
    nullableStringAdapter.toJson(writer, value_.actionLabel)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(EarningSummaryFooterData)"
}
