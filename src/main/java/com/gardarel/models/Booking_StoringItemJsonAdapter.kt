/*
 * Converts Booking.StoringItem to and from a JSON object with the keys photo, subtitle and title,
 * each of which may be absent or null. fromJson walks the object's keys once and passes each
 * matched value to the adapter for its field, while toJson writes all three keys in a fixed order,
 * nulls included.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Booking_StoringItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Booking.StoringItem>() {
    /**
     * The order of these names sets the indexes selectName returns, and the branches in fromJson
     * depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo", "subtitle", "title")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(), "photo")
    /**
     * Shared by subtitle and title, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): Booking.StoringItem {
        reader.beginObject()
        var photo: Photo? = null
        var subtitle: String?
        var title: String? = null
        subtitle = null
        // A repeated key keeps its last value, and a missing key leaves its field null, so
        // {"title":"A","extra":1} gives StoringItem(photo = null, subtitle = null, title = "A").
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> photo = nullablePhotoAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Booking.StoringItem(
            photo = photo,
            subtitle = subtitle,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Booking.StoringItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        nullablePhotoAdapter.toJson(writer, value_.photo)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = StringTable.build(41, "GeneratedJsonAdapter(Booking.StoringItem)")
}
