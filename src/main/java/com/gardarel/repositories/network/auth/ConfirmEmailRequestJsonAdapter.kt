/*
 * Converts ConfirmEmailRequest to and from a one-key JSON object. fromJson keeps the last
 * confirmation_token it sees and throws if the value is null or the key never appears. toJson
 * refuses a null request and writes the single key.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** Maps the one-field object holding "confirmation_token"; other keys are skipped. */
public class ConfirmEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmation_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "confirmationToken")

  public override fun fromJson(reader: JsonReader): ConfirmEmailRequest {
    var confirmationToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, and the message names both the Kotlin property and the JSON key.
        0 -> confirmationToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("confirmationToken", "confirmation_token", reader)
        -1 -> {
          // Any other key is consumed name first, then value, so the loop continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfirmEmailRequest(
        confirmationToken = confirmationToken
            ?: throw Util.missingProperty("confirmationToken", "confirmation_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfirmEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmation_token")
    stringAdapter.toJson(writer, value_.confirmationToken)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ConfirmEmailRequest)"
}
