/*
 * Converts FutureEarnings to and from a JSON object holding a payouts array and a
 * transferrable_balance integer in cents. The list goes through an adapter for
 * List<FutureEarnings.Payout> that Moshi resolves at construction, which reads each element as a
 * Payout object, and the balance goes through an int adapter. Both keys are required and neither
 * may be null.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FutureEarningsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FutureEarnings>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "payouts",
      "transferrable_balance"
  )

  /**
   * Built with Types.newParameterizedType so Moshi knows the element type. An empty array reads as
   * an empty list, while a null array throws in fromJson.
   */
  private val listOfPayoutAdapter: JsonAdapter<List<FutureEarnings.Payout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          FutureEarnings.Payout::class.java), emptySet(), "payouts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "transferrableBalanceCents")

  override fun toString(): String = "GeneratedJsonAdapter(FutureEarnings)"

  override fun fromJson(reader: JsonReader): FutureEarnings {
    var payouts: List<FutureEarnings.Payout>? = null
    var transferrableBalanceCents: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payouts = listOfPayoutAdapter.fromJson(reader) ?: throw
            unexpectedNull("payouts", "payouts", reader)
        1 -> transferrableBalanceCents = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("transferrableBalanceCents", "transferrable_balance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FutureEarnings(
        payouts = payouts ?: throw missingProperty("payouts", "payouts", reader),
        transferrableBalanceCents = transferrableBalanceCents ?:
            throw missingProperty("transferrableBalanceCents", "transferrable_balance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FutureEarnings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payouts")
    listOfPayoutAdapter.toJson(writer, value.payouts)
    writer.name("transferrable_balance")
    // Only the stored cents are written; the transferrableBalance Money property is computed and
    // never serialized.
    intAdapter.toJson(writer, value.transferrableBalanceCents)
    writer.endObject()
  }
}
