/*
 * Converts GoogleSignUpRequest to and from a JSON object with snake_case keys, using Moshi.
 * fromJson walks the object once, matches each key against the options table and stores the value
 * in a local variable. It then builds the request through the primary constructor, or through a
 * reflectively found default-argument constructor when auth_type was absent. Unknown keys are
 * skipped. A JSON null for a non-nullable field throws, and so does a missing required field. The
 * three delegate adapters and the cached constructor are shared across calls.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GoogleSignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleSignUpRequest>() {
  /**
   * Key order matters: selectName returns the index of the matched name, so 0 is token and 9 is
   * persona_inquiry_id, matching the when branches; an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "first_name", "last_name", "email",
      "phone_number", "is_renter", "is_host", "adid", "auth_type", "persona_inquiry_id")

  /**
   * One String adapter serves all seven non-nullable string fields for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRenter")

  /**
   * Used only for personaInquiryId, so a JSON null there is accepted instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "personaInquiryId")

  @Volatile
  private var constructorRef: Constructor<GoogleSignUpRequest>? = null

  override fun fromJson(reader: JsonReader): GoogleSignUpRequest {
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
    // Each set bit marks a constructor parameter to be defaulted. Starting at -1 sets them all,
    // and only bit 8, for authType at parameter index 8, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null throws here. An absent key leaves the local null for the
        // missing-property check after the loop, and a repeated key overwrites the earlier value.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        5 -> isRenter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRenter",
            "is_renter", reader)
        6 -> isHost = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHost",
            "is_host", reader)
        7 -> adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid", "adid",
            reader)
        8 -> {
          authType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authType",
              "auth_type", reader)
          // authType has a default value; clear its bit to mark it as present
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        // Both an absent key and an explicit null leave this null, and neither throws.
        9 -> personaInquiryId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body containing auth_type clears bit 8, so mask0 equals 0xfffffeff and the direct
    // constructor runs; without it, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffeff.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return GoogleSignUpRequest(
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
      // Use the synthetic constructor so missing parameters get their default values
      val localConstructor: Constructor<GoogleSignUpRequest> = this.constructorRef
          ?: GoogleSignUpRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. authType
      // is always null in this branch, and the set bit 8 makes the constructor substitute its
      // default.
      return localConstructor.newInstance(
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

  /**
   * Null input throws rather than writing a JSON null; a nullSafe wrapper is needed for nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: GoogleSignUpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("is_renter")
    booleanAdapter.toJson(writer, value_.isRenter)
    writer.name("is_host")
    booleanAdapter.toJson(writer, value_.isHost)
    writer.name("adid")
    stringAdapter.toJson(writer, value_.adid)
    writer.name("auth_type")
    stringAdapter.toJson(writer, value_.authType)
    writer.name("persona_inquiry_id")
    nullableStringAdapter.toJson(writer, value_.personaInquiryId)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 characters of "GeneratedJsonAdapter(", 19 of the class
   * name and one ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GoogleSignUpRequest").append(')')
    }
}
