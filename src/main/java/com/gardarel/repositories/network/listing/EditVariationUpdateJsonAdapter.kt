/*
 * Converts EditVariationUpdate objects to and from JSON objects with Moshi, using one nullable
 * value adapter per property type. Reading walks the object's keys and matches each against the
 * options table by index. It decodes the value with the matching type adapter and clears that
 * index's bit in a presence mask. When all 21 keys were seen, the plain constructor is called;
 * otherwise a defaults constructor, found by reflection, receives the mask so that absent
 * properties take their declared defaults. Writing emits all 21 keys in a fixed order, each
 * through the same adapter used for reading.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON [JsonAdapter] for [EditVariationUpdate], used with [Moshi].
 */
class EditVariationUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<EditVariationUpdate>() {
  /**
   * The position of each name here is the index selectName returns, and both the when branches in
   * fromJson and the mask bits use that index, so inserting or reordering a name shifts every
   * branch and bit after it. Several keys differ from the property names, for example
   * monthly_price fills monthlyPriceDollars.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "can_store_vehicle", "can_store_items", "city", "exposure", "latitude", "length",
      "listing_name", "longitude", "monthly_price", "photos", "postal_code", "state",
      "storage_type", "street1", "street2", "summary", "width", "status",
      "address_type", "storage_restrictions")

  /**
   * One adapter instance serves every String-typed property, and the same holds below for the
   * Boolean, Double, Int and list adapters.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canStoreVehicle")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "length")

  private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
      "photos")

  private val nullableListOfVehicleOptionAdapter: JsonAdapter<List<VehicleOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleOption::class.java),
      emptySet(), "storageRestrictions")

  @Volatile
  private var constructorRef: Constructor<EditVariationUpdate>? = null

  /**
   * Returns GeneratedJsonAdapter(EditVariationUpdate); the 41-character capacity equals that
   * text's length.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EditVariationUpdate").append(')') }

  /**
   * Every local starts null, so a key present with a JSON null and a key that is absent leave the
   * same local value; only mask0 tells them apart, and only an absent key gets the declared
   * default. A repeated key is decoded again and the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): EditVariationUpdate {
    var address: String? = null
    var canStoreVehicle: Boolean? = null
    var canStoreItems: Boolean? = null
    var city: String? = null
    var exposure: String? = null
    var latitude: Double? = null
    var length: Int? = null
    var listingName: String? = null
    var longitude: Double? = null
    var monthlyPriceDollars: Double? = null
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
    var storageRestrictions: List<VehicleOption>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key, and branch n
      // clears bit n; for example, city at index 3 turns -1 into 0xfffffff7.
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          canStoreVehicle = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          canStoreItems = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          exposure = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          length = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          listingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          monthlyPriceDollars = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          photos = nullableListOfPhotoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          storageType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          street1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          street2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          addressType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          storageRestrictions = nullableListOfVehicleOptionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, leaving the
          // reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0–20 from -1 leaves only bits 21–31 set, which is 0xffe00000. If only city
    // were absent, bit 3 would stay set, mask0 would be 0xffe00008, and the else branch would run.
    if (mask0 == 0xffe00000.toInt()) {
      // All properties were present; call the primary constructor.
      return EditVariationUpdate(
          address = address,
          canStoreVehicle = canStoreVehicle,
          canStoreItems = canStoreItems,
          city = city,
          exposure = exposure,
          latitude = latitude,
          length = length,
          listingName = listingName,
          longitude = longitude,
          monthlyPriceDollars = monthlyPriceDollars,
          photos = photos,
          postalCode = postalCode,
          state = state,
          storageType = storageType,
          street1 = street1,
          street2 = street2,
          summary = summary,
          width = width,
          status = status,
          addressType = addressType,
          storageRestrictions = storageRestrictions
      )
    } else {
      // Some properties were absent; let the defaults constructor fill them in.
      val localConstructor: Constructor<EditVariationUpdate> = this.constructorRef
          ?: EditVariationUpdate::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameter types looked up above are the 21 properties in declaration order, followed
      // by an Int mask and the marker type, which is the shape of the constructor Kotlin provides
      // for default arguments. A set bit at a parameter's index there means that parameter's
      // default is used and the passed value is ignored. mask0 fills the mask slot and null fills
      // the marker slot. Adding, removing or retyping a property requires updating both the type
      // list and this argument list.
      return localConstructor.newInstance(
          address,
          canStoreVehicle,
          canStoreItems,
          city,
          exposure,
          latitude,
          length,
          listingName,
          longitude,
          monthlyPriceDollars,
          photos,
          postalCode,
          state,
          storageType,
          street1,
          street2,
          summary,
          width,
          status,
          addressType,
          storageRestrictions,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value rather than writing JSON null; wrapping the adapter with nullSafe()
   * handles null before it reaches here.
   */
  override fun toJson(writer: JsonWriter, value: EditVariationUpdate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the same wire names fromJson reads. With Moshi's default serializeNulls off, a key
    // whose value is null is dropped, so reading this output back treats that property as absent
    // and the declared default replaces the null.
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("can_store_vehicle")
    nullableBooleanAdapter.toJson(writer, value.canStoreVehicle)
    writer.name("can_store_items")
    nullableBooleanAdapter.toJson(writer, value.canStoreItems)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("exposure")
    nullableStringAdapter.toJson(writer, value.exposure)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value.length)
    writer.name("listing_name")
    nullableStringAdapter.toJson(writer, value.listingName)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("monthly_price")
    nullableDoubleAdapter.toJson(writer, value.monthlyPriceDollars)
    writer.name("photos")
    nullableListOfPhotoAdapter.toJson(writer, value.photos)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("storage_type")
    nullableStringAdapter.toJson(writer, value.storageType)
    writer.name("street1")
    nullableStringAdapter.toJson(writer, value.street1)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value.street2)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("address_type")
    nullableStringAdapter.toJson(writer, value.addressType)
    writer.name("storage_restrictions")
    nullableListOfVehicleOptionAdapter.toJson(writer, value.storageRestrictions)
    writer.endObject()
  }
}
