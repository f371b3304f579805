/*
 * Converts DeclineTransactionRequest to and from a JSON object whose six keys are matched to
 * properties through the options table. fromJson first gathers each property into a local
 * variable. It then builds the object through the primary constructor, or, when "status" was
 * absent, through a reflective defaults constructor cached in constructorRef. toJson writes all
 * six keys in a fixed order. Unknown keys are skipped, while explicit nulls and missing required
 * keys throw.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DeclineTransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeclineTransactionRequest>() {
  /**
   * selectName returns indexes 0 to 5 in this order, and they must match the branches of the when
   * in fromJson, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issue",
      "reason", "details", "status", "reservation_transaction_id",
      "filtered_reservation_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "issue")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "transactionId")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "filteredReservationIds")

  @Volatile
  private var constructorRef: Constructor<DeclineTransactionRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(DeclineTransactionRequest)"

  public override fun fromJson(reader: JsonReader): DeclineTransactionRequest {
    var issue: String? = null
    var reason: String? = null
    var details: String? = null
    var status: String? = null
    var transactionId: Int? = null
    var filteredReservationIds: List<Int>? = null
    // Bit 3 is cleared once "status", the only parameter with a default value, has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, because each branch overwrites the local
      // variable.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required property throws at once with both the property name and the
        // JSON key, instead of leaving the local null to be reported as missing.
        0 -> issue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue",
            "issue", reader)
        1 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        2 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        3 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          // (1 shl 3) is 8, so its inverse is -9 and mask0 changes from -1 to -9.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> transactionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
            "reservation_transaction_id", reader)
        5 -> filteredReservationIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filteredReservationIds",
            "filtered_reservation_ids", reader)
      }
    }
    reader.endObject()
    // Example: with "status" present, mask0 is -9 and the test passes; without it, mask0 stays -1
    // and the defaults path runs. In the passing branch, status cannot be null, since bit 3 is
    // cleared only after status was assigned, so the cast below holds.
    if (mask0 == (1 shl 3).inv()) {
      // Every defaulted parameter was present, so the primary constructor is called directly
      return DeclineTransactionRequest(
          issue = issue ?: throw Util.missingProperty("issue", "issue",
              reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason",
              reader),
        details = details ?: throw Util.missingProperty("details", "details",
              reader),
        status = status as String,
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
              "reservation_transaction_id", reader),
        filteredReservationIds = filteredReservationIds ?: throw Util.missingProperty("filteredReservationIds",
              "filtered_reservation_ids", reader)
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values
      val localConstructor: Constructor<DeclineTransactionRequest> = this.constructorRef
          ?: DeclineTransactionRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the parameter list looked up above: the six properties, then mask0,
      // whose bit 3 still set tells the constructor to apply the default for status, then null for
      // the marker parameter. Required properties still throw missingProperty before the call.
      return localConstructor.newInstance(
          issue ?: throw Util.missingProperty("issue", "issue", reader),
          reason ?: throw Util.missingProperty("reason", "reason", reader),
          details ?: throw Util.missingProperty("details", "details", reader),
          status,
          transactionId ?: throw Util.missingProperty("transactionId",
              "reservation_transaction_id", reader),
          filteredReservationIds ?: throw Util.missingProperty("filteredReservationIds",
              "filtered_reservation_ids", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes status like every other property, so the output always carries all six keys even when
   * status came from its default.
   */
  public override fun toJson(writer: JsonWriter, value_: DeclineTransactionRequest?) {
    // Nullable values are meant to go through nullSafe(), which handles null before this adapter
    // is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue")
    stringAdapter.toJson(writer, value_.issue)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("reservation_transaction_id")
    intAdapter.toJson(writer, value_.transactionId)
    writer.name("filtered_reservation_ids")
    listOfIntAdapter.toJson(writer, value_.filteredReservationIds)
    writer.endObject()
  }
}
