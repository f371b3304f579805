/*
 * Converts the host summary of a booking group, an id, a public name and a profile photo, between
 * JSON and BookingGroupDetails.BookingGroupHostInfo. The photo is decoded by whatever adapter
 * Moshi supplies for Photo, and the id and name use the standard boxed Int and String delegates.
 * fromJson keeps the values in locals until the object closes. toJson emits the three keys in
 * options order.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingGroupHostInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingGroupHostInfo>() {
    /**
     * The selectName indices are 0 for id, 1 for public_name and 2 for profile_photo, and the
     * branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "public_name",
        "profile_photo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet<Annotation>(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "publicName")

    /**
     * The Photo object is passed whole to the Photo delegate, so how its inner fields are read
     * depends on that adapter.
     */
    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
            emptySet<Annotation>(), "profilePhoto")

    /**
     * Unlike the sibling adapters that return their label directly, this one builds it through
     * StringTable.build with 62.
     */
    override fun toString(): String = StringTable.build(62,
            "GeneratedJsonAdapter(BookingGroupDetails.BookingGroupHostInfo)")

    override fun fromJson(reader: JsonReader): BookingGroupDetails.BookingGroupHostInfo {
        var id: Int? = null
        var publicName: String? = null
        var profilePhoto: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, absent keys stay null, and a repeated key keeps its final
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    publicName = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    profilePhoto = this.nullablePhotoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BookingGroupDetails.BookingGroupHostInfo(
                id = id,
                publicName = publicName,
                profilePhoto = profilePhoto
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingGroupDetails.BookingGroupHostInfo?) {
        // A null host is refused here, and nullSafe() is the way to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Under Moshi's default serializeNulls=false, any null property is omitted together with
        // its key.
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("public_name")
        this.nullableStringAdapter.toJson(writer, value.publicName)
        writer.name("profile_photo")
        this.nullablePhotoAdapter.toJson(writer, value.profilePhoto)
        writer.endObject()
    }
}
