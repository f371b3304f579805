/*
 * Serializes ListingImpressionsEvent as a JSON object whose "event_body" goes through Moshi's
 * adapter for ListingImpressionEventBody. Reading or writing one event therefore also runs the
 * body adapter and, through it, each ListingImpression. The two string keys share one String
 * adapter. All three keys are required, and unknown keys are skipped.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ListingImpressionsEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingImpressionsEvent>() {

    /**
     * Indexes 0, 1 and 2 select the eventBody, platform and eventName branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_body", "platform", "event_name")

    private val listingImpressionEventBodyAdapter = moshi.adapter<ListingImpressionEventBody>(ListingImpressionEventBody::class.java, emptySet(), "eventBody")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): ListingImpressionsEvent {
        var eventBody: ListingImpressionEventBody? = null
        var platform: String? = null
        var eventName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An error anywhere inside the nested body, such as a missing search_id,
                    // propagates out of this call and aborts reading the whole event.
                    eventBody = listingImpressionEventBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventBody", "event_body", reader)
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                2 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "event_name", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in the order eventBody, platform, eventName, so the first
        // absent key is the one reported.
        return ListingImpressionsEvent(
            eventBody = eventBody ?: throw Util.missingProperty("eventBody", "event_body", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            eventName = eventName ?: throw Util.missingProperty("eventName", "event_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListingImpressionsEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order: event_body, platform, event_name.
        writer.beginObject()
        writer.name("event_body")
        listingImpressionEventBodyAdapter.toJson(writer, value_.eventBody)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListingImpressionsEvent)"
    }
}
