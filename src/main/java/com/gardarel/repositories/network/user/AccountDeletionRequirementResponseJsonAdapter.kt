/*
 * Converts AccountDeletionRequirementResponse to and from a JSON object with Moshi. fromJson scans
 * the object's keys and hands the requirements_remaining array to a list adapter that is resolved
 * once at construction, and toJson writes that one key back.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountDeletionRequirementResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDeletionRequirementResponse>() {
  /**
   * selectName returns a name's index in this table, so requirements_remaining maps to branch 0
   * and any other key maps to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requirements_remaining")

  private val listOfRequirementsRemainingAdapter:
      JsonAdapter<List<RequirementsRemaining>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RequirementsRemaining::class.java), emptySet(), "requirementsRemaining")

  override fun fromJson(reader: JsonReader): AccountDeletionRequirementResponse {
    var requirementsRemaining: List<RequirementsRemaining>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key is caught after the loop
          // instead.
          requirementsRemaining =
              listOfRequirementsRemainingAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requirementsRemaining", "requirements_remaining", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is still null only if the key never appeared, which raises a missing-property
    // JsonDataException.
    return AccountDeletionRequirementResponse(
        requirementsRemaining = requirementsRemaining ?: throw Util.missingProperty("requirementsRemaining", "requirements_remaining", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountDeletionRequirementResponse?) {
    if (value == null) {
      // Wrapping the adapter with nullSafe() lets a null value be written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requirements_remaining")
    listOfRequirementsRemainingAdapter.toJson(writer, value.requirementsRemaining)
    writer.endObject()
  }

  /**
   * 56 is the exact length of GeneratedJsonAdapter(AccountDeletionRequirementResponse), so the
   * builder never grows.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AccountDeletionRequirementResponse").append(')') }
}
