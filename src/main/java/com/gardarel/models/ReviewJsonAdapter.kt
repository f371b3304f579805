/*
 * Converts Review objects to and from JSON objects with Moshi, mapping snake_case keys such as
 * listing_id to the Kotlin properties. fromJson reads the keys once, matches each against the
 * options table and keeps each value in a local variable. After the closing brace it checks that
 * every required value arrived, then builds the Review. When comment is absent, a bit left set in
 * a mask sends construction through a reflected default-argument constructor, which is cached in
 * constructorRef. toJson writes all nine keys back in a fixed order, partly through the
 * JsonIntWriter and JsonBooleanWriter helpers.
 */
package com.gardarel.models

import app.models.JsonBooleanWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import messaging.JsonIntWriter
import java.lang.reflect.Constructor

class ReviewJsonAdapter(moshi: Moshi) : JsonAdapter<Review>() {
    /**
     * selectName returns a position in this list, so this order must match the 0 to 8 branches in
     * fromJson; reordering one without the other would store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "comment", "star", "listing_id", "user_id", "deleted", "created_at", "updated_at",
        "status"
    )
    /**
     * Shared by the four integer keys id, star, listing_id and user_id, although it is requested
     * under the name id only.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )
    /**
     * Used only for comment, the one property allowed to be null; stringAdapter serves the three
     * string keys that must not be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "comment"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "deleted"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")
    @Volatile
    private var constructorRef: Constructor<Review>? = null

    override fun fromJson(reader: JsonReader): Review {
        reader.beginObject()
        // Starts with all bits set. Bit 1 (value 2) stands for comment, parameter index 1, and
        // stays set while comment is missing, which tells the default-argument constructor to use
        // its default.
        var mask0 = -1
        var id: Int? = null
        var comment: String? = null
        var star: Int? = null
        var listingId: Int? = null
        var userId: Int? = null
        var deleted: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins; an explicit
                // JSON null for a required key throws here, before the missing-property checks
                // below.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> {
                    // An explicit null is kept and still clears the bit, so {"comment": null}
                    // gives a null comment while an absent key gives the default.
                    comment = nullableStringAdapter.fromJson(reader)
                    // The comment was present, so its default value is not needed.
                    mask0 = mask0 and 2.inv()
                }
                2 -> star = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("star", "star", reader)
                3 -> listingId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("listingId", "listing_id", reader)
                4 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "user_id", reader)
                5 -> deleted = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deleted", "deleted", reader)
                6 -> createdAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "created_at", reader)
                7 -> updatedAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updatedAt", "updated_at", reader)
                8 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once comment is read, -1 and ~2 gives -3 (every bit but bit 1). The other fields are not
        // tracked in the mask; each is checked for null below.
        if (mask0 == -3) {
            // Every parameter was read, so the primary constructor can be used directly.
            return Review(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                comment = comment,
                star = star ?: throw Util.missingProperty("star", "star", reader),
                listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id",
                    reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                    reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                    reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
            )
        } else {
            // The lookup asks for the nine parameter types, then an Int mask, then the
            // DefaultConstructorMarker type, which is the shape of Kotlin's synthetic
            // default-argument constructor. Any change to Review's parameters must be mirrored
            // here, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Review> = this.constructorRef ?:
            Review::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // mask0 is still -1 on this path, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                comment,
                star ?: throw Util.missingProperty("star", "star", reader),
                listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Review?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        // The name passed to writeIntField is the key of the next value, not this one: no
        // writer.name call comes before the comment value. The same chaining supplies listing_id,
        // user_id, deleted and created_at below.
        JsonIntWriter.writeIntField(value_.id, intAdapter, writer, "comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("star")
        JsonIntWriter.writeIntField(value_.star, intAdapter, writer, "listing_id")
        JsonIntWriter.writeIntField(value_.listingId, intAdapter, writer, "user_id")
        JsonIntWriter.writeIntField(value_.userId, intAdapter, writer, "deleted")
        JsonBooleanWriter.writeBooleanField(value_.deleted, booleanAdapter, writer,
            "created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("Review").append(')')
        }
    }
}
