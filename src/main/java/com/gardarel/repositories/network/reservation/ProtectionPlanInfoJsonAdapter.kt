/*
 * Maps ProtectionPlanInfo to and from JSON, translating the keys policy_id and subscribed_quote_id
 * to the properties policyId and quoteId. Both values go through one String adapter and must be
 * present and non-null.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProtectionPlanInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProtectionPlanInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "policy_id",
      "subscribed_quote_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "policyId")

  override fun fromJson(reader: JsonReader): ProtectionPlanInfo {
    reader.beginObject()
    var policyId: String? = null
    var quoteId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Errors give both names, property first and JSON key second, so a null policy_id is
          // reported as policyId together with its key.
          policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyId",
              "policy_id", reader)
        }
        1 -> {
          quoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteId",
              "subscribed_quote_id", reader)
        }
      }
    }
    reader.endObject()
    return ProtectionPlanInfo(
        policyId = policyId ?: throw Util.missingProperty("policyId", "policy_id", reader),
        quoteId = quoteId ?: throw Util.missingProperty("quoteId", "subscribed_quote_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProtectionPlanInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the JSON keys rather than the property names, so the output reads back through
    // fromJson.
    writer.name("policy_id")
    stringAdapter.toJson(writer, value.policyId)
    writer.name("subscribed_quote_id")
    stringAdapter.toJson(writer, value.quoteId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProtectionPlanInfo)"
}
