/*
 * Converts a DetachVariationUpdate to and from a JSON object with 22 snake_case keys, and every
 * one of them may be null. fromJson finds each key's index in options, reads the value with one of
 * seven shared type adapters and clears that key's bit in an int mask. Once the object closes, the
 * mask decides between two paths: the plain constructor, or a default-argument constructor that is
 * found by reflection and cached in constructorRef. toJson writes all 22 keys back in the same
 * order through the same adapters. A key's position in options, its branch in fromJson and its
 * mask bit must stay aligned.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import java.lang.reflect.Constructor
import uu.JsonAdapter
import uu.JsonReader
import uu.JsonWriter
import uu.Moshi
import uu.Types
import moshi.nullability.Util

/**
 * The Moshi parameter is not stored as a property; it is used only while the field adapters below
 * are looked up.
 */
class DetachVariationUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<DetachVariationUpdate>() {
    /**
     * A name's position in this list is the index selectName returns, the number of its when
     * branch and the bit it clears, so reordering or inserting a name means renumbering both; for
     * example "photos" is index 10 and bit 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
		"address",
		"can_store_vehicle",
		"can_store_items",
		"city",
		"exposure",
		"latitude",
		"length",
		"listing_name",
		"longitude",
		"monthly_price",
		"photos",
		"postal_code",
		"state",
		"storage_type",
		"street1",
		"street2",
		"summary",
		"width",
		"status",
		"address_type",
		"listing_metadata",
		"storage_restrictions"
	)

    /**
     * One adapter serves all twelve string fields, even though its name argument mentions only
     * address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Uses the boxed Boolean type so the value can be null, and is shared by both can_store flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "canStoreVehicle")

    /**
     * Shared by latitude, longitude and monthly_price.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * Shared by length and width, both read as boxed Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "length")

    /**
     * Each list adapter is built from a parameterized List type so that the element type reaches
     * Moshi, and each one serves a single field.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
            emptySet(), "photos")

    private val nullableListOfEditVariationMetadataUpdateAdapter: JsonAdapter<List<EditVariationMetadataUpdate>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EditVariationMetadataUpdate::class.java),
            emptySet(), "listingMetadata")

    private val nullableListOfVehicleOptionAdapter: JsonAdapter<List<VehicleOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VehicleOption::class.java),
            emptySet(), "storageRestrictions")

    @Volatile
    private var constructorRef: Constructor<DetachVariationUpdate>? = null
  /**
   * Each local starts as null and stays null if its key never appears. A repeated key overwrites
   * the earlier value, because each branch simply assigns.
   */
  override fun fromJson(reader: JsonReader): DetachVariationUpdate {
        var address: String? = null
        var canStoreVehicle: Boolean? = null
        var canStoreItems: Boolean? = null
        var city: String? = null
        var exposure: String? = null
        var latitude: Double? = null
        var length: Int? = null
        var listingName: String? = null
        var longitude: Double? = null
        var monthlyPrice: Double? = null
        var photos: List<Photo>? = null
        var postalCode: String? = null
        var state: String? = null
        var storageType: String? = null
        var street1: String? = null
        var street2: String? = null
        var summary: String? = null
        var width: Int? = null
        var status: String? = null
        var addressType: String? = null
        var listingMetadata: List<EditVariationMetadataUpdate>? = null
        var storageRestrictions: List<VehicleOption>? = null
        // Starts with all 32 bits set, and bit i is cleared when options[i] is read. Any low-22
        // bit still set therefore marks a property whose default the constructor must supply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value, nested
                    // content included, and the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // Index 0 clears bit 0x1, and each later branch clears 1 shl its index, up to
                    // 0x200000 for index 21. A key sent as JSON null still clears its bit, so null
                    // reaches the constructor instead of the default.
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    canStoreVehicle = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    canStoreItems = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                4 -> {
                    exposure = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }
                5 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }
                6 -> {
                    length = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    listingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }
                8 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }
                9 -> {
                    monthlyPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000200.inv()
                }
                10 -> {
                    photos = nullableListOfPhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000400.inv()
                }
                11 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000800.inv()
                }
                12 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x001000.inv()
                }
                13 -> {
                    storageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x002000.inv()
                }
                14 -> {
                    street1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x004000.inv()
                }
                15 -> {
                    street2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x008000.inv()
                }
                16 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x010000.inv()
                }
                17 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x020000.inv()
                }
                18 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x040000.inv()
                }
                19 -> {
                    addressType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x080000.inv()
                }
                20 -> {
                    listingMetadata = nullableListOfEditVariationMetadataUpdateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    storageRestrictions = nullableListOfVehicleOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
            }
        }
        // The loop has consumed every name and value by this point, so the reader sits at the
        // closing brace this call expects.
        reader.endObject()
        // 0xffc00000 is -1 with the low 22 bits cleared, meaning every key was seen and no
        // defaults are needed. For example, JSON holding only "city" leaves mask0 = 0xfffffff7,
        // which does not match, so the default path runs.
        if (mask0 == 0xffc00000.toInt()) {
            return DetachVariationUpdate(
				address,	canStoreVehicle,	canStoreItems,	city,	exposure,	latitude,	length,	listingName,	longitude,	monthlyPrice,	photos,	postalCode,	state,	storageType,	street1,	street2,	summary,	width,	status,	addressType,	listingMetadata,	storageRestrictions
            )
        } else {
            // The parameter types follow the primary constructor in order, then add the Int mask
            // and the marker type, which is the shape Kotlin gives a constructor with default
            // arguments. Any mismatch makes getDeclaredConstructor fail.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DetachVariationUpdate> = this.constructorRef ?:
                    DetachVariationUpdate::class.java.getDeclaredConstructor(
		        String::class.java,Boolean::class.javaObjectType,Boolean::class.javaObjectType,String::class.java,String::class.java,Double::class.javaObjectType,Int::class.javaObjectType,String::class.java,Double::class.javaObjectType,Double::class.javaObjectType,List::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaObjectType,String::class.java,String::class.java,List::class.java,List::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
  		    // The mask is passed so that Kotlin uses the default value for each parameter whose
  		    // low bit is still set, and null fills the marker slot.
  		    return localConstructor.newInstance(
				address,	canStoreVehicle,	canStoreItems,	city,	exposure,	latitude,	length,	listingName,	longitude,	monthlyPrice,	photos,	postalCode,	state,	storageType,	street1,	street2,	summary,	width,	status,	addressType,	listingMetadata,	storageRestrictions,	mask0,	null
            )
        }
    }

    /**
     * Writes every key in options order, handing null fields to their adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: DetachVariationUpdate?) {
        // A null root is rejected rather than written, so callers that need to write null must
        // wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("can_store_vehicle")
        nullableBooleanAdapter.toJson(writer, value_.canStoreVehicle)
        writer.name("can_store_items")
        nullableBooleanAdapter.toJson(writer, value_.canStoreItems)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("exposure")
        nullableStringAdapter.toJson(writer, value_.exposure)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("listing_name")
        nullableStringAdapter.toJson(writer, value_.listingName)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("monthly_price")
        nullableDoubleAdapter.toJson(writer, value_.monthlyPrice)
        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("storage_type")
        nullableStringAdapter.toJson(writer, value_.storageType)
        writer.name("street1")
        nullableStringAdapter.toJson(writer, value_.street1)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value_.street2)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("address_type")
        nullableStringAdapter.toJson(writer, value_.addressType)
        writer.name("listing_metadata")
        nullableListOfEditVariationMetadataUpdateAdapter.toJson(writer, value_.listingMetadata)
        writer.name("storage_restrictions")
        nullableListOfVehicleOptionAdapter.toJson(writer, value_.storageRestrictions)
        writer.endObject()
    }

  /**
   * Names the adapter only by its target class.
   */
  override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DetachVariationUpdate" + ")"
    }
}
