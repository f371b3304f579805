/*
 * Reads and writes ReferralV3InvitesByStatusResponse with Moshi, mapping four JSON keys onto the
 * constructor fields. fromJson matches each name against options and hands every value to a single
 * shared InvitePaginatedResponse adapter. It builds the object only after endObject, and only once
 * all four keys have been seen. toJson writes the keys back in a fixed order.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralV3InvitesByStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralV3InvitesByStatusResponse>() {
  /**
   * The position of each name sets the index that selectName returns, so "sent" is 0 and
   * "listing_fulfilled" is 3. This order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sent", "registered", "listed",
      "listing_fulfilled")

  /**
   * One adapter serves all four fields because they share a type. The "sent" argument is only the
   * property name passed to the lookup.
   */
  private val invitePaginatedResponseAdapter: JsonAdapter<InvitePaginatedResponse> =
      moshi.adapter(InvitePaginatedResponse::class.java, emptySet(), "sent")

  override fun fromJson(reader: JsonReader): ReferralV3InvitesByStatusResponse {
    // Each field stays null until its key is read, and that null marks the key as missing. A key
    // that appears twice keeps its last value.
    var sent: InvitePaginatedResponse? = null
    var registered: InvitePaginatedResponse? = null
    var listed: InvitePaginatedResponse? = null
    var listingFulfilled: InvitePaginatedResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right away with unexpectedNull. It is not treated as a
        // missing key.
        0 -> sent = invitePaginatedResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sent", "sent", reader)
        1 -> registered = invitePaginatedResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registered", "registered", reader)
        2 -> listed = invitePaginatedResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listed", "listed", reader)
        3 -> listingFulfilled = invitePaginatedResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listingFulfilled", "listing_fulfilled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the four keys never appeared, the build throws missingProperty, naming both the
    // Kotlin field and the JSON key.
    return ReferralV3InvitesByStatusResponse(
        sent = sent ?: throw Util.missingProperty("sent", "sent", reader),
        registered = registered ?: throw Util.missingProperty("registered", "registered", reader),
        listed = listed ?: throw Util.missingProperty("listed", "listed", reader),
        listingFulfilled = listingFulfilled ?: throw Util.missingProperty("listingFulfilled",
            "listing_fulfilled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferralV3InvitesByStatusResponse?) {
    // A null value throws an exception instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sent")
    invitePaginatedResponseAdapter.toJson(writer, value.sent)
    writer.name("registered")
    invitePaginatedResponseAdapter.toJson(writer, value.registered)
    writer.name("listed")
    invitePaginatedResponseAdapter.toJson(writer, value.listed)
    writer.name("listing_fulfilled")
    invitePaginatedResponseAdapter.toJson(writer, value.listingFulfilled)
    writer.endObject()
  }

  /**
   * 55 is the exact length of the result: 21 characters for the prefix, 33 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ReferralV3InvitesByStatusResponse").append(')')
    }
}
