/*
 * Reads and writes AdditionalTosAcceptanceResponse as a JSON object through Moshi. fromJson stores
 * each recognised key in a nullable local and skips unknown keys. It then builds the response,
 * throwing JsonDataException when a required key is absent or null, while the three nullable
 * fields simply stay null. toJson writes all nine keys in a fixed order. Four delegate adapters
 * are fetched once at construction and reused for every call.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalTosAcceptanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalTosAcceptanceResponse>() {
  /**
   * This order fixes selectName's indexes: accepted_at is 0 and user_id is 8, so reordering means
   * renumbering every branch in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("accepted_at", "created_at", "id", "listing_id", "reservation_id",
      "tos_conflict_doc", "tos_link", "updated_at", "user_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "acceptedAt")

  /**
   * This uses the same String type as nullableStringAdapter. Non-null values are enforced only by
   * the explicit checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * The boxed Integer type is requested so that a JSON null for reservation_id reads back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reservationId")

  override fun fromJson(reader: JsonReader): AdditionalTosAcceptanceResponse {
    // All locals start null, so a null left after the loop marks a key that was never seen. A
    // repeated key overwrites the earlier value.
    var acceptedAt: String? = null
    var createdAt: String? = null
    var id: Int? = null
    var listingId: Int? = null
    var reservationId: Int? = null
    var tosConflictDoc: String? = null
    var tosLink: String? = null
    var updatedAt: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          acceptedAt = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // For a required key, an explicit JSON null fails at once, naming both the property and
          // the JSON key.
          createdAt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("createdAt", "created_at", reader)
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId",
              "listing_id", reader)
        }
        4 -> {
          reservationId = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          tosConflictDoc = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          tosLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tosLink",
              "tos_link", reader)
        }
        7 -> {
          updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        }
        8 -> {
          userId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userId", "user_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null raises missingProperty. For example, an object lacking
    // tos_link fails even when the other eight keys are valid.
    return AdditionalTosAcceptanceResponse(
        acceptedAt = acceptedAt,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
        reservationId = reservationId,
        tosConflictDoc = tosConflictDoc,
        tosLink = tosLink ?: throw Util.missingProperty("tosLink", "tos_link", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdditionalTosAcceptanceResponse?) {
    if (value == null) {
      // Callers that need to write null should wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepted_at")
    nullableStringAdapter.toJson(writer, value.acceptedAt)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("listing_id")
    intAdapter.toJson(writer, value.listingId)
    writer.name("reservation_id")
    nullableIntAdapter.toJson(writer, value.reservationId)
    writer.name("tos_conflict_doc")
    nullableStringAdapter.toJson(writer, value.tosConflictDoc)
    writer.name("tos_link")
    stringAdapter.toJson(writer, value.tosLink)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  /**
   * 53 is the exact length of GeneratedJsonAdapter(AdditionalTosAcceptanceResponse), so the
   * builder never grows.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AdditionalTosAcceptanceResponse").append(')') }
}
