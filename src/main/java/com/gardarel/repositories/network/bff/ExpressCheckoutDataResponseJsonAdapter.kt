/*
 * Reads and writes ExpressCheckoutDataResponse as a JSON object of five optional keys, handing the
 * nested "details" object to the adapter Moshi supplies for ExpressCheckoutFlowDetails. The three
 * value adapters are looked up once, when this adapter is built, and reused on every call. The
 * string adapter serves both "reason" and "persona_template_id", and the Boolean adapter serves
 * both flags.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpressCheckoutDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpressCheckoutDataResponse>() {
    /**
     * Index order must match the when branches in fromJson: "reason" is 3 and fills mReason, and
     * "persona_template_id" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details", "express_checkout", 
        "reservable", "reason", "persona_template_id")

    private val nullableExpressCheckoutFlowDetailsAdapter: JsonAdapter<ExpressCheckoutFlowDetails?>
        = moshi.adapter(ExpressCheckoutFlowDetails::class.java, emptySet(), "expressDetails")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is read as null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
        emptySet(), "expressCheckout")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "mReason")

    override fun toString(): String = "GeneratedJsonAdapter(ExpressCheckoutDataResponse)"

    /**
     * Every field is optional: absent keys and JSON nulls both leave null, and unrecognised keys
     * are skipped whole, including any nested objects or arrays.
     */
    override fun fromJson(reader: JsonReader): ExpressCheckoutDataResponse {
        var _reader = reader
        var expressDetails: ExpressCheckoutFlowDetails? = null
        var expressCheckout: Boolean? = null
        var reservable: Boolean? = null
        var mReason: String? = null
        var personaTemplateId: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> expressDetails = nullableExpressCheckoutFlowDetailsAdapter.fromJson(_reader)
                1 -> expressCheckout = nullableBooleanAdapter.fromJson(_reader)
                2 -> reservable = nullableBooleanAdapter.fromJson(_reader)
                3 -> mReason = nullableStringAdapter.fromJson(_reader)
                4 -> personaTemplateId = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return ExpressCheckoutDataResponse(
            expressDetails = expressDetails,
            expressCheckout = expressCheckout,
            reservable = reservable,
            mReason = mReason,
            personaTemplateId = personaTemplateId
        )
    }

    /**
     * Passing null throws, so callers that may hold null must use the nullSafe() wrapper named in
     * the message. Output key names differ from property names; for example, expressDetails is
     * written as "details".
     */
    override fun toJson(writer: JsonWriter, value: ExpressCheckoutDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        nullableExpressCheckoutFlowDetailsAdapter.toJson(writer, value.expressDetails)
        writer.name("express_checkout")
        nullableBooleanAdapter.toJson(writer, value.expressCheckout)
        writer.name("reservable")
        nullableBooleanAdapter.toJson(writer, value.reservable)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.mReason)
        writer.name("persona_template_id")
        nullableStringAdapter.toJson(writer, value.personaTemplateId)
        writer.endObject()
    }
}
