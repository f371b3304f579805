/*
 * Reads and writes HostEndTransactionRequest as a JSON object with four keys, all required.
 * fromJson scans the object once, stores each known key's value in a local variable and skips
 * unknown keys. It then calls the constructor, throwing missingProperty for any key that never
 * appeared. toJson writes the four keys in the same order as the options table.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HostEndTransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostEndTransactionRequest>() {
  /**
   * Indexes 0 to 3 from this list drive the branches of the when in fromJson, so changing the
   * order means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "details",
      "reservation_transaction_id", "filtered_reservation_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reason")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "transactionId")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "filteredReservationIds")

  public override fun toString(): String = "GeneratedJsonAdapter(HostEndTransactionRequest)"

  public override fun fromJson(reader: JsonReader): HostEndTransactionRequest {
    var reason: String? = null
    var details: String? = null
    var transactionId: Int? = null
    var filteredReservationIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null for any key throws
      // unexpectedNull, naming both the property and the JSON key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        1 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        2 -> transactionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
            "reservation_transaction_id", reader)
        3 -> filteredReservationIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filteredReservationIds",
            "filtered_reservation_ids", reader)
      }
    }
    // The object is closed before any missing key is reported, so missingProperty is only thrown
    // after the whole object has been consumed.
    reader.endObject()
    // No property here has a default value, so the constructor is called directly without a mask
    // or a reflective lookup.
    return HostEndTransactionRequest(
        reason = reason ?: throw Util.missingProperty("reason", "reason",
            reader),
      details = details ?: throw Util.missingProperty("details", "details",
            reader),
      transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "reservation_transaction_id", reader),
      filteredReservationIds = filteredReservationIds ?: throw Util.missingProperty("filteredReservationIds",
            "filtered_reservation_ids", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostEndTransactionRequest?) {
    // Callers that need to write null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.name("reservation_transaction_id")
    intAdapter.toJson(writer, value_.transactionId)
    writer.name("filtered_reservation_ids")
    listOfIntAdapter.toJson(writer, value_.filteredReservationIds)
    writer.endObject()
  }
}
