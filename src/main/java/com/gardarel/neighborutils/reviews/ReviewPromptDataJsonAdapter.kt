/*
 * Converts ReviewPromptData to and from a JSON object with Moshi, with one delegate adapter for
 * each property type. fromJson reads keys in any order into locals and records in a bitmask which
 * defaulted properties it has seen. When all were seen it calls the primary constructor. Otherwise
 * it calls Kotlin's synthetic defaults constructor, found by reflection once and cached, so absent
 * keys keep their declared defaults. toJson writes all ten keys in a fixed order.
 */
package com.gardarel.neighborutils.reviews

import com.gardarel.android.notification.StringTable
import com.gardarel.repositories.network.review.ExternalReviewUrlResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewPromptDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewPromptData?>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host_name",
        "host_id",
        "listing_id",
        "screenName",
        "listing_photo_url",
        "profile_photo_url",
        "prompt_title",
        "jump_to_external_prompt",
        "external_prompt_data",
        "reservation_id"
    )
    /**
     * The four nullable String properties share this adapter, and hostId and reservationId share
     * the nullable Int one below; the last argument is only a name Moshi reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "hostName"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "hostId"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "listingId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter<String>(
            String::class.java,
            emptySet(),
            "screenName"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "jumpToExternalPrompt"
    )
    private val nullableExternalReviewUrlResponseAdapter: JsonAdapter<ExternalReviewUrlResponse?> =
        moshi.adapter(
            ExternalReviewUrlResponse::class.java,
            emptySet(),
            "externalPromptUrlResponse"
        )

    /**
     * The reflective lookup runs on the first read that misses a defaulted key and is reused
     * afterwards; concurrent first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewPromptData>? = null

    override fun fromJson(reader: JsonReader): ReviewPromptData? {
        var hostName: String? = null
        var hostId: Int? = null
        var listingId: Int? = null
        var screenName: String? = null
        var listingPhotoUrl: String? = null
        var profilePhotoUrl: String? = null
        var promptTitle: String? = null
        var jumpToExternalPrompt: Boolean? = null
        var externalPromptUrlResponse: ExternalReviewUrlResponse? = null
        var reservationId: Int? = null

        reader.beginObject()

        // Each parameter with a default value clears its bit once it has been read.
        var localMask = -1
        // Bit i matches constructor parameter i: hostName clears bit 0 (0xFFFFFFFE),
        // listingPhotoUrl bit 4 (0xFFFFFFEF), up to externalPromptUrlResponse at bit 8
        // (0xFFFFFEFF); bits 2, 3 and 9 stay set, as listingId, screenName and reservationId have
        // no default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hostName = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xFFFFFFFE.toInt() }
                }

                1 -> {
                    hostId = nullableIntAdapter.fromJson(reader).also { localMask = localMask and 0xFFFFFFFD.toInt() }
                }

                2 -> {
                    listingId = intAdapter.fromJson(reader)
                    // A required key given an explicit JSON null fails at once, while an absent
                    // one is caught only after endObject.
                    if (listingId == null) {
                        throw Util.unexpectedNull("listingId", "listing_id", reader)
                    }
                }

                3 -> {
                    screenName = stringAdapter.fromJson(reader)
                    if (screenName == null) {
                        throw Util.unexpectedNull("screenName", "screenName", reader)
                    }

                }

                4 -> {
                    listingPhotoUrl =
                        nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xFFFFFFEF.toInt() }
                }

                5 -> {
                    profilePhotoUrl =
                        nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xFFFFFFDF.toInt() }
                }

                6 -> {
                    promptTitle =
                        nullableStringAdapter.fromJson(reader).also { localMask = localMask and 0xFFFFFFBF.toInt() }
                }

                // An explicit null still clears the bit, so the property ends up null rather than
                // its default false; only a missing key gives false.
                7 -> {
                    jumpToExternalPrompt =
                        nullableBooleanAdapter.fromJson(reader).also { localMask = localMask and 0xFFFFFF7F.toInt() }

                }

                8 -> {
                    externalPromptUrlResponse = nullableExternalReviewUrlResponseAdapter.fromJson(reader)
                        .also { localMask = localMask and 0xFFFFFEFF.toInt() }
                }

                9 -> {
                    // No mask bit is cleared here, so an absent reservation_id leaves null on both
                    // construction paths.
                    reservationId = nullableIntAdapter.fromJson(reader)

                }

                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value, letting unknown keys of any shape pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reading every defaulted key clears bits 0, 1 and 4 to 8 from -1, leaving 0xFFFFFE0C; a
        // missing prompt_title keeps bit 6 set and takes the else branch.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (localMask == 0xFFFFFE0c.toInt()) {
            // Missing required keys throw here in both branches, since the mask never tracks them.
            listingId =
                listingId ?: throw Util.missingProperty("listingId", "listing_id", reader)
            screenName = screenName
                ?: throw Util.missingProperty("screenName", "screenName", reader)
            return ReviewPromptData(
                hostName = hostName,
                hostId = hostId,
                listingId = listingId,
                screenName = screenName,
                listingPhotoUrl = listingPhotoUrl,
                profilePhotoUrl = profilePhotoUrl,
                promptTitle = promptTitle,
                jumpToExternalPrompt = jumpToExternalPrompt,
                externalPromptUrlResponse = externalPromptUrlResponse,
                reservationId = reservationId
            )
        } else {
            // Missing defaulted properties are filled in by the synthetic defaults constructor.
            var constructor: Constructor<ReviewPromptData>? = constructorRef
            if (constructor == null) {
                // The ten types mirror the declaration order, then a primitive int for the mask
                // and Moshi's marker type, which together select the synthetic constructor.
                constructor = ReviewPromptData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    ExternalReviewUrlResponse::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            listingId = (listingId
                ?: throw Util.missingProperty("listingId", "listing_id", reader))
            screenName = (screenName
                ?: throw Util.missingProperty("screenName", "screenName", reader))

            // Set mask bits make the constructor use defaults, and the trailing null fills the
            // marker slot; JSON holding only listing_id, screenName and reservation_id gives
            // jumpToExternalPrompt false and the other optional properties null.
            val instance = constructor!!.newInstance(
                hostName,
                hostId,
                listingId,
                screenName,
                listingPhotoUrl,
                profilePhotoUrl,
                promptTitle,
                jumpToExternalPrompt,
                externalPromptUrlResponse,
                reservationId,
                localMask,
                null
            )

            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: ReviewPromptData?) {
        // A null value is rejected rather than written, so callers needing nulls must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is handed to the writer in declaration order, including those whose value
            // is null.
            writer.beginObject()
            writer.name("host_name")
            nullableStringAdapter.toJson(writer, value.hostName)
            writer.name("host_id")
            nullableIntAdapter.toJson(writer, value.hostId)
            writer.name("listing_id")
            intAdapter.toJson(writer, value.listingId)
            writer.name("screenName")
            stringAdapter.toJson(writer, value.screenName)
            writer.name("listing_photo_url")
            nullableStringAdapter.toJson(writer, value.listingPhotoUrl)
            writer.name("profile_photo_url")
            nullableStringAdapter.toJson(writer, value.profilePhotoUrl)
            writer.name("prompt_title")
            nullableStringAdapter.toJson(writer, value.promptTitle)
            writer.name("jump_to_external_prompt")
            nullableBooleanAdapter.toJson(writer, value.jumpToExternalPrompt)
            writer.name("external_prompt_data")
            nullableExternalReviewUrlResponseAdapter.toJson(writer, value.externalPromptUrlResponse)
            writer.name("reservation_id")
            nullableIntAdapter.toJson(writer, value.reservationId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The label text comes from StringTable.build.
        return StringTable.build(38, "GeneratedJsonAdapter(ReviewPromptData)")
    }
}
