/*
 * Converts EarningSummaryCardData to and from a JSON object with Moshi. Reading walks the object
 * once, matches each key against options by index and hands its value to the delegate adapter for
 * that property's type, skipping keys it does not know. Writing emits the same seven keys in a
 * fixed order, so a written card reads back to the same properties. The delegate adapters are
 * fetched from the Moshi instance once, at construction, and serve both directions.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EarningSummaryCardDataJsonAdapter(moshi: Moshi) : JsonAdapter<EarningSummaryCardData>() {

  /**
   * The when in fromJson switches on these indexes (analytics_properties is 0, infographic is 6),
   * so inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analytics_properties",
      "title", "shareable", "earnings_label",
      "subtitle", "subtitle_icon_url", "infographic")

  /**
   * Map values go through Moshi's untyped adapter, so JSON numbers arrive as Double and nested
   * objects as maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Any::class.java), emptySet(), "analyticsProperties")

  /**
   * This one adapter serves title, earnings_label, subtitle and subtitle_icon_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableEarningSummarySharableCardDataAdapter:
      JsonAdapter<EarningSummarySharableCardData?> =
      moshi.adapter<EarningSummarySharableCardData?>(EarningSummarySharableCardData::class.java,
      emptySet(), "shareableCardData")

  private val nullableEarningSummaryInfographicAdapter:
      JsonAdapter<EarningSummaryInfographic?> =
      moshi.adapter<EarningSummaryInfographic?>(EarningSummaryInfographic::class.java, emptySet(),
      "infographic")

  /**
   * Each local stays null unless its key appears, so a missing key gives a null property, and a
   * repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): EarningSummaryCardData {
    var analyticsProperties: Map<String, Any>? = null
    var title: String? = null
    var shareableCardData: EarningSummarySharableCardData? = null
    var earningsLabel: String? = null
    var subtitle: String? = null
    var subtitleIconUrl: String? = null
    var infographic: EarningSummaryInfographic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> analyticsProperties = nullableMapOfStringAnyAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> shareableCardData = nullableEarningSummarySharableCardDataAdapter.fromJson(reader)
        3 -> earningsLabel = nullableStringAdapter.fromJson(reader)
        4 -> subtitle = nullableStringAdapter.fromJson(reader)
        5 -> subtitleIconUrl = nullableStringAdapter.fromJson(reader)
        6 -> infographic = nullableEarningSummaryInfographicAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both name and value are
          // skipped; {"title":"Week","x":[1]} sets title and drops x.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarningSummaryCardData(
        analyticsProperties = analyticsProperties,
        title = title,
        shareableCardData = shareableCardData,
        earningsLabel = earningsLabel,
        subtitle = subtitle,
        subtitleIconUrl = subtitleIconUrl,
        infographic = infographic
    )
  }

  /**
   * Null is rejected rather than written; wrap this adapter with nullSafe() to allow it.
   */
  public override fun toJson(writer: JsonWriter, value_: EarningSummaryCardData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
   writer.beginObject()
    writer.name("analytics_properties")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.analyticsProperties)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("shareable")
    nullableEarningSummarySharableCardDataAdapter.toJson(writer, value_.shareableCardData)
    writer.name("earnings_label")
    nullableStringAdapter.toJson(writer, value_.earningsLabel)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("subtitle_icon_url")
    nullableStringAdapter.toJson(writer, value_.subtitleIconUrl)
    writer.name("infographic")
    nullableEarningSummaryInfographicAdapter.toJson(writer, value_.infographic)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(EarningSummaryCardData)"
}
