/*
 * Maps one FutureEarnings.Payout to and from a JSON object holding a string id and integer date
 * and amount. The JSON key amount fills the amountCents property, so error messages name both
 * forms, as in unexpectedNull("amountCents", "amount", reader). Values are gathered in any key
 * order and unknown keys are skipped. The object is built only when all three keys are present.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FutureEarnings_PayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FutureEarnings.Payout>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "date",
      "amount"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by date and amount. A JSON number with a fractional part such as 12.5, or a value
   * beyond the Int range, fails here instead of being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "date")

  override fun toString(): String = "GeneratedJsonAdapter(FutureEarnings.Payout)"

  override fun fromJson(reader: JsonReader): FutureEarnings.Payout {
    var id: String? = null
    var date: Int? = null
    var amountCents: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("id", "id", reader)
        1 -> date = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("date", "date", reader)
        2 -> amountCents = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("amountCents", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FutureEarnings.Payout(
        id = id ?: throw missingProperty("id", "id", reader),
        date = date ?: throw missingProperty("date", "date", reader),
        amountCents = amountCents ?: throw missingProperty("amountCents", "amount", reader)
    )
  }

  /**
   * A null payout is rejected instead of being written as JSON null; wrapping this adapter with
   * nullSafe() is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value: FutureEarnings.Payout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("date")
    intAdapter.toJson(writer, value.date)
    writer.name("amount")
    intAdapter.toJson(writer, value.amountCents)
    writer.endObject()
  }
}
