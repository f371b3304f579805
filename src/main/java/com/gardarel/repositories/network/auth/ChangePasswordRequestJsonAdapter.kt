/*
 * Reads and writes ChangePasswordRequest as a JSON object with two required strings, through one
 * String adapter shared by both fields. fromJson fills local variables while scanning the keys and
 * builds the request only after the object closes, so a key present more than once keeps its last
 * value.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Maps the new password and its confirmation ("password", "password_confirmation"); other keys are skipped.
 */
public class ChangePasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
  /**
   * The position of each name here is the number selectName returns, so reordering this list
   * requires reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password", "password_confirmation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    var password: String? = null
    var passwordConfirmation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. An absent key is caught only after endObject, by
        // missingProperty.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        1 -> passwordConfirmation = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("passwordConfirmation", "password_confirmation", reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so it is consumed here before its value is
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangePasswordRequest(
        password = password ?: throw Util.missingProperty("password", "password", reader),
        passwordConfirmation = passwordConfirmation ?: throw
            Util.missingProperty("passwordConfirmation", "password_confirmation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?): Unit {
    if (value_ == null) {
      // A null request is refused rather than written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("password_confirmation")
    stringAdapter.toJson(writer, value_.passwordConfirmation)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 characters for the prefix with its bracket, 21 for the class name,
   * and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }
}
