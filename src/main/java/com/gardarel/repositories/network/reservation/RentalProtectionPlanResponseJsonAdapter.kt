/*
 * Converts RentalProtectionPlanResponse to and from JSON with three required keys: policy_id and
 * upgrade_deadline as strings and quotes as an array. The strings share one adapter. The array
 * goes through a List<ProtectionPlanQuote> adapter obtained from Moshi, which handles each quote
 * element. fromJson fills locals in any key order and builds the object only after the closing
 * brace.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RentalProtectionPlanResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentalProtectionPlanResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "policy_id",
      "upgrade_deadline",
      "quotes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "policyId")

  /**
   * Built from a parameterized List type so that Moshi resolves an adapter for the element type
   * ProtectionPlanQuote; how each element is read is up to that adapter.
   */
  private val listOfProtectionPlanQuoteAdapter: JsonAdapter<List<ProtectionPlanQuote>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProtectionPlanQuote::class.java), emptySet(),
      "quotes")

  override fun fromJson(reader: JsonReader): RentalProtectionPlanResponse {
    reader.beginObject()
    var policyId: String? = null
    var upgradeDeadlineString: String? =
        null
    var quotes: List<ProtectionPlanQuote>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyId",
              "policy_id", reader)
        }
        1 -> {
          // The deadline is kept as text exactly as received; nothing here parses it or checks its
          // format.
          upgradeDeadlineString = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upgradeDeadlineString", "upgrade_deadline", reader)
        }
        2 -> {
          // An empty array gives an empty list and is accepted, while "quotes": null throws here.
          quotes = listOfProtectionPlanQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "quotes", "quotes", reader)
        }
      }
    }
    reader.endObject()
    return RentalProtectionPlanResponse(
        policyId = policyId ?: throw Util.missingProperty("policyId", "policy_id",
            reader),
        upgradeDeadlineString = upgradeDeadlineString
            ?: throw Util.missingProperty("upgradeDeadlineString", "upgrade_deadline", reader),
        quotes = quotes ?: throw Util.missingProperty("quotes", "quotes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RentalProtectionPlanResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("policy_id")
    stringAdapter.toJson(writer, value.policyId)
    writer.name("upgrade_deadline")
    stringAdapter.toJson(writer, value.upgradeDeadlineString)
    writer.name("quotes")
    // The list is written through the same list adapter, so the array shape matches what fromJson
    // accepts.
    listOfProtectionPlanQuoteAdapter.toJson(writer, value.quotes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RentalProtectionPlanResponse)"
}
