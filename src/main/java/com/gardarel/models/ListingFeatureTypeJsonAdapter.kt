/*
 * Reads and writes ListingFeatureType as a JSON object. fromJson walks the keys against the
 * options table and rejects nulls or absent values for the six required fields. It records in a
 * bit mask which of the two optional lists appeared, and that mask chooses between the primary
 * constructor and a cached default-argument constructor. toJson emits the eight keys in a fixed
 * order and passes both booleans through JsonBooleanWriter.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import app.models.JsonBooleanWriter

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ListingFeatureType].
 */
@Suppress(
    "DEPRECATION", "SpellCheckingInspection", "unused",
    "UNCHECKED_CAST", "UNUSED_VARIABLE"
)
class ListingFeatureTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ListingFeatureType>() {
    /**
     * Key order here fixes the indexes that selectName returns, so the when branches 0 to 7 and
     * the mask bits 0x40 and 0x80 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "icon_url",
        "indoor_only", "explanation", "outdoor_only", "permitted_listing_types",
        "forbidden_listing_types")

    /**
     * One String adapter serves all four string fields, and the Boolean adapter serves both flags,
     * despite the single field name passed to each.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "paramValue")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "indoorOnly")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "permittedListingTypes")

    /**
     * Caches the reflective constructor lookup done in fromJson; volatile makes a write from one
     * thread visible to others, and concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ListingFeatureType>? = null

    override fun fromJson(reader: JsonReader): ListingFeatureType {
        var paramValue: String? = null
        var label: String? = null
        var iconUrl: String? = null
        var indoorOnly: Boolean? = null
        var explanation: String? = null
        var outdoorOnly: Boolean? = null
        var permittedListingTypes: List<String>? = null
        var forbiddenListingTypes: List<String>? = null

        // All 32 bits start set. Bits 0x40 and 0x80 stand for permittedListingTypes and
        // forbiddenListingTypes, and a bit still set after the loop tells the default-argument
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws at once; an absent key only
                // throws later, through missingProperty.
                0 -> paramValue = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paramValue", "name", reader)
                1 -> label = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> iconUrl = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                3 -> indoorOnly = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("indoorOnly", "indoor_only", reader)
                4 -> explanation = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("explanation", "explanation", reader)
                5 -> outdoorOnly = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("outdoorOnly", "outdoor_only", reader)
                6 -> {
                    // A JSON null is accepted and stored here, and it still clears the bit, so the
                    // field counts as present.
                    permittedListingTypes = this.nullableListOfStringAdapter.fromJson(reader)
                    // Optional field: clearing its bit marks it as present
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    forbiddenListingTypes = this.nullableListOfStringAdapter.fromJson(reader)
                    // Optional field: clearing its bit marks it as present
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff3f is -1 with 0x40 and 0x80 cleared, so the primary constructor runs only when
        // both lists appeared. If only permitted_listing_types is given, the mask stays 0xffffffbf
        // and the else branch runs.
        return if (mask0 == 0xffffff3f.toInt()) {
            ListingFeatureType(
                paramValue = paramValue ?: throw Util.missingProperty("paramValue", "name",
                    reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
                indoorOnly = indoorOnly
                    ?: throw Util.missingProperty("indoorOnly", "indoor_only", reader),
                explanation = explanation
                    ?: throw Util.missingProperty("explanation", "explanation", reader),
                outdoorOnly = outdoorOnly
                    ?: throw Util.missingProperty("outdoorOnly", "outdoor_only", reader),
                permittedListingTypes = permittedListingTypes,
                forbiddenListingTypes = forbiddenListingTypes
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments, which
            // takes the eight properties plus an Int mask and a marker type. It is stored in
            // constructorRef so reflection usually runs once.
            @Suppress("LocalVariableName")
            val localConstructor = this.constructorRef
                ?: ListingFeatureType::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The required fields are still checked first; the mask goes in second to last, and
            // null fills the marker slot.
            localConstructor.newInstance(
                paramValue ?: throw Util.missingProperty("paramValue", "name", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
                indoorOnly ?: throw Util.missingProperty("indoorOnly", "indoor_only", reader),
                explanation ?: throw Util.missingProperty("explanation", "explanation", reader),
                outdoorOnly ?: throw Util.missingProperty("outdoorOnly", "outdoor_only", reader),
                permittedListingTypes,
                forbiddenListingTypes,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ListingFeatureType?) {
        // Nulls are refused; writing a nullable value needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.paramValue)
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("icon_url")
        this.stringAdapter.toJson(writer, value.iconUrl)
        writer.name("indoor_only")
        // No writer.name call precedes the explanation value. Its key is handed to this helper
        // with the boolean, and the same holds for permitted_listing_types below.
        JsonBooleanWriter.writeBooleanField(value.indoorOnly, this.booleanAdapter, writer, "explanation")
        this.stringAdapter.toJson(writer, value.explanation)
        writer.name("outdoor_only")
        JsonBooleanWriter.writeBooleanField(value.outdoorOnly, this.booleanAdapter, writer, "permitted_listing_types")
        this.nullableListOfStringAdapter.toJson(writer, value.permittedListingTypes)
        writer.name("forbidden_listing_types")
        this.nullableListOfStringAdapter.toJson(writer, value.forbiddenListingTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListingFeatureType)"
}
