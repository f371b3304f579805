/*
 * Converts StripeAccountStatus to and from a JSON object with a single "has_completed_onboarding"
 * key, using Moshi's Boolean adapter for the value. fromJson scans every key and skips
 * unrecognized ones. It requires the flag to be present and non-null. toJson always writes the
 * key.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeAccountStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripeAccountStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("has_completed_onboarding")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasCompletedOnboarding")

  override fun fromJson(reader: JsonReader): StripeAccountStatus {
    // This is nullable so that an absent key can be told apart from false after the loop.
    var hasCompletedOnboarding: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once, so {"has_completed_onboarding": null} fails instead of
          // defaulting to false.
          hasCompletedOnboarding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasCompletedOnboarding", "has_completed_onboarding", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} or an object with only other keys, the variable is still null and a missing-property
    // error is thrown.
    return StripeAccountStatus(
        hasCompletedOnboarding = hasCompletedOnboarding ?: throw
            Util.missingProperty("hasCompletedOnboarding", "has_completed_onboarding", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StripeAccountStatus?) {
    // Null input is rejected, so callers must wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_completed_onboarding")
    booleanAdapter.toJson(writer, value_.hasCompletedOnboarding)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(StripeAccountStatus)"
}
