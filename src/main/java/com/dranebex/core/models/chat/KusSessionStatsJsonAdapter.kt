/*
 * Converts KusSessionStats to and from a JSON object with four keys, handing each value to a Moshi
 * adapter obtained once in the constructor. fromJson takes keys in any order, skips unknown ones,
 * and records in a bit mask which of id and rawJson it actually read. If both were read, the
 * primary constructor is called directly; otherwise a reflective constructor receives the mask so
 * defaults apply to the unread ones. That constructor is looked up once and kept in a volatile
 * field. toJson names all four properties in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [KusSessionStats].
 */
internal class KusSessionStatsJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusSessionStats>() {
    /**
     * Index order must match the when branches in fromJson: 0 id, 1 rawJson, 2 totalUnreadCount, 3
     * sessionsWithUnreads; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "rawJson",
        "totalUnreadCount",
        "sessionsWithUnreads",
    )

    /**
     * The adapter can still return null for a JSON null, which is why fromJson checks id
     * explicitly.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val rawJsonAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rawJson")
    /**
     * The boxed Integer type lets a JSON null come back as null.
     */
    private val totalUnreadCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalUnreadCount")
    private val sessionsWithUnreadsAdapter: JsonAdapter<Map<String, Int>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "sessionsWithUnreads",
    )

    override fun fromJson(reader: JsonReader): KusSessionStats {
        var id: String? = null
        var rawJson: String? = null
        var totalUnreadCount: Int? = null
        var sessionsWithUnreads: Map<String, Int>? = null

        // Starts with all bits set; reading id clears bit 0 and reading rawJson clears bit 1. With
        // both read, -1 and ~1 and ~2 gives -4; with only id read it stays -2, which selects the
        // defaults path.
        var setterMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null for id is rejected here rather than being treated as
                        // absent.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    setterMask = setterMask and 1.inv()
                }

                1 -> {
                    rawJson = rawJsonAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the null overrides any default.
                    setterMask = setterMask and 2.inv()
                }

                // These two keys have no mask bit, so when absent they are passed as null.
                2 -> totalUnreadCount = totalUnreadCountAdapter.fromJson(reader)
                3 -> sessionsWithUnreads = sessionsWithUnreadsAdapter.fromJson(reader)
                -1 -> {
                    // Name and value must both be skipped to keep the reader aligned with the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both defaulted properties were present: call the primary constructor directly,
        // otherwise go through the synthetic defaults constructor with the setter mask.
        @Suppress("UNCHECKED_CAST")
        return if (setterMask == -4) {
            KusSessionStats(
                id as String,
                rawJson,
                totalUnreadCount,
                sessionsWithUnreads,
            )
        } else {
            // Parameter list is the four property types followed by the Int mask and Moshi's
            // default-constructor marker type.
            val localConstructor: Constructor<KusSessionStats> =
                constructorCache ?: KusSessionStats::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    MutableMap::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                rawJson,
                totalUnreadCount,
                sessionsWithUnreads,
                setterMask,
                null,
            )
        }
    }

    /**
     * Volatile so a constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorCache: Constructor<KusSessionStats>? = null

    override fun toJson(writer: JsonWriter, value: KusSessionStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        rawJsonAdapter.toJson(writer, value.rawJson)
        writer.name("totalUnreadCount")
        totalUnreadCountAdapter.toJson(writer, value.totalUnreadCount)
        writer.name("sessionsWithUnreads")
        sessionsWithUnreadsAdapter.toJson(writer, value.sessionsWithUnreads)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusSessionStats)"
    }
}
