/*
 * Reads and writes RichTimeStampMessage as a JSON object with one optional "timestamp" key. The
 * string value itself is read and written by the String adapter obtained from Moshi.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichTimeStampMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RichTimeStampMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "mTimeStamp"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RichTimeStampMessage)"

    override fun fromJson(reader: JsonReader): RichTimeStampMessage {
        var mTimeStamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any other key. For
            // -1, both the name and its whole value are skipped, so nested unknown data does not
            // break the loop.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null or a missing key both leave mTimeStamp null; if the key repeats, the
                // last value wins.
                0 -> mTimeStamp = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RichTimeStampMessage(
            mTimeStamp = mTimeStamp,
        )
    }

    override fun toJson(writer: JsonWriter, value: RichTimeStampMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value.mTimeStamp)
        writer.endObject()
    }
}
