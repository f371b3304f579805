/*
 * Converts Photo objects to and from JSON objects with ten keys, mapping the snake_case keys onto
 * Photo's constructor parameters. fromJson gathers each recognized value into a local and uses
 * mask0 to track which of three defaulted parameters appeared. It then builds the Photo either
 * directly or through a cached reflective constructor that lets Kotlin fill in defaults. toJson
 * writes all ten keys in a fixed order, and the three adapters taken from Moshi at construction
 * serve both directions.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] to convert [Photo] from and to JSON.
 */
class PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mUrl")

    /**
     * One adapter serves all eight nullable string keys; a JSON null reads as null and is passed
     * on as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uncompressedUrl")

    /**
     * Each name's position here is the index selectName returns and the when branches in fromJson
     * match on, so reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "url",
        "uncompressed_url",
        "original_url",
        "full_public_url",
        "original_uncompressed_url",
        "filename",
        "filetype",
        "full_public_original_url",
        "full_public_original_uncompressed_url"
    )

    @Volatile
    private var constructorRef: Constructor<Photo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Photo)"

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): Photo? {
        var id: Int? = null
        var mUrl: String? = null
        var uncompressedUrl: String? = null
        var originalUrl: String? = null
        var fullPublicUrl: String? = null
        var originalUncompressedUrl: String? = null
        var filename: String? = null
        var filetype: String? = null
        var fullPublicOriginalUrl: String? = null
        var fullPublicOriginalUncompressedUrl: String? = null
        // Starts with every bit set; bits 4, 8 and 9 stand for fullPublicUrl,
        // fullPublicOriginalUrl and fullPublicOriginalUncompressedUrl by their positions in
        // Photo's constructor, and a bit is cleared once its key is seen, even when the value is
        // JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins; a JSON null
                // id throws at once, naming both the property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> mUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mUrl", "url", reader)
                2 -> uncompressedUrl = nullableStringAdapter.fromJson(reader)
                3 -> originalUrl = nullableStringAdapter.fromJson(reader)
                4 -> {
                    fullPublicUrl = nullableStringAdapter.fromJson(reader)

                    // This parameter has a default value, so clear its bit in the mask
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> originalUncompressedUrl = nullableStringAdapter.fromJson(reader)
                6 -> filename = nullableStringAdapter.fromJson(reader)
                7 -> filetype = nullableStringAdapter.fromJson(reader)
                8 -> {
                    fullPublicOriginalUrl = nullableStringAdapter.fromJson(reader)

                    // This parameter has a default value, so clear its bit in the mask
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    fullPublicOriginalUncompressedUrl = nullableStringAdapter.fromJson(reader)

                    // This parameter has a default value, so clear its bit in the mask
                    mask0 = mask0 and 0x00000200.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped before its
                    // value to keep the reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked example: -1 with 0x10, 0x100 and 0x200 cleared is 0xfffffcef, so equality means
        // all three defaulted keys appeared; if only full_public_url is absent, mask0 stays
        // 0xfffffcff and the else branch runs.
        return if (mask0 == 0xfffffcef.toInt()) {
            // All parameters with default values were read, so the
            // primary constructor can be called directly
            Photo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mUrl = mUrl ?: throw Util.missingProperty("mUrl", "url", reader),
                uncompressedUrl = uncompressedUrl,
                originalUrl = originalUrl,
                fullPublicUrl = fullPublicUrl,
                mOriginalUncompressedUrl = originalUncompressedUrl,
                filename = filename,
                filetype = filetype,
                fullPublicOriginalUrl = fullPublicOriginalUrl,
                fullPublicOriginalUncompressedUrl = fullPublicOriginalUncompressedUrl
            )
        } else {
            // Some parameters with default values are missing, so the
            // synthetic defaults constructor is called reflectively
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: Photo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes in as the extra int argument; for each parameter whose bit is still
            // set, Kotlin ignores the passed null and uses Photo's default, while id and url must
            // still be present.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                mUrl ?: throw Util.missingProperty("mUrl", "url", reader),
                uncompressedUrl,
                originalUrl,
                fullPublicUrl,
                originalUncompressedUrl,
                filename,
                filetype,
                fullPublicOriginalUrl,
                fullPublicOriginalUncompressedUrl,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input fails here; to write a null Photo, wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Photo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are written in options order; a writer with serializeNulls off drops null
        // pairs, so if a defaulted field is null, reading the output back takes the reflective
        // path and yields Photo's default instead.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.mUrl)
        writer.name("uncompressed_url")
        nullableStringAdapter.toJson(writer, value.uncompressedUrl)
        writer.name("original_url")
        nullableStringAdapter.toJson(writer, value.originalUrl)
        writer.name("full_public_url")
        nullableStringAdapter.toJson(writer, value.fullPublicUrl)
        writer.name("original_uncompressed_url")
        nullableStringAdapter.toJson(writer, value.mOriginalUncompressedUrl)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value.filename)
        writer.name("filetype")
        nullableStringAdapter.toJson(writer, value.filetype)
        writer.name("full_public_original_url")
        nullableStringAdapter.toJson(writer, value.fullPublicOriginalUrl)
        writer.name("full_public_original_uncompressed_url")
        nullableStringAdapter.toJson(writer, value.fullPublicOriginalUncompressedUrl)
        writer.endObject()
    }
}
