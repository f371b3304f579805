/*
 * Converts RichMessageMetadata to and from a JSON object with Moshi. The options table fixes the
 * order of the six keys, and fromJson maps each index that selectName returns to one property.
 * Each value is read through one of four delegate adapters, built once in the constructor from the
 * given Moshi instance. toJson writes the six keys in the same order through the same delegates.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RichMessageMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RichMessageMetadata>() {
    /**
     * Each key's position here must match its branch number in fromJson; reordering keys without
     * the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("duration", "storage_type", "inquiry_photo", "ignored_by_host", "reactions",
                "storage_classes")

    /**
     * One string adapter serves duration, storage type and inquiry photo. The last argument only
     * names the property in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ignoredByHost")

    /**
     * Types.newParameterizedType builds the List-of-element type, so Moshi resolves an adapter for
     * the element class rather than for a raw list.
     */
    private val nullableListOfRichMessageReactionAdapter:
            JsonAdapter<List<RichMessageReaction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RichMessageReaction::class.java),
            emptySet(), "reactions")

    private val nullableListOfRichMessageInquiryStorageClassAdapter:
            JsonAdapter<List<RichMessageInquiryStorageClass>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RichMessageInquiryStorageClass::class.java), emptySet(), "storageClasses")

    override fun fromJson(reader: JsonReader): RichMessageMetadata {
        var duration: String? = null
        var storageType: String? = null
        var inquiryPhoto: String? = null
        var ignoredByHost: Boolean? = null
        var reactions: List<RichMessageReaction>? = null
        var storageClasses: List<RichMessageInquiryStorageClass>? = null
        reader.beginObject()
        // Keys may arrive in any order. A key seen twice keeps its last value, and a missing key
        // leaves its local at null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> duration = nullableStringAdapter.fromJson(reader)
                1 -> storageType = nullableStringAdapter.fromJson(reader)
                2 -> inquiryPhoto = nullableStringAdapter.fromJson(reader)
                3 -> ignoredByHost = nullableBooleanAdapter.fromJson(reader)
                4 -> reactions = nullableListOfRichMessageReactionAdapter.fromJson(reader)
                5 -> storageClasses =
                    nullableListOfRichMessageInquiryStorageClassAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key. The name and its whole value, even
                    // a nested object, are skipped so the loop stays at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RichMessageMetadata(duration, storageType, inquiryPhoto, ignoredByHost, reactions,
            storageClasses)
    }

    override fun toJson(writer: JsonWriter, value: RichMessageMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("storage_type")
        nullableStringAdapter.toJson(writer, value.storageType)
        writer.name("inquiry_photo")
        nullableStringAdapter.toJson(writer, value.inquiryPhoto)
        writer.name("ignored_by_host")
        nullableBooleanAdapter.toJson(writer, value.ignoredByHost)
        writer.name("reactions")
        nullableListOfRichMessageReactionAdapter.toJson(writer, value.reactions)
        writer.name("storage_classes")
        nullableListOfRichMessageInquiryStorageClassAdapter.toJson(writer, value.storageClasses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageMetadata)"
}
