/*
 * Moshi JsonAdapter that reads and writes ListingDraftMetadataGroup using the camelCase property
 * names as JSON keys. fromJson matches each key against a fixed name table and hands the value to
 * one of five nullable delegate adapters, which are built once from the supplied Moshi. It skips
 * unknown keys and then builds the group. toJson writes all thirteen keys in the same fixed order
 * through those delegates.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListingDraftMetadataGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListingDraftMetadataGroup>() {

    /**
     * The position of each name is the branch number in fromJson's when, so inserting or
     * reordering names here means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "features",
        "firstMonthDiscount",
        "height",
        "accessHours",
        "accessFrequency",
        "accessApptRequirement",
        "enableQuickMoveIn",
        "welcomeMessage",
        "otherStorageTypeName",
        "lastLCFScreen",
        "permissionToListAck",
        "smartPriceEnabled",
        "minimumSmartPrice"
    )

    /**
     * One delegate per value type, reused for every property of that type. The field-name argument
     * names only the first property that uses it.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(),
        "features"
    )
    /**
     * Built for the boxed Boolean class, so a JSON null reads back as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "firstMonthDiscount"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "height"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessHours"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "minimumSmartPrice"
    )

    /**
     * Every property starts as null, and a key missing from the JSON leaves it null. No field is
     * required, so an empty object {} yields a group with all properties null.
     */
    override fun fromJson(reader: JsonReader): ListingDraftMetadataGroup? {
        var features: Set<String>? = null
        var firstMonthDiscount: Boolean? = null
        var height: Int? = null
        var accessHours: String? = null
        var accessFrequency: String? = null
        var accessApptRequirement: Boolean? = null
        var enableQuickMoveIn: Boolean? = null
        var welcomeMessage: String? = null
        var otherStorageTypeName: String? = null
        var lastLCFScreen: String? = null
        var permissionToListAck: Boolean? = null
        var smartPriceEnabled: Boolean? = null
        var minimumSmartPrice: Double? = null

        // Input that is not a JSON object fails here with Moshi's data exception.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name, or -1 for an unknown key. The
            // else branch skips that key together with its value. A key that appears twice is read
            // twice, and the later value wins.
            when (reader.selectName(options)) {

                0 -> features = nullableSetOfStringAdapter.fromJson(reader)
                1 -> firstMonthDiscount = nullableBooleanAdapter.fromJson(reader)
                2 -> height = nullableIntAdapter.fromJson(reader)
                3 -> accessHours = nullableStringAdapter.fromJson(reader)
                4 -> accessFrequency = nullableStringAdapter.fromJson(reader)
                5 -> accessApptRequirement = nullableBooleanAdapter.fromJson(reader)
                6 -> enableQuickMoveIn = nullableBooleanAdapter.fromJson(reader)
                7 -> welcomeMessage = nullableStringAdapter.fromJson(reader)
                8 -> otherStorageTypeName = nullableStringAdapter.fromJson(reader)
                9 -> lastLCFScreen = nullableStringAdapter.fromJson(reader)
                10 -> permissionToListAck = nullableBooleanAdapter.fromJson(reader)
                11 -> smartPriceEnabled = nullableBooleanAdapter.fromJson(reader)
                12 -> minimumSmartPrice = nullableDoubleAdapter.fromJson(reader)
                else -> reader.skipName().also { reader.skipValue() }

            }
        }
        // Must follow the loop so the reader is left positioned after this object for any
        // enclosing adapter.
        reader.endObject()

        return ListingDraftMetadataGroup(
            features,
            firstMonthDiscount,
            height,
            accessHours,
            accessFrequency,
            accessApptRequirement,
            enableQuickMoveIn,
            welcomeMessage,
            otherStorageTypeName,
            lastLCFScreen,
            permissionToListAck,
            smartPriceEnabled,
            minimumSmartPrice
        )

    }

    /**
     * Rejects a null value outright. Callers that may pass null must use the nullSafe() wrapper,
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ListingDraftMetadataGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null. Whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("features")
        nullableSetOfStringAdapter.toJson(writer, value.features)

        writer.name("firstMonthDiscount")
        nullableBooleanAdapter.toJson(writer, value.firstMonthDiscount)

        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)

        writer.name("accessHours")
        nullableStringAdapter.toJson(writer, value.accessHours)

        writer.name("accessFrequency")
        nullableStringAdapter.toJson(writer, value.accessFrequency)

        writer.name("accessApptRequirement")
        nullableBooleanAdapter.toJson(writer, value.accessApptRequirement)

        writer.name("enableQuickMoveIn")
        nullableBooleanAdapter.toJson(writer, value.enableQuickMoveIn)

        writer.name("welcomeMessage")
        nullableStringAdapter.toJson(writer, value.welcomeMessage)

        writer.name("otherStorageTypeName")
        nullableStringAdapter.toJson(writer, value.otherStorageTypeName)

        writer.name("lastLCFScreen")
        nullableStringAdapter.toJson(writer, value.lastLCFScreen)

        writer.name("permissionToListAck")
        nullableBooleanAdapter.toJson(writer, value.permissionToListAck)

        writer.name("smartPriceEnabled")
        nullableBooleanAdapter.toJson(writer, value.smartPriceEnabled)

        writer.name("minimumSmartPrice")
        nullableDoubleAdapter.toJson(writer, value.minimumSmartPrice)

        writer.endObject()

    }

    /**
     * Only identifies the adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ListingDraftMetadataGroup)"
}
