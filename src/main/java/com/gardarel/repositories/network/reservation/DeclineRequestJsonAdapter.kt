/*
 * Converts DeclineRequest to and from a JSON object with the string keys issue, reason, details
 * and status. fromJson reads every value through one shared String adapter and records in a
 * bitmask whether status arrived. It then calls either the plain constructor or the Kotlin
 * defaults constructor, and the lookup of the defaults constructor is cached across calls.
 */
package com.gardarel.repositories.network.reservation

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeclineRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeclineRequest>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "issue",
            "reason",
            "details",
            "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "issue")

    @Volatile
    private var constructorRef: Constructor<DeclineRequest>? = null

    override fun fromJson(reader: JsonReader): DeclineRequest {
        // A set bit tells the defaults constructor to use that parameter's default; -1 starts with
        // every bit set.
        var _mask = -1
        reader.beginObject()
        var issue: String? = null
        var reason: String? = null
        var details: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    issue = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("issue", "issue", reader)
                }
                1 -> {
                    reason = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reason", "reason", reader)
                }
                2 -> {
                    details = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("details", "details", reader)
                }
                3 -> {
                    status = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    // Clears bit 3, which stands for the fourth parameter: -1 and 0xfffffff7
                    // leaves 0xfffffff7.
                    _mask = _mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only status clears a bit, so this matches exactly when status was read, and then the
        // cast cannot fail. For {"issue":"a","reason":"b","details":"c"} the mask stays -1. The
        // else branch then passes status as null with its bit set, so the default applies.
        return if (_mask == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeclineRequest(
                    issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
                    reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
                    details = details ?: throw Util.missingProperty("details", "details", reader),
                    status = status as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeclineRequest> = this.constructorRef ?:
                    DeclineRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter that tells this constructor apart from the
            // declared one; a missing issue, reason or details still throws before the call.
            localConstructor.newInstance(
                    issue ?: throw Util.missingProperty("issue", "issue", reader),
                    reason ?: throw Util.missingProperty("reason", "reason", reader),
                    details ?: throw Util.missingProperty("details", "details", reader),
                    status,
                    _mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeclineRequest?) {
        // A null value throws instead of writing JSON null; otherwise all four keys are always
        // written, status included.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue")
        stringAdapter.toJson(writer, value.issue)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("details")
        stringAdapter.toJson(writer, value.details)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeclineRequest)"
}
