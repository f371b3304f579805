/*
 * Reads and writes RichMessageReaction as JSON with Moshi. fromJson records in a bit mask which
 * keys appeared. When both appeared, it calls the two-argument constructor directly; otherwise it
 * calls the Kotlin default-argument constructor by reflection, so absent properties take their
 * declared defaults.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RichMessageReactionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RichMessageReaction>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("user_id", "reaction")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reaction")

    /**
     * Reflective constructor, looked up on first need and cached. Volatile lets other threads see
     * it once set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RichMessageReaction>? = null

    override fun fromJson(reader: JsonReader): RichMessageReaction {
        var userId: Int? = null
        var reaction: String? = null
        reader.beginObject()
        // Starts with all bits set. Bit 0 is cleared when user_id is read and bit 1 when reaction
        // is read, so a bit still set marks a property left to its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    reaction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read gives -1 with the low two bits cleared, 0xfffffffc. With only user_id
        // present, mask0 is -2 (0xfffffffe) and the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return RichMessageReaction(userId, reaction)
        } else {
            val localConstructor: Constructor<RichMessageReaction> =
                this.constructorRef ?: RichMessageReaction::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes the two values, then the mask telling the constructor which values to replace
            // with defaults, then null for the marker parameter.
            return localConstructor.newInstance(userId, reaction, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RichMessageReaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.userId)
        writer.name("reaction")
        nullableStringAdapter.toJson(writer, value.reaction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageReaction)"
}
