/*
 * Converts a CreateAccountRequest to and from a JSON object with snake_case keys, using Moshi
 * adapters for required String values, Boolean values and one nullable String. fromJson reads each
 * key once into a local and uses a bit mask to record whether password_confirmation was seen. If
 * it was, the object is built with the ordinary constructor. If not, a default-argument
 * constructor is found by reflection, cached in constructorRef and called instead. toJson writes
 * the same keys in declaration order and hands the two booleans to JsonBooleanWriter. Required
 * values that are null or missing raise Moshi's Util exception helpers.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.models.JsonBooleanWriter

//THIS FILE IS GENERATED
//JSON ADAPTER CLASS FOR (CreateAccountRequest)
class CreateAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountRequest>() {
    /**
     * Default-argument constructor, looked up on the first read that lacks password_confirmation
     * and reused afterwards; volatile so other threads see the stored reference, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateAccountRequest>? = null

    /**
     * The order of these strings fixes the indices that selectName returns in fromJson, from
     * first_name at 0 to persona_inquiry_id at 9, so reordering them means renumbering the when
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "first_name",
            "last_name",
            "email",
            "password",
            "password_confirmation",
            "phone_number",
            "is_renter",
            "is_host",
            "adid",
            "persona_inquiry_id"
        )

    /**
     * One instance serves every required string field, not only firstName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "firstName"
        )

    /**
     * Looked up with the primitive boolean type and shared by is_renter and is_host.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isRenter"
        )

    /**
     * Only persona_inquiry_id uses this adapter, so it is the only key whose JSON null is
     * accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "personaInquiryId"
        )

    /**
     * An explicit null for a required key throws as soon as it is read, while a missing key throws
     * only after the whole object is consumed; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CreateAccountRequest {
        // All 32 bits start set. Bit 0x10 (1 shl 4, the fifth constructor parameter,
        // passwordConfirmation) is cleared once that key is read, and any bit still set tells the
        // default-argument constructor to use that parameter's default.
        var mask = -1
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        var phoneNumber: String? = null
        var isRenter: Boolean? = null
        var isHost: Boolean? = null
        var adid: String? = null
        var personaInquiryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName",
                        "first_name",
                        reader
                    )
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "last_name",
                        reader
                    )
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }
                3 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader
                    )
                }
                4 -> {
                    passwordConfirmation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "passwordConfirmation",
                        "password_confirmation",
                        reader
                    )
                    // passwordConfirmation has a default value; clear its bit once it was read
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumber",
                        "phone_number",
                        reader
                    )
                }
                6 -> {
                    isRenter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRenter",
                        "is_renter",
                        reader
                    )
                }
                7 -> {
                    isHost = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHost",
                        "is_host",
                        reader
                    )
                }
                8 -> {
                    adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adid",
                        "adid",
                        reader
                    )
                }
                // Without a null check, a JSON null and a missing key both leave personaInquiryId
                // null.
                9 -> personaInquiryId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0x10 alone was cleared (value -17), meaning password_confirmation
        // was read as non-null, so the cast below cannot fail.
        if (mask == 0x10.inv()) {
            return CreateAccountRequest(
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                email = email ?: throw Util.missingProperty(
                    "email",
                    "email",
                    reader
                ),
                password = password ?: throw Util.missingProperty(
                    "password",
                    "password",
                    reader
                ),
                passwordConfirmation = passwordConfirmation as String,
                phoneNumber = phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phone_number",
                    reader
                ),
                isRenter = isRenter ?: throw Util.missingProperty("isRenter", "is_renter", reader),
                isHost = isHost ?: throw Util.missingProperty("isHost", "is_host", reader),
                adid = adid ?: throw Util.missingProperty("adid", "adid", reader),
                personaInquiryId = personaInquiryId
            )
        } else {
            // Some defaulted property was absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<CreateAccountRequest> = this.constructorRef
                ?: CreateAccountRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order matches the lookup above: the ten property values, then the mask,
            // then null for the DefaultConstructorMarker. passwordConfirmation is null here and is
            // replaced by its default because its bit is still set. The lookup uses exact
            // parameter types, so adding or reordering constructor parameters requires updating
            // both lists together.
            return localConstructor.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                passwordConfirmation,
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
                isRenter ?: throw Util.missingProperty("isRenter", "is_renter", reader),
                isHost ?: throw Util.missingProperty("isHost", "is_host", reader),
                adid ?: throw Util.missingProperty("adid", "adid", reader),
                personaInquiryId,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateAccountRequest?
    ) {
        // A null request throws instead of producing JSON null; callers that need null must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("password_confirmation")
        stringAdapter.toJson(writer, value_.passwordConfirmation)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("is_renter")
        // No writer.name call comes before the is_host or adid values. Those key names are passed
        // to JsonBooleanWriter.writeBooleanField with each boolean, and the next value is written
        // straight after, so each helper call must stay paired with the value that follows it.
        JsonBooleanWriter.writeBooleanField(value_.isRenter, booleanAdapter, writer, "is_host")
        JsonBooleanWriter.writeBooleanField(value_.isHost, booleanAdapter, writer, "adid")
        stringAdapter.toJson(writer, value_.adid)
        writer.name("persona_inquiry_id")
        nullableStringAdapter.toJson(writer, value_.personaInquiryId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateAccountRequest)"
}
