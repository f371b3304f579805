/*
 * Converts SecondaryContactInfoNW to and from a two-key JSON object. "contact_info" is an optional
 * object decoded by the SecondaryContactInfo adapter, and "required" is a Boolean that must be
 * present and non-null.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails.SecondaryContactInfoNW
import com.gardarel.repositories.network.reservation.SecondaryContactInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpressCheckoutDataResponse_ExpressCheckoutFlowDetails_SecondaryContactInfoNWJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecondaryContactInfoNW>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contact_info", "required")

    private val nullableSecondaryContactInfoAdapter: JsonAdapter<SecondaryContactInfo?> =
        moshi.adapter(SecondaryContactInfo::class.java, emptySet(), "contactInfo")

    /**
     * Boolean::class.java is the primitive boolean type, so Moshi supplies an adapter without null
     * handling. The check in fromJson still turns a null result into unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "required")

    override fun toString(): String = "GeneratedJsonAdapter(ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails.SecondaryContactInfoNW)"

    /**
     * contactInfo stays null when its key is missing or null. An object without "required", such
     * as {"contact_info": {...}}, fails with missingProperty once the closing brace has been read.
     */
    override fun fromJson(reader: JsonReader): SecondaryContactInfoNW {
        var _reader = reader
        var contactInfo: SecondaryContactInfo? = null
        var required: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> contactInfo = nullableSecondaryContactInfoAdapter.fromJson(_reader)
                1 -> {
                    required = booleanAdapter.fromJson(_reader)
                    if (required == null) {
                        throw Util.unexpectedNull("required", "required", _reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return SecondaryContactInfoNW(
            contactInfo = contactInfo,
            required = required ?: throw Util.missingProperty("required", "required", _reader)
        )
    }

    /**
     * Null input throws. contact_info is written first, then required, matching the options order.
     */
    override fun toJson(writer: JsonWriter, value: SecondaryContactInfoNW?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contact_info")
        nullableSecondaryContactInfoAdapter.toJson(writer, value.contactInfo)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        writer.endObject()
    }
}
