/*
 * Reads and writes HostEarningData as a JSON object with three keys. Each key's value goes to a
 * nullable adapter taken from the Moshi instance once, at construction. Reading matches names
 * against a prebuilt options table. Writing emits all three keys in a fixed order.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.models.EarningsGraphData
import com.gardarel.models.FutureEarnings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostEarningDataJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<HostEarningData>() {
  /**
   * The order here fixes the indices selectName returns, and 0, 1 and 2 map to the when branches
   * below, so reordering one without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("earnings_card",
      "future_earnings", "earnings_graph")

  private val nullableEarningSummaryAdapter: JsonAdapter<EarningSummary?> =
      moshi.adapter(EarningSummary::class.java, emptySet(), "earningSummary")

  private val nullableFutureEarningsAdapter: JsonAdapter<FutureEarnings?> =
      moshi.adapter(FutureEarnings::class.java, emptySet(), "futureEarnings")

  private val nullableEarningsGraphDataAdapter: JsonAdapter<EarningsGraphData?> =
      moshi.adapter(EarningsGraphData::class.java, emptySet(), "earningsGraph")

  override fun toString(): String = "GeneratedJsonAdapter(${"HostEarningData"})"

  override fun fromJson(reader: JsonReader): HostEarningData {
    var earningSummary: EarningSummary? = null
    var futureEarnings: FutureEarnings? = null
    var earningsGraph: EarningsGraphData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> earningSummary = nullableEarningSummaryAdapter.fromJson(reader)
        1 -> futureEarnings = nullableFutureEarningsAdapter.fromJson(reader)
        2 -> earningsGraph = nullableEarningsGraphDataAdapter.fromJson(reader)
        -1 -> {
          // Index -1 means the name matched no option, so the name and its whole value, nested or
          // not, are skipped and unknown keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its field null, and a key repeated in the input keeps
    // only its last value.
    return HostEarningData(
        earningSummary = earningSummary, futureEarnings = futureEarnings,
        earningsGraph = earningsGraph)
  }

  override fun toJson(writer: JsonWriter, value: HostEarningData?) {
    // A null top-level value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("earnings_card")
    nullableEarningSummaryAdapter.toJson(writer, value.earningSummary)
    writer.name("future_earnings")
    nullableFutureEarningsAdapter.toJson(writer, value.futureEarnings)
    writer.name("earnings_graph")
    nullableEarningsGraphDataAdapter.toJson(writer, value.earningsGraph)
    writer.endObject()
  }
}
