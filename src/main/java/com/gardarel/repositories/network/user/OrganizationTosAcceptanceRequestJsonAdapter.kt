/*
 * Converts OrganizationTosAcceptanceRequest to and from a JSON object with Moshi, mapping
 * snake_case keys onto the model's properties. fromJson reads keys in any order into nullable
 * locals and skips unknown ones. After the object closes, it checks that the three integer ids are
 * present and builds the model. A bit mask picks the constructor: the primary one when accepted
 * was read, otherwise a reflective synthetic constructor, cached in constructorRef, that applies
 * defaults. toJson writes all six keys in a fixed order through the same three delegate adapters.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * [JsonAdapter] for [OrganizationTosAcceptanceRequest].
 */
internal class OrganizationTosAcceptanceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationTosAcceptanceRequest>() {

  /**
   * Key order here fixes the indices returned by selectName below: 0 is organization_id through 5
   * for accepted, so reordering this list without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "organization_id",
      "listing_id",
      "tos_link",
      "tos_conflict_doc",
      "user_id",
      "accepted"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(), "orgId"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "tosLink"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(), "accepted"
  )

  @Volatile
  private var constructorRef: Constructor<OrganizationTosAcceptanceRequest>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): OrganizationTosAcceptanceRequest {
    var orgId: Int? = null
    var listingId: Int? = null
    var tosLink: String? = null
    var tosConflictDoc: String? = null
    var userId: Int? = null
    // Starts as false, but this value reaches the model only when the accepted key was read;
    // otherwise the mask makes the constructor apply its own default.
    var accepted: Boolean? = false
    // A cleared bit marks a property that was read and so overrides its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any id fails at once, while an absent id key is caught only after the
        // whole object has been read.
        0 -> orgId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "orgId", "organization_id", reader
        )
        1 -> listingId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "listingId", "listing_id", reader
        )
        // The two string fields take null and have no presence check, so a missing tos_link or
        // tos_conflict_doc raises no error.
        2 -> tosLink = stringAdapter.fromJson(reader)
        3 -> tosConflictDoc = stringAdapter.fromJson(reader)
        4 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "userId", "user_id", reader
        )
        5 -> {
          val value = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "accepted", "accepted", reader
          )
          accepted = value
          // Clears bit 5 (value 32): -1 becomes 0xffffffdf, the one mask value that selects the
          // primary constructor below.
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With accepted read, the primary constructor runs; any other mask, in this code only -1, goes
    // through the synthetic constructor.
    return when (mask) {
      0xffffffdf.toInt() -> {
        OrganizationTosAcceptanceRequest(
            orgId = orgId ?: throw missingProperty("orgId", "organization_id", reader),
            listingId = listingId ?: throw missingProperty("listingId", "listing_id", reader),
            tosLink = tosLink,
            tosConflictDoc = tosConflictDoc,
            userId = userId ?: throw missingProperty("userId", "user_id", reader),
            accepted = accepted!!
        )
      }
      else -> {
        val constructorRef = this.constructorRef
            ?: OrganizationTosAcceptanceRequest::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Boolean::class.java,
                Int::class.java,
                DefaultConstructorMarker::class.java
            )
                .also { this.constructorRef = it }
        // Arguments must follow the types given to getDeclaredConstructor: the six properties,
        // then the mask, then a null marker.
        constructorRef.newInstance(/* orgId = */ orgId ?: throw missingProperty(
            "orgId", "organization_id", reader
        ),
            /* listingId = */ listingId ?: throw missingProperty(
                "listingId", "listing_id", reader
            ),
            /* tosLink = */  tosLink,
            /* tosConflictDoc = */ tosConflictDoc,
            /* userId = */ userId ?: throw missingProperty("userId", "user_id", reader),
            /* accepted = */ accepted,
            /* mask = */ mask,
            /* markerParam = */ null
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: OrganizationTosAcceptanceRequest?
  ) {
    // Only non-null values are written; nullable use needs the nullSafe wrapper named in the
    // message.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("organization_id")
    intAdapter.toJson(writer, value.orgId)
    writer.name("listing_id")
    intAdapter.toJson(writer, value.listingId)
    writer.name("tos_link")
    stringAdapter.toJson(writer, value.tosLink)
    writer.name("tos_conflict_doc")
    stringAdapter.toJson(writer, value.tosConflictDoc)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("accepted")
    booleanAdapter.toJson(writer, value.accepted)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OrganizationTosAcceptanceRequest)"
}
