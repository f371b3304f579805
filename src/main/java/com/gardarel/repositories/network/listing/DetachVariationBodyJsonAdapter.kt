/*
 * Converts DetachVariationBody to and from a JSON object with the keys user_id, variation_id,
 * statuses and updates. The int, List<String> and nested DetachVariationUpdate values are handled
 * by adapters obtained from the supplied Moshi instance. fromJson takes the keys in any order,
 * skips unknown keys, and throws if any of the four is null or absent. toJson writes all four keys
 * in a fixed order.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DetachVariationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DetachVariationBody>() {
    /**
     * The indexes 0 to 3 returned by selectName come from this order and must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("user_id", "variation_id", "statuses", "updates")

    /**
     * A single int adapter serves both user_id and variation_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime because a plain class
     * literal loses its type argument to erasure.
     */
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "targetStatuses")

    private val detachVariationUpdateAdapter: JsonAdapter<DetachVariationUpdate> =
        moshi.adapter(DetachVariationUpdate::class.java, emptySet(), "updates")

    override fun fromJson(reader: JsonReader): DetachVariationBody {
        reader.beginObject()

        var userId: Int? = null
        var variationId: Int? = null
        var targetStatuses: List<String>? = null
        var updates: DetachVariationUpdate? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> {
                    variationId = intAdapter.fromJson(reader)
                    if (variationId == null) {
                        throw Util.unexpectedNull("variationId", "variation_id", reader)
                    }
                }
                2 -> {
                    targetStatuses = listOfStringAdapter.fromJson(reader)
                    if (targetStatuses == null) {
                        throw Util.unexpectedNull("targetStatuses", "statuses", reader)
                    }
                }
                // The elvis form has the same effect as the if checks above: an explicit null
                // throws unexpectedNull.
                3 -> updates = detachVariationUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updates", "updates", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are evaluated in order, so the first missing key is the one reported. For
        // example, a body with only user_id and statuses fails on variation_id.
        return DetachVariationBody(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            variationId = variationId ?: throw Util.missingProperty("variationId", "variation_id", reader),
            targetStatuses = targetStatuses ?: throw Util.missingProperty("targetStatuses", "statuses", reader),
            updates = updates ?: throw Util.missingProperty("updates", "updates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetachVariationBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)

        writer.name("variation_id")
        intAdapter.toJson(writer, value_.variationId)

        writer.name("statuses")
        listOfStringAdapter.toJson(writer, value_.targetStatuses)

        writer.name("updates")
        // The nested update object is written by its own adapter, which decides how its nullable
        // fields appear.
        detachVariationUpdateAdapter.toJson(writer, value_.updates)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DetachVariationBody)"
}
