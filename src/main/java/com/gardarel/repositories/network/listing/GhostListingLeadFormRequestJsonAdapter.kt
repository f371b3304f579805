/*
 * Converts GhostListingLeadFormRequest to and from a JSON object, field by field. The options
 * table turns each key into an index, and fromJson dispatches on that index into one of three
 * delegate adapters. Values collect in nullable locals until endObject, then any missing required
 * value raises an error. toJson writes all ten keys in a fixed order. The four required strings
 * reject an explicit JSON null during the read, and they reject absence after the loop, so the two
 * failures report differently.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtil

class GhostListingLeadFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GhostListingLeadFormRequest>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches 0..9 in fromJson; reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("form_type", "listing_id", "user_id",
            "anonymous_id", "name", "email", "phone_number", "message", "start_date", "storage_type")
    /**
     * One non-null String adapter is shared by all four required string fields; the last argument
     * only names the property Moshi reports in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formType")
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can be read as a null Int?
     * instead of failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "listingId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "anonymousId")
    /**
     * Every local starts null, so after the loop a null means the key never appeared (or, for
     * nullable fields, appeared as null); a key repeated in the input overwrites its earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): GhostListingLeadFormRequest {
        reader.beginObject()
        var formType: String? = null
        var listingId: Int? = null
        var userId: Int? = null
        var anonymousId: String? = null
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        var message: String? = null
        var startDate: String? = null
        var selectedDomainKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "form_type": null fails here with unexpectedNull, distinct from the
                // missingProperty error raised when the key is absent.
                0 -> formType = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("formType", "form_type", reader)
                1 -> listingId = nullableIntAdapter.fromJson(reader)
                2 -> userId = nullableIntAdapter.fromJson(reader)
                3 -> anonymousId = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> phone = nullableStringAdapter.fromJson(reader)
                7 -> message = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                8 -> startDate = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("startDate", "start_date", reader)
                9 -> selectedDomainKey = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "selectedDomainKey", "storage_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required checks run only after the whole object is consumed, so an unknown key after a
        // missing one still gets skipped before the error.
        reader.endObject()
        // Only formType, message, startDate and selectedDomainKey are checked; e.g.
        // {"form_type":"a","message":"m","start_date":"s","storage_type":"k"} builds a request
        // with all six nullable fields null, while dropping "message" throws missingProperty for
        // message.
        if (formType == null) {
            throw JsonUtil.missingProperty("formType", "form_type", reader)
        }
        if (message == null) {
            throw JsonUtil.missingProperty("message", "message", reader)
        }
        if (startDate == null) {
            throw JsonUtil.missingProperty("startDate", "start_date", reader)
        }
        if (selectedDomainKey == null) {
            throw JsonUtil.missingProperty("selectedDomainKey", "storage_type", reader)
        }
        return GhostListingLeadFormRequest(
                formType = formType,
                listingId = listingId,
                userId = userId,
                anonymousId = anonymousId,
                name = name,
                email = email,
                phone = phone,
                message = message,
                startDate = startDate,
                selectedDomainKey = selectedDomainKey
        )
    }

    /**
     * Writes every key even when its value is null; Moshi's writer drops a name with a null value
     * unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: GhostListingLeadFormRequest?) {
        // A null request is rejected outright rather than written as JSON null; callers wanting
        // that must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("form_type")
        stringAdapter.toJson(writer, value_.formType)
        writer.name("listing_id")
        nullableIntAdapter.toJson(writer, value_.listingId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("anonymous_id")
        nullableStringAdapter.toJson(writer, value_.anonymousId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("storage_type")
        stringAdapter.toJson(writer, value_.selectedDomainKey)
        writer.endObject()
    }

    override fun toString(): String = StringTable.build(49, "GeneratedJsonAdapter(GhostListingLeadFormRequest)")
}
