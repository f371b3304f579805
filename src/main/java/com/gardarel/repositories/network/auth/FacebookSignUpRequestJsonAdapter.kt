/*
 * Converts FacebookSignUpRequest to and from a JSON object keyed by the snake_case names in
 * options. fromJson reads keys in any order into nullable locals and skips unknown ones. It then
 * checks that every required field arrived and builds the object. Whether auth_type was read is
 * tracked in mask0. That mask decides between calling the constructor directly and calling
 * Kotlin's defaults-aware constructor, which is looked up by reflection once and cached in
 * constructorRef, so a missing auth_type gets its default. toJson writes all ten keys in a fixed
 * order.
 */
package com.gardarel.repositories.network.auth

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookSignUpRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FacebookSignUpRequest>() {
  /**
   * The order here fixes the indexes that selectName returns, so the when branches in fromJson
   * must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "first_name",
      "last_name", "email", "phone_number", "is_renter", "is_host", "adid", "auth_type",
      "persona_inquiry_id")

  /**
   * A single non-null String adapter serves all eight String fields other than personaInquiryId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRenter")

  /**
   * This adapter allows null, so a JSON null for persona_inquiry_id is accepted rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "personaInquiryId")

  /**
   * The constructor is cached after its first reflective lookup. Volatile makes a stored reference
   * visible to other threads, and a race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FacebookSignUpRequest>? = null

  /**
   * A capacity of 43 is exactly the length of the label built below.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FacebookSignUpRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): FacebookSignUpRequest {
    var token: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var isRenter: Boolean? = null
    var isHost: Boolean? = null
    var adid: String? = null
    var authType: String? = null
    var personaInquiryId: String? = null
    // All bits start set, meaning every defaulted parameter still needs its default. Bit 8 matches
    // authType, the ninth constructor parameter, and is cleared once auth_type is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
            // A key present with a JSON null throws unexpectedNull here. A key absent altogether
            // is caught later by missingProperty.
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
        }
        1 -> {
            firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                "first_name", reader)
        }
        2 -> {
            lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                "last_name", reader)
        }
        3 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
        }
        4 -> {
            phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                "phone_number", reader)
        }
        5 -> {
            isRenter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRenter",
                "is_renter", reader)
        }
        6 -> {
            isHost = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHost",
                "is_host", reader)
        }
        7 -> {
            adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid", "adid",
                reader)
        }
        8 -> {
            authType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authType",
                "auth_type", reader)
            // $mask = $mask and (1 shl 8).inv()
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        // No error is raised for a null or absent persona_inquiry_id; either case leaves it null
        // and passes it on.
        9 -> personaInquiryId = nullableStringAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffeff (-257) only when auth_type was read, so every argument is known
    // and the plain constructor is used. For example, if the JSON has no auth_type, mask0 stays -1
    // and the else branch runs.
    if (mask0 == 0xfffffeff.toInt()) {
      return FacebookSignUpRequest(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
              reader),
          isRenter = isRenter ?: throw Util.missingProperty("isRenter", "is_renter", reader),
          isHost = isHost ?: throw Util.missingProperty("isHost", "is_host", reader),
          adid = adid ?: throw Util.missingProperty("adid", "adid", reader),
          authType = authType as String,
          personaInquiryId = personaInquiryId
      )
    } else {
      // This is Kotlin's extra constructor for default arguments: the ten fields, then an int
      // mask, then a marker. With bit 8 set in mask0, the null passed for authType is replaced by
      // "facebook".
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?: FacebookSignUpRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructorRef.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
          lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
          isRenter ?: throw Util.missingProperty("isRenter", "is_renter", reader),
          isHost ?: throw Util.missingProperty("isHost", "is_host", reader),
          adid ?: throw Util.missingProperty("adid", "adid", reader),
          authType,
          personaInquiryId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FacebookSignUpRequest?) {
    // A null value is rejected here. Callers that need null support wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("is_renter")
    booleanAdapter.toJson(writer, value.isRenter)
    writer.name("is_host")
    booleanAdapter.toJson(writer, value.isHost)
    writer.name("adid")
    stringAdapter.toJson(writer, value.adid)
    writer.name("auth_type")
    stringAdapter.toJson(writer, value.authType)
    writer.name("persona_inquiry_id")
    nullableStringAdapter.toJson(writer, value.personaInquiryId)
    writer.endObject()
  }
}
