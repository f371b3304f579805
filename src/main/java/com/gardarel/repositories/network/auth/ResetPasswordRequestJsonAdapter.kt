/*
 * Converts ResetPasswordRequest to and from JSON. The nested user object goes to the adapter Moshi
 * supplies for ResetPasswordUser, and the reset code goes to a String adapter. Both keys are
 * required and must be non-null.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResetPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
  /**
   * user is index 0 and reset_code is index 1, matching the when branches; other keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "reset_code")

  /**
   * Obtained from Moshi at construction, so the nested object's keys and rules come from that
   * adapter.
   */
  private val resetPasswordUserAdapter: JsonAdapter<ResetPasswordUser> =
      moshi.adapter(ResetPasswordUser::class.java, emptySet(), "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resetCode")

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var user: ResetPasswordUser? = null
    var resetCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws here, a missing key throws after endObject, and
        // unknown keys are skipped.
        0 -> user = resetPasswordUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        1 -> resetCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resetCode",
            "reset_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPasswordRequest(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        resetCode = resetCode ?: throw Util.missingProperty("resetCode", "reset_code", reader)
    )
  }

  /**
   * Null input throws; user is written through its own adapter before reset_code.
   */
  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    resetPasswordUserAdapter.toJson(writer, value_.user)
    writer.name("reset_code")
    stringAdapter.toJson(writer, value_.resetCode)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 prefix characters, 20 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
    }
}
