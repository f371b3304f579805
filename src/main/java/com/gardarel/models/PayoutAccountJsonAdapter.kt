/*
 * Reads and writes PayoutAccount as a JSON object with the keys last_4 and bank_name, both
 * optional, through one shared nullable String adapter.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PayoutAccountJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutAccount>() {
  private val options: Options = Options.of("last_4", "bank_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "last4")

  /**
   * Missing keys and JSON nulls both leave a field null, so any object, even {}, yields a
   * PayoutAccount; a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): PayoutAccount {
    var last4: String? = null
    var bankName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> last4 = nullableStringAdapter.fromJson(reader)
        1 -> bankName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Keys other than the two in options are skipped, name and value together.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayoutAccount(
        last4 = last4,
        bankName = bankName
    )
  }

  /**
   * Always writes both keys; the writer's serializeNulls setting decides whether a null value's
   * key is kept or dropped.
   */
  public override fun toJson(writer: JsonWriter, value: PayoutAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_4")
    nullableStringAdapter.toJson(writer, value.last4)
    writer.name("bank_name")
    nullableStringAdapter.toJson(writer, value.bankName)
    writer.endObject()
  }

  /**
   * 35 is the length of the resulting text: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PayoutAccount").append(')') }
}
