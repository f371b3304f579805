/*
 * Converts RichMessageInquiryStorageClass to and from a JSON object with Moshi. fromJson reads
 * keys in any order and matches them against options. It records each key it sees by clearing a
 * bit in a mask. toJson writes all four keys in a fixed order. When every key was present,
 * fromJson calls the primary constructor directly; otherwise it calls a reflected default-argument
 * constructor, cached in constructorRef, which fills in the absent keys.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RichMessageInquiryStorageClassJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessageInquiryStorageClass>() {
    /**
     * selectName returns the index into this list, so this order fixes both the when branch and
     * the mask bit for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storage_domain", "storage_class", "length",
        "operating_group"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storageDomain")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "length")

    /**
     * Cached after the first reflective lookup. Concurrent first calls may each look it up and
     * then write the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RichMessageInquiryStorageClass>? = null
    override fun fromJson(reader: JsonReader): RichMessageInquiryStorageClass {
        reader.beginObject()
        var storageDomain: String? = null
        var storageClass: String? = null
        var length: Int? = null
        var operatingGroup: String? = null
        // All bits start set, and each key seen clears its bit. This happens even when the value
        // is JSON null, so a present null is passed on instead of the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storageDomain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    storageClass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    length = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    operatingGroup = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys appeared. For input holding
        // only "length", the mask ends at -5, leaving bits 0, 1 and 3 set, so the other branch
        // runs.
        return if (mask == -16) {
            RichMessageInquiryStorageClass(storageDomain, storageClass, length, operatingGroup)
        } else {
            val localConstructor: Constructor<RichMessageInquiryStorageClass> =
                this.constructorRef ?: RichMessageInquiryStorageClass::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The default-argument constructor uses each parameter's default wherever its mask bit
            // is still set. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                storageDomain,
                storageClass,
                length,
                operatingGroup,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RichMessageInquiryStorageClass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storage_domain")
        nullableStringAdapter.toJson(writer, value_.storageDomain)
        writer.name("storage_class")
        nullableStringAdapter.toJson(writer, value_.storageClass)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("operating_group")
        nullableStringAdapter.toJson(writer, value_.operatingGroup)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RichMessageInquiryStorageClass)"
    }
}
