/*
 * Reads and writes LordeLinUserRequest as a JSON object with keys reporting_user_id,
 * conversation_id and reason. fromJson collects each value into a nullable local and skips unknown
 * keys. It then builds the object only if all three values were seen and non-null. toJson always
 * writes the three keys in that same order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LordeLinUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LordeLinUserRequest>() {
  /**
   * The indexes returned by selectName follow this order and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reporting_user_id", "conversation_id", "reason")

  /**
   * This one adapter serves both reporting_user_id and conversation_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "reportingUserId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "reason")

  override fun fromJson(reader: JsonReader): LordeLinUserRequest {
    var reportingUserId: Int? = null
    var conversationId: Int? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          reportingUserId = intAdapter.fromJson(reader)
          if (reportingUserId == null) {
            throw unexpectedNull("reportingUserId", "reporting_user_id", reader)
          }
        }
        1 -> {
          // A repeated key overwrites the earlier value. A JSON null fails here instead of at
          // construction.
          conversationId = intAdapter.fromJson(reader)
          if (conversationId == null) {
            throw unexpectedNull("conversationId", "conversation_id", reader)
          }
        }
        2 -> {
          reason = stringAdapter.fromJson(reader)
          if (reason == null) {
            throw unexpectedNull("reason", "reason", reader)
          }
        }
      }
    }
    reader.endObject()
    // Each elvis throw reports a key that never appeared, for example an object with only reason
    // fails on reportingUserId first.
    return LordeLinUserRequest(
        reportingUserId = reportingUserId ?: throw missingProperty("reportingUserId",
            "reporting_user_id", reader),
        conversationId = conversationId ?: throw missingProperty("conversationId",
            "conversation_id", reader),
        reason = reason ?: throw missingProperty("reason", "reason", reader)
    )
  }

  /**
   * A null value is rejected here. Callers wanting null output must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: LordeLinUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reporting_user_id")
    intAdapter.toJson(writer, value_.reportingUserId)
    writer.name("conversation_id")
    intAdapter.toJson(writer, value_.conversationId)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }

  /**
   * The capacity is only a starting size for the builder, and the builder grows or not as needed.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LordeLinUserRequest").append(')') }
}
