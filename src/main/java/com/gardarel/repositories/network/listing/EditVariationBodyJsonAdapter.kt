/*
 * Converts EditVariationBody to and from JSON, handing each field to a child adapter that is
 * fetched from Moshi once, at construction. Reading matches keys against a fixed option table and
 * fills nullable locals. The body is built only after the object closes, so key order in the input
 * does not matter. Writing puts all six names in a fixed order; whether a null reason shows up
 * depends on the writer's null handling.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditVariationBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditVariationBody>() {
    /**
     * Option indexes follow this order, and the when branches 0 to 5 in fromJson rely on it;
     * reordering the keys here without changing the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "variation_ids",
        "statuses", "updates", "archive_reason", "archive_other_reason")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userId")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "variationIds")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "targetStatuses")

    private val editVariationUpdateAdapter: JsonAdapter<EditVariationUpdate> =
        moshi.adapter(EditVariationUpdate::class.java, emptySet(), "updates")

    /**
     * One nullable String adapter serves both archive reason fields, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deactivationReason")

    /**
     * Each local starts as null, meaning the key has not been seen yet. A required key that never
     * appears fails after the loop with missingProperty, while one present with a JSON null fails
     * at once with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): EditVariationBody {
        var userId: Int? = null
        var variationIds: List<Int>? = null
        var targetStatuses: List<String>? = null
        var updates: EditVariationUpdate? = null
        var deactivationReason: String? = null
        var deactivationOtherReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option table are skipped along with their values, so extra
                    // fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }

                1 -> variationIds = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variationIds", "variation_ids",
                        reader)

                2 -> targetStatuses = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("targetStatuses", "statuses", reader)

                3 -> updates = editVariationUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updates", "updates", reader)

                // Archive reasons get neither a null check nor a missing check: a key that is
                // absent and a key that is null both leave the field null.
                4 -> {
                    deactivationReason = nullableStringAdapter.fromJson(reader)

                }

                5 -> {
                    deactivationOtherReason = nullableStringAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        // Example: {"user_id":7,"variation_ids":[1,2],"statuses":["active"],"updates":{...}}
        // yields a body with both reasons null, while dropping statuses throws missingProperty for
        // targetStatuses.
        return EditVariationBody(
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            variationIds ?: throw Util.missingProperty("variationIds", "variation_ids",
                reader),
            targetStatuses ?: throw Util.missingProperty("targetStatuses", "statuses",
                reader),
            updates ?: throw Util.missingProperty("updates", "updates", reader),
            deactivationReason,
            deactivationOtherReason)
    }

    override fun toJson(writer: JsonWriter, value_: EditVariationBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Keys are written in option-table order under their JSON spellings, for example statuses
        // for targetStatuses and archive_reason for deactivationReason.
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)

        writer.name("variation_ids")
        listOfIntAdapter.toJson(writer, value_.variationIds)

        writer.name("statuses")
        listOfStringAdapter.toJson(writer, value_.targetStatuses)

        writer.name("updates")
        editVariationUpdateAdapter.toJson(writer, value_.updates)

        writer.name("archive_reason")
        nullableStringAdapter.toJson(writer, value_.deactivationReason)

        writer.name("archive_other_reason")
        nullableStringAdapter.toJson(writer, value_.deactivationOtherReason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EditVariationBody)"
    }
}
