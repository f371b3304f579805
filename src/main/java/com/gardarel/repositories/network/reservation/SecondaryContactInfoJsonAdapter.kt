/*
 * Converts SecondaryContactInfo to and from JSON with Moshi. Eight required text fields share one
 * non-null String adapter, and signature alone goes through a nullable one. fromJson collects
 * values in locals while scanning keys and builds the object after the closing brace; toJson
 * writes all nine keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecondaryContactInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecondaryContactInfo>() {
    /**
     * Index order drives the when in fromJson: 0 is first_name through 8 for signature.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "address", "city", "state", "zip_code", "phone_number", "email", "signature")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    /**
     * Same String type as stringAdapter but typed nullable, because signature may be null or
     * absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "signature")

    /**
     * 42 characters: the 21-character prefix, the 20-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SecondaryContactInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SecondaryContactInfo {
        var firstName: String? = null
        var lastName: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        // Unlike the other locals, signature still being null at the end is a valid final value,
        // not a sign that its key was missing.
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required string rejects an explicit JSON null at once, naming both the
                // property and its JSON key in the error.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "first_name", reader)

                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "last_name", reader)

                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)

                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)

                4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)

                5 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                        "zip_code", reader)

                6 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phone_number", reader)

                7 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)

                // No null check here: a JSON null and an absent signature key both leave signature
                // null.
                8 -> signature = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped with their whole value, nested or not; a
                    // repeated known key simply overwrites its earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported one at a time in this order, so an object lacking
        // both city and email fails on city.
        return SecondaryContactInfo(
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zip_code", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                signature = signature
        )
    }

    override fun toJson(writer: JsonWriter, value_: SecondaryContactInfo?) {
        // This method needs a real object; to write nulls, wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        // signature is always named here; when it is null, whether the key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }
}
