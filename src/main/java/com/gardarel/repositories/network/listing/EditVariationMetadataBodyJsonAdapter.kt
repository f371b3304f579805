/*
 * Converts EditVariationMetadataBody to and from JSON, with four required keys, one of them a list
 * of key/value updates. Child adapters are fetched from Moshi once, at construction, and reused on
 * every call. Reading collects each key into a nullable local and builds the body after the object
 * ends. Writing emits the four keys in option-table order.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditVariationMetadataBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditVariationMetadataBody>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so the two must stay
     * in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "variation_ids",
        "statuses", "updates")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userId")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "variationIds")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "targetStatuses")

    /**
     * Each list element is converted by whatever adapter Moshi supplies for
     * EditVariationMetadataUpdate, so that type's adapter decides the element format.
     */
    private val listOfEditVariationMetadataUpdateAdapter: JsonAdapter<List<EditVariationMetadataUpdate>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EditVariationMetadataUpdate::class.java)
            , emptySet(), "updates")

    /**
     * Unlike EditVariationBody, nothing here is optional: a null value throws unexpectedNull, and
     * a key that is absent throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): EditVariationMetadataBody {
        var userId: Int? = null
        var variationIds: List<Int>? = null
        var targetStatuses: List<String>? = null
        var updates: List<EditVariationMetadataUpdate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can go on
                    // to the next name.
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

                // An empty JSON array is accepted as an empty update list; only a null value
                // fails.
                3 -> updates = listOfEditVariationMetadataUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updates", "updates", reader)
            }
        }
        reader.endObject()
        // Example: an object with user_id, variation_ids and statuses but no updates reaches this
        // point with updates still null and throws missingProperty for updates.
        return EditVariationMetadataBody(
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
                variationIds ?: throw Util.missingProperty("variationIds",
                "variation_ids", reader), targetStatuses ?: throw
                    Util.missingProperty("targetStatuses", "statuses", reader),
            updates ?: throw Util.missingProperty("updates", "updates", reader))
    }

    override fun toJson(writer: JsonWriter, value_: EditVariationMetadataBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)

        writer.name("variation_ids")
        listOfIntAdapter.toJson(writer, value_.variationIds)

        writer.name("statuses")
        listOfStringAdapter.toJson(writer, value_.targetStatuses)

        writer.name("updates")
        listOfEditVariationMetadataUpdateAdapter.toJson(writer, value_.updates)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EditVariationMetadataBody)"
    }
}
