/*
 * Converts PostedReviewForHost objects to and from JSON objects whose snake_case keys map onto
 * camelCase properties, with "id" feeding reviewId. On reading, each key is matched against a
 * fixed option table and decoded by one of six shared sub-adapters into a local nullable slot.
 * Required slots are checked only after the closing brace. Whether the comment key appeared is
 * tracked in a bit mask: if it did, the plain constructor runs; if not, a reflectively found
 * constructor, cached in a volatile field, supplies comment's default. Writing emits all sixteen
 * keys in one fixed order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PostedReviewForHostJsonAdapter(moshi: Moshi) : JsonAdapter<PostedReviewForHost>() {
    /**
     * selectName returns an index into this table, so the branch numbers in fromJson must follow
     * this exact order; for example "listing_id" is index 3.
     */
    private val options = JsonReader.Options.of(
        "id", "comment", "star", "listing_id", "user_id", "deleted", "created_at", "updated_at",
        "status", "profile_photo", "first_name", "last_name", "length", "width", "reservation_id",
        "storage_type"
    )

    /**
     * Decodes every required Int property; reservationId uses the boxed nullable adapter instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "reviewId")

    /**
     * Shared by comment, firstName and lastName, each of which accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "deleted")

    /**
     * Used for createdAt, updatedAt, status and storageType; fromJson rejects a null result from
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(), "profilePhoto")

    /**
     * The boxed Int type lets reservationId hold null, unlike the primitive type behind
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationId")

    @Volatile
    private var constructorRef: Constructor<PostedReviewForHost>? = null

    override fun fromJson(reader: JsonReader): PostedReviewForHost {
        reader.beginObject()
        // All bits start set and only bit 1 (value 2) is ever cleared, so the mask ends as either
        // -1 or -3.
        var mask = -1

        // A null slot means the key has not been seen yet; required keys are checked only after
        // the whole object is read, so input key order does not matter.
        var reviewId: Int? = null
        var comment: String? = null
        var star: Int? = null
        var listingId: Int? = null
        var userId: Int? = null
        var deleted: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var status: String? = null
        var profilePhoto: Photo? = null
        var firstName: String? = null
        var lastName: String? = null
        var length: Int? = null
        var width: Int? = null
        var reservationId: Int? = null
        var storageType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested or not, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once rather than being
                // treated as an absent key.
                0 -> reviewId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewId", "id", reader)
                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    // This runs even when the value is JSON null, so an explicit null comment
                    // counts as supplied: -1 and 2.inv() is -1 and -3, which gives -3.
                    mask = mask and 2.inv()
                }
                2 -> star = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star", "star", reader)
                3 -> listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId", "listing_id", reader)
                4 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                5 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                6 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                7 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                8 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // For optional fields, a missing key and a JSON null both leave null, and the mask
                // is not touched.
                9 -> profilePhoto = nullablePhotoAdapter.fromJson(reader)
                10 -> firstName = nullableStringAdapter.fromJson(reader)
                11 -> lastName = nullableStringAdapter.fromJson(reader)
                12 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
                13 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                14 -> reservationId = nullableIntAdapter.fromJson(reader)
                15 -> storageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageType", "storage_type", reader)
            }
        }
        reader.endObject()
        // A mask of -3 means comment was present, so every argument is known and the ordinary
        // constructor is used; a required key that never appeared still throws missingProperty.
        return if (mask == -3) {
            PostedReviewForHost(
                reviewId = reviewId ?: throw Util.missingProperty("reviewId", "id", reader),
                comment = comment,
                star = star ?: throw Util.missingProperty("star", "star", reader),
                listingId = listingId
                    ?: throw Util.missingProperty("listingId", "listing_id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                profilePhoto = profilePhoto,
                firstName = firstName,
                lastName = lastName,
                length = length ?: throw Util.missingProperty("length", "length", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                reservationId = reservationId,
                storageType = storageType
                    ?: throw Util.missingProperty("storageType", "storage_type", reader)
            )
        } else {
            // Reached only when comment was absent (mask still -1). The lookup asks for the
            // sixteen property types plus an Int mask and the default-constructor marker, which is
            // the shape of the synthetic constructor Kotlin emits for default parameters.
            val localConstructor = this.constructorRef ?:
                PostedReviewForHost::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Photo::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            // The mask is passed with a null marker; because bit 1 is still set, the constructor
            // uses the default for comment and ignores the null passed in that position.
            localConstructor.newInstance(
                reviewId ?: throw Util.missingProperty("reviewId", "id", reader),
                comment,
                star ?: throw Util.missingProperty("star", "star", reader),
                listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                profilePhoto,
                firstName,
                lastName,
                length ?: throw Util.missingProperty("length", "length", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                reservationId,
                storageType ?: throw Util.missingProperty("storageType", "storage_type", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PostedReviewForHost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under the same JSON names fromJson reads, so output parses back; null
        // nullable properties go through nullable adapters rather than failing.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.reviewId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("star")
        intAdapter.toJson(writer, value.star)
        writer.name("listing_id")
        intAdapter.toJson(writer, value.listingId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("profile_photo")
        nullablePhotoAdapter.toJson(writer, value.profilePhoto)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("reservation_id")
        nullableIntAdapter.toJson(writer, value.reservationId)
        writer.name("storage_type")
        stringAdapter.toJson(writer, value.storageType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostedReviewForHost)"
}
