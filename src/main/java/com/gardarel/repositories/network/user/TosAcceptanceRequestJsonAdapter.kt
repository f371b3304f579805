/*
 * Reads and writes TosAcceptanceRequest as a JSON object. fromJson requires listing_id and user_id
 * as non-null numbers, allows the two string members to be null or absent, and treats accepted as
 * optional because the class gives it a default. A bit mask records whether accepted was present:
 * if it was, the public constructor is called; otherwise the Kotlin defaults constructor is looked
 * up by reflection, cached and told through the mask to fill in the default.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TosAcceptanceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TosAcceptanceRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("listing_id", "tos_link", "tos_conflict_doc", "user_id", "accepted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "listingId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tosLink")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "accepted")

  /**
   * Caches the reflective defaults constructor; volatile so a reference stored by one thread is
   * seen by others, while concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TosAcceptanceRequest>? = null

  override fun fromJson(reader: JsonReader): TosAcceptanceRequest {
    var listingId: Int? = null
    var tosLink: String? = null
    var tosConflictDoc: String? = null
    var userId: Int? = null
    // The false is only a placeholder: when accepted is absent its mask bit stays set and the
    // defaults constructor ignores this value.
    var accepted: Boolean? = false
    // All bits set means every defaultable parameter is still unset; bit 4 belongs to accepted,
    // the fifth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here at once, while a missing key is only reported after
          // the object ends, through missingProperty.
          listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId",
              "listing_id", reader)
        }
        1 -> {
          tosLink = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          tosConflictDoc = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        4 -> {
          accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
              "accepted", reader)
          // Clearing bit 4 marks accepted as supplied, for example -1 and 0xffffffef gives -17.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "accepted": false in the JSON, mask0 is -17 and the direct call passes false;
    // without the key, mask0 stays -1 and the defaults constructor substitutes true.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TosAcceptanceRequest(
          listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
          tosLink = tosLink,
          tosConflictDoc = tosConflictDoc,
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          accepted = accepted!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TosAcceptanceRequest> = this.constructorRef ?: 
          TosAcceptanceRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
          tosLink,
          tosConflictDoc,
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          accepted,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TosAcceptanceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing_id")
    intAdapter.toJson(writer, value.listingId)
    writer.name("tos_link")
    nullableStringAdapter.toJson(writer, value.tosLink)
    writer.name("tos_conflict_doc")
    nullableStringAdapter.toJson(writer, value.tosConflictDoc)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("accepted")
    booleanAdapter.toJson(writer, value.accepted)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TosAcceptanceRequest)"
}
