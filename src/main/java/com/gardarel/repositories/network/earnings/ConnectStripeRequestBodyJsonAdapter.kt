/*
 * Converts ConnectStripeRequestBody to and from JSON with Moshi, using one String adapter for both
 * fields. fromJson accepts the keys in any order and skips unknown ones. It fails unless both keys
 * are present and non-null, while toJson writes code and then state.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectStripeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectStripeRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ConnectStripeRequestBody {
    reader.beginObject()
    var code: String? = null
    var state: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, so it is reported as an unexpected null rather than as
        // a missing key.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after the whole object is read, and a key that never appeared leaves its local null,
    // which throws a missing-property error naming that key.
    return ConnectStripeRequestBody(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConnectStripeRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConnectStripeRequestBody").append(')') }
}
