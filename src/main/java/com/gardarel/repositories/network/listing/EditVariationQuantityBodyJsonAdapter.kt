/*
 * Converts EditVariationQuantityBody to and from a JSON object, using an int adapter for
 * "quantity" and a list-of-strings adapter for "statuses", both obtained once from the Moshi
 * instance. Reading accepts the names in any order, fills nullable local slots, skips unknown
 * names and builds the body only after endObject, so both fields are required.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EditVariationQuantityBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditVariationQuantityBody>() {
  /**
   * The order here matters: selectName returns 0 for "quantity" and 1 for "statuses", matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quantity", "statuses")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "quantity")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "targetStatuses")

  public override fun fromJson(reader: JsonReader): EditVariationQuantityBody {
    var quantity: Int? = null
    var targetStatuses: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null quantity throws at once, while an absent one is caught after the loop.
        0 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        1 -> targetStatuses = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetStatuses", "statuses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so {"quantity": 3} reads fully and then fails here with a
    // missing-property error for statuses.
    return EditVariationQuantityBody(
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        targetStatuses = targetStatuses ?:
            throw Util.missingProperty("targetStatuses", "statuses", reader)
    )
  }

  /**
   * Both names are always written, quantity first and then statuses.
   */
  public override fun toJson(writer: JsonWriter, value_: EditVariationQuantityBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("statuses")
    listOfStringAdapter.toJson(writer, value_.targetStatuses)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EditVariationQuantityBody").append(')')
  }
}
