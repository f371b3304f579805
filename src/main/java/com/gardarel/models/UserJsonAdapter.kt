/*
 * Converts User to and from a JSON object with snake_case keys for Moshi. fromJson walks the
 * object's keys once, matching each against the options table, and stores the values in local
 * nulls. It then checks the three required properties and builds the User. toJson writes all 22
 * constructor properties in the same key order. Computed getters such as initials or
 * isFullyVerified are never written. Because both directions use the same name list, a value
 * written by toJson reads back through fromJson as an equal User.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * selectName returns the position of a key in this list, and that position is the branch number
   * in fromJson. For example, "phone_verified" is 8. Inserting or reordering a name shifts every
   * later branch, so the list and the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "first_name",
      "last_name", "phone_number", "bio", "work", "school", "phone_verified",
      "photo_id_verified", "confirmed_at", "updated_at_string", "created_at", "profile_photo",
      "profile_photo_url", "stripe_vendor_account_id", "stripe_customer_id", "is_renter", "is_host",
      "deleted_reason", "is_permanently_suspended", "iso_country_code")

  /**
   * id is a non-null Int, so this adapter's null result is treated as an error at the id branch.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * One shared adapter serves every nullable String property, not only email.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * Used only for first_name and last_name. A JSON null still comes back as null here and is
   * rejected at those branches.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean, which can hold null. The primitive
   * boolean class could not, so a JSON null would not map to a null flag.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mPhoneVerified")

  /**
   * Decoding of the nested profile_photo object is handed to Photo's own adapter.
   */
  private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
      emptySet(), "profilePhoto")

  /**
   * Every local starts as null, so after the loop null means the key never appeared. A key that
   * appears twice keeps its last value. {"id":null} fails at once with unexpectedNull, while {}
   * gets through the loop and fails later with missingProperty.
   */
  override fun fromJson(reader: JsonReader): User {
    var id: Int? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var bio: String? = null
    var work: String? = null
    var school: String? = null
    var mPhoneVerified: Boolean? = null
    var mGovernmentIdVerified: Boolean? = null
    var confirmedAtString: String? = null
    var updatedAtString: String? = null
    var createdAtString: String? = null
    var profilePhoto: Photo? = null
    var mProfilePhotoUrl: String? = null
    var stripeProfileVendorId: String? = null
    var stripeCustomerId: String? = null
    var isRenter: Boolean? = null
    var isHost: Boolean? = null
    var mDeletedReason: String? = null
    var isPermanentlySuspended: Boolean? = null
    var isoCountryCode: String? = null

    // Input that is not a JSON object fails here with a JsonDataException before any field is
    // read. The matching endObject call closes the same object.
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and its name and value are both skipped. This lets the
      // server add fields without breaking decoding.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Present but null is an error for id, just as a missing id is.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        // firstName, like lastName below, is reported under both its Kotlin name and its JSON key.
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)

        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name",
            reader)

        4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        5 -> bio = nullableStringAdapter.fromJson(reader)
        6 -> work = nullableStringAdapter.fromJson(reader)
        7 -> school = nullableStringAdapter.fromJson(reader)
        // phone_verified and the other flags stay null when the JSON has null. They are not
        // changed to false, which leaves that choice to User's getters.
        8 -> mPhoneVerified = nullableBooleanAdapter.fromJson(reader)
        9 -> mGovernmentIdVerified = nullableBooleanAdapter.fromJson(reader)
        10 -> confirmedAtString = nullableStringAdapter.fromJson(reader)
        11 -> updatedAtString = nullableStringAdapter.fromJson(reader)
        12 -> createdAtString = nullableStringAdapter.fromJson(reader)
        13 -> profilePhoto = nullablePhotoAdapter.fromJson(reader)
        14 -> mProfilePhotoUrl = nullableStringAdapter.fromJson(reader)
        15 -> stripeProfileVendorId = nullableStringAdapter.fromJson(reader)
        16 -> stripeCustomerId = nullableStringAdapter.fromJson(reader)
        17 -> isRenter = nullableBooleanAdapter.fromJson(reader)
        18 -> isHost = nullableBooleanAdapter.fromJson(reader)
        // deleted_reason is kept as the raw string. User.deletedReason does the mapping to an
        // enum.
        19 -> mDeletedReason = nullableStringAdapter.fromJson(reader)
        20 -> isPermanentlySuspended = nullableBooleanAdapter.fromJson(reader)
        21 -> isoCountryCode = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for any caller parsing an enclosing document.
    reader.endObject()
    // The required checks run in argument order: id, then firstName, then lastName. If all three
    // are absent, only id is reported. Nullable properties left out of the JSON are passed as
    // explicit nulls, the same as User's defaults.
    return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email,
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        phoneNumber = phoneNumber,
        bio = bio,
        work = work,
        school = school,
        mPhoneVerified = mPhoneVerified,
        mGovernmentIdVerified = mGovernmentIdVerified,
        confirmedAtString = confirmedAtString,
        updatedAtString = updatedAtString,
        createdAtString = createdAtString,
        profilePhoto = profilePhoto,
        mProfilePhotoUrl = mProfilePhotoUrl,
        stripeProfileVendorId = stripeProfileVendorId,
        stripeCustomerId = stripeCustomerId,
        isRenter = isRenter,
        isHost = isHost,
        mDeletedReason = mDeletedReason,
        isPermanentlySuspended = isPermanentlySuspended,
        isoCountryCode = isoCountryCode
    )
  }

  /**
   * A null User throws rather than writing JSON null. Callers that need nullable output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: User?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, which keeps toJson and fromJson easy
    // to compare field by field.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, `value`.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value`.email)
    writer.name("first_name")
    stringAdapter.toJson(writer, `value`.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, `value`.lastName)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, `value`.phoneNumber)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, `value`.bio)
    writer.name("work")
    nullableStringAdapter.toJson(writer, `value`.work)
    writer.name("school")
    nullableStringAdapter.toJson(writer, `value`.school)
    writer.name("phone_verified")
    // Nullable values go through the nullable adapters. Whether a null entry appears in the output
    // is up to the writer's own null setting.
    nullableBooleanAdapter.toJson(writer, `value`.mPhoneVerified)
    writer.name("photo_id_verified")
    nullableBooleanAdapter.toJson(writer, `value`.mGovernmentIdVerified)
    writer.name("confirmed_at")
    nullableStringAdapter.toJson(writer, `value`.confirmedAtString)
    writer.name("updated_at_string")
    nullableStringAdapter.toJson(writer, `value`.updatedAtString)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, `value`.createdAtString)
    writer.name("profile_photo")
    nullablePhotoAdapter.toJson(writer, `value`.profilePhoto)
    writer.name("profile_photo_url")
    nullableStringAdapter.toJson(writer, `value`.mProfilePhotoUrl)
    writer.name("stripe_vendor_account_id")
    nullableStringAdapter.toJson(writer, `value`.stripeProfileVendorId)
    writer.name("stripe_customer_id")
    nullableStringAdapter.toJson(writer, `value`.stripeCustomerId)
    writer.name("is_renter")
    nullableBooleanAdapter.toJson(writer, `value`.isRenter)
    writer.name("is_host")
    nullableBooleanAdapter.toJson(writer, `value`.isHost)
    writer.name("deleted_reason")
    nullableStringAdapter.toJson(writer, `value`.mDeletedReason)
    writer.name("is_permanently_suspended")
    nullableBooleanAdapter.toJson(writer, `value`.isPermanentlySuspended)
    writer.name("iso_country_code")
    nullableStringAdapter.toJson(writer, `value`.isoCountryCode)
    writer.endObject()
  }

  /**
   * 26 is the exact length of "GeneratedJsonAdapter(User)": 21 characters, plus 4 for "User", plus
   * 1 for the closing parenthesis. So the builder never grows.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
