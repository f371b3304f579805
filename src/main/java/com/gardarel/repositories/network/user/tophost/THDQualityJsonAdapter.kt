/*
 * Converts THDQuality to and from a JSON object with snake_case keys through Moshi. fromJson
 * matches each key to its index in options and reads the value with the Int, Boolean or nullable
 * Int adapter. It also records in a bitmask which of the last two constructor parameters, the ones
 * with defaults, were present. Once the object closes, it calls the primary constructor if both
 * were present. Otherwise it calls a defaults constructor found by reflection and cached in
 * constructorRef after the first lookup. toJson writes all eleven keys in the same order as
 * options.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class THDQualityJsonAdapter(moshi: Moshi) : JsonAdapter<THDQuality>() {
    @Volatile
    private var constructorRef: Constructor<THDQuality>? = null

    /**
     * The position of each key here is the index that selectName returns and that the when in
     * fromJson switches on, so adding or reordering a key means renumbering those branches. A name
     * not in this list yields -1.
     */
    private val options = JsonReader.Options.of(
        "bio_length",
        "bio_requirement",
        "description_requirement",
        "min_description",
        "min_photos",
        "photo_requirement",
        "profile_pic",
        "requirement_met",
        "total_listing_count",
        "education_video_requirement",
        "education_videos_watched"
    )
    /**
     * Uses the boxed Int type, so a JSON null for the two optional fields is read and stored
     * rather than rejected. The last argument is the property name Moshi uses in its error
     * messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "educationVideoRequirement"
    )
    /**
     * Shared by all seven required Int properties; fromJson turns a null result into an
     * unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bioLength")
    /**
     * Shared by the two required Boolean properties, profilePic and requirementMet.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "profilePic")

    /**
     * A required key whose value is JSON null fails at once with unexpectedNull. A required key
     * that never appears fails only after endObject, with missingProperty. If a key repeats, its
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): THDQuality {
        // Null here means the key has not been seen yet; the required fields are checked against
        // this after the loop.
        var bioLength: Int? = null
        var bioRequirement: Int? = null
        var descriptionRequirement: Int? = null
        var minDescription: Int? = null
        var minPhotos: Int? = null
        var photoRequirement: Int? = null
        var profilePic: Boolean? = null
        var requirementMet: Boolean? = null
        var totalListingCount: Int? = null
        var educationVideoRequirement: Int? = null
        var educationVideosWatched: Int? = null
        // A cleared bit marks a defaulted parameter as present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bioLength = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bioLength", "bio_length", reader)
                1 -> bioRequirement = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bioRequirement",
                        "bio_requirement",
                        reader
                    )
                2 -> descriptionRequirement = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "descriptionRequirement",
                        "description_requirement",
                        reader
                    )
                3 -> minDescription = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "minDescription",
                        "min_description",
                        reader
                    )
                4 -> minPhotos = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "minPhotos",
                        "min_photos",
                        reader
                    )
                5 -> photoRequirement = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "photoRequirement",
                        "photo_requirement",
                        reader
                    )
                6 -> profilePic = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "profilePic",
                        "profile_pic",
                        reader
                    )
                7 -> requirementMet = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requirementMet",
                        "requirement_met",
                        reader
                    )
                8 -> totalListingCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "totalListingCount",
                        "total_listing_count",
                        reader
                    )
                // Bits 9 and 10 of mask stand for the zero-based constructor parameters 9 and 10.
                // The bit is cleared even when the JSON value is null, so an explicit null reaches
                // the constructor instead of the declared default.
                9 -> {
                    educationVideoRequirement = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    educationVideosWatched = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // The required-field checks below run only after the whole object has been read, so
        // missingProperty means the key was absent from the entire object.
        reader.endObject()

        // -1537 is -1 with bits 0x200 and 0x400 both cleared, which means both education keys were
        // seen. If only education_video_requirement is present, mask becomes -1 & ~0x200 = -513,
        // and the else branch runs.
        if (mask == -1537) {
            // Every defaulted parameter was present, so the primary constructor is enough.
            return THDQuality(
                bioLength ?: throw Util.missingProperty("bioLength", "bio_length", reader),
                bioRequirement
                    ?: throw Util.missingProperty("bioRequirement", "bio_requirement", reader),
                descriptionRequirement ?: throw Util.missingProperty(
                    "descriptionRequirement",
                    "description_requirement",
                    reader
                ),
                minDescription
                    ?: throw Util.missingProperty("minDescription", "min_description", reader),
                minPhotos
                    ?: throw Util.missingProperty("minPhotos", "min_photos", reader),
                photoRequirement
                    ?: throw Util.missingProperty("photoRequirement", "photo_requirement", reader),
                profilePic
                    ?: throw Util.missingProperty("profilePic", "profile_pic", reader),
                requirementMet
                    ?: throw Util.missingProperty("requirementMet", "requirement_met", reader),
                totalListingCount ?: throw Util.missingProperty(
                    "totalListingCount",
                    "total_listing_count",
                    reader
                ),
                educationVideoRequirement,
                educationVideosWatched
            )
        } else {
            // Some defaulted parameters were absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<THDQuality> = this.constructorRef
                ?: THDQuality::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Kotlin's synthetic defaults constructor takes the normal arguments, then the mask,
            // then a marker argument passed as null. A set bit in the mask makes it use the
            // declared default for that parameter. With mask -513, bit 10 is still set, so
            // educationVideosWatched takes its default while educationVideoRequirement keeps the
            // value read. The types in the lookup above must match THDQuality's constructor
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            return localConstructor.newInstance(
                bioLength ?: throw Util.missingProperty("bioLength", "bio_length", reader),
                bioRequirement
                    ?: throw Util.missingProperty("bioRequirement", "bio_requirement", reader),
                descriptionRequirement ?: throw Util.missingProperty(
                    "descriptionRequirement",
                    "description_requirement",
                    reader
                ),
                minDescription
                    ?: throw Util.missingProperty("minDescription", "min_description", reader),
                minPhotos
                    ?: throw Util.missingProperty("minPhotos", "min_photos", reader),
                photoRequirement
                    ?: throw Util.missingProperty("photoRequirement", "photo_requirement", reader),
                profilePic
                    ?: throw Util.missingProperty("profilePic", "profile_pic", reader),
                requirementMet
                    ?: throw Util.missingProperty("requirementMet", "requirement_met", reader),
                totalListingCount ?: throw Util.missingProperty(
                    "totalListingCount",
                    "total_listing_count",
                    reader
                ),
                educationVideoRequirement,
                educationVideosWatched,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property as one JSON object, using the same keys fromJson reads. A null value_
     * throws NullPointerException, so callers that need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: THDQuality?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bio_length")
        intAdapter.toJson(writer, value_.bioLength)
        writer.name("bio_requirement")
        intAdapter.toJson(writer, value_.bioRequirement)
        writer.name("description_requirement")
        intAdapter.toJson(writer, value_.descriptionRequirement)
        writer.name("min_description")
        intAdapter.toJson(writer, value_.minDescription)
        writer.name("min_photos")
        intAdapter.toJson(writer, value_.minPhotos)
        writer.name("photo_requirement")
        intAdapter.toJson(writer, value_.photoRequirement)
        writer.name("profile_pic")
        booleanAdapter.toJson(writer, value_.profilePic)
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value_.requirementMet)
        writer.name("total_listing_count")
        intAdapter.toJson(writer, value_.totalListingCount)
        // These last two values may be null; how a null is emitted is left to nullableIntAdapter
        // and the writer.
        writer.name("education_video_requirement")
        nullableIntAdapter.toJson(writer, value_.educationVideoRequirement)
        writer.name("education_videos_watched")
        nullableIntAdapter.toJson(writer, value_.educationVideosWatched)
        writer.endObject()
    }

    /**
     * The text shown when this adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(THDQuality)"
    }
}
