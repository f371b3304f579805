/*
 * Converts between the JSON form of a listing and Listing objects with Moshi. It reads keys such
 * as created_at or storage_restrictions into constructor parameters and writes them back in a
 * fixed order. The constructor builds one child adapter per value type, and both fromJson and
 * toJson hand each key to them. fromJson collects values into locals while two bit masks record
 * which keys with defaults were seen. When every such key appeared, it calls Listing's constructor
 * directly; otherwise it passes the masks to a defaults constructor, found by reflection and
 * cached in constructorRef for later calls.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingJsonAdapter(moshi: Moshi) : JsonAdapter<Listing>() {
  /**
   * A key's position here is the branch number selectName returns in fromJson, so inserting or
   * reordering keys means renumbering every branch. Keys match exactly as written, so a camelCase
   * key such as createdAt counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "id", "user_id",
      "monthly_price", "storage_type", "listing_name", "can_store_vehicle", "can_store_items",
      "exposure", "summary", "length", "width", "address", "street1", "street2", "city", "state",
      "postal_code", "latitude", "longitude", "preferred_photo_id", "preferred_photo_url",
      "status", "photo_urls", "photos", "rating", "fees", "adjusted_fees", "access", "value_prop",
      "address_type", "is_rare_find", "recurrence_day_of_month", "proration_method", "external_id",
      "hide_service_fee", "listing_config", "storage_restrictions", "listing_config_id")

  /**
   * Backs only created_at, and the explicit check in fromJson catches a JSON null there; each
   * adapter below is shared by every field of its type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The nullable adapters are built for the boxed javaObjectType classes, so a JSON null comes
   * back as Kotlin null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "monthlyPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storageTypeLabel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canStoreVehicle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "length")

  /**
   * Types.newParameterizedType builds List<String> at runtime, because a class literal alone loses
   * the element type the list adapter needs to choose an element adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "photoUrls")

  private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
      emptySet(), "photos")

  private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java),
      emptySet(), "fees")

  private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdjustedFee::class.java),
      emptySet(), "adjustedFees")

  private val nullableAdvancedListingConfigAdapter: JsonAdapter<AdvancedListingConfig?> =
      moshi.adapter(AdvancedListingConfig::class.java, emptySet(), "advancedListingConfig")

  /**
   * Unlike the other lists, this one is typed non-null, and fromJson rejects an explicit null for
   * storage_restrictions.
   */
  private val listOfVehicleOptionAdapter: JsonAdapter<List<VehicleOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleOption::class.java),
      emptySet(), "storageRestrictions")

  @Volatile
  private var constructorRef: Constructor<Listing>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Listing)"

  /**
   * Every field starts null, each matching key fills its field, unknown keys are skipped, and a
   * repeated key overwrites the earlier value. created_at, id and user_id must be present and
   * non-null, or this throws.
   */
  override fun fromJson(reader: JsonReader): Listing {
    var createdAt: String? = null
    var id: Int? = null
    var userId: Int? = null
    var monthlyPrice: Double? = null
    var storageTypeLabel: String? = null
    var listingName: String? = null
    var canStoreVehicle: Boolean? = null
    var canStoreItems: Boolean? = null
    var exposureParamValue: String? = null
    var summary: String? = null
    var length: Int? = null
    var width: Int? = null
    var address: String? = null
    var street1: String? = null
    var street2: String? = null
    var city: String? = null
    var state: String? = null
    var postalCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var preferredPhotoId: Int? = null
    var preferredPhotoUrl: String? = null
    var statusString: String? = null
    var photoUrls: List<String>? = null
    var photos: List<Photo>? = null
    var rating: Double? = null
    var fees: List<ListingFee>? = null
    var adjustedFees: List<AdjustedFee>? = null
    var accessType: String? = null
    var basicDetails: String? = null
    var addressType: String? = null
    var isRareFind: Boolean? = null
    var recurrenceDayOfMonth: Int? = null
    var prorationMethod: String? = null
    var externalId: String? = null
    var hideServiceFee: Boolean? = null
    var advancedListingConfig: AdvancedListingConfig? = null
    var storageRestrictions: List<VehicleOption>? = null
    var configId: Int? = null
    // Both masks start with every bit set. Bit n of mask0 stands for constructor parameter n, and
    // bit n of mask1 for parameter 32+n. A branch clears its bit when it reads its key, so a bit
    // still set means Listing's default is used for that parameter.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 without consuming the name when the
      // key is not listed.
      when (reader.selectName(options)) {
        0 -> {
          createdAt = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key throws here, while an absent key is only
          // reported after the loop by missingProperty.
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "created_at", reader)
          }
        }
        1 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          userId = intAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "user_id", reader)
          }
        }
        // Keys without a mask bit, such as monthly_price, leave their local null when absent, and
        // the direct constructor call passes that null as it is.
        3 -> monthlyPrice = nullableDoubleAdapter.fromJson(reader)
        4 -> storageTypeLabel = nullableStringAdapter.fromJson(reader)
        5 -> listingName = nullableStringAdapter.fromJson(reader)
        6 -> {
          canStoreVehicle = nullableBooleanAdapter.fromJson(reader)
          // 0x40 is bit 6, matching canStoreVehicle's place as constructor parameter index 6;
          // canStoreItems and exposure use bits 7 and 8.
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          canStoreItems = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          exposureParamValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> summary = nullableStringAdapter.fromJson(reader)
        10 -> length = nullableIntAdapter.fromJson(reader)
        11 -> width = nullableIntAdapter.fromJson(reader)
        12 -> address = nullableStringAdapter.fromJson(reader)
        13 -> street1 = nullableStringAdapter.fromJson(reader)
        14 -> street2 = nullableStringAdapter.fromJson(reader)
        15 -> city = nullableStringAdapter.fromJson(reader)
        16 -> state = nullableStringAdapter.fromJson(reader)
        17 -> postalCode = nullableStringAdapter.fromJson(reader)
        18 -> latitude = nullableDoubleAdapter.fromJson(reader)
        19 -> longitude = nullableDoubleAdapter.fromJson(reader)
        20 -> preferredPhotoId = nullableIntAdapter.fromJson(reader)
        21 -> preferredPhotoUrl = nullableStringAdapter.fromJson(reader)
        22 -> statusString = nullableStringAdapter.fromJson(reader)
        23 -> photoUrls = nullableListOfStringAdapter.fromJson(reader)
        24 -> photos = nullableListOfPhotoAdapter.fromJson(reader)
        25 -> rating = nullableDoubleAdapter.fromJson(reader)
        26 -> fees = nullableListOfListingFeeAdapter.fromJson(reader)
        27 -> adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
        28 -> accessType = nullableStringAdapter.fromJson(reader)
        29 -> basicDetails = nullableStringAdapter.fromJson(reader)
        30 -> addressType = nullableStringAdapter.fromJson(reader)
        31 -> {
          isRareFind = nullableBooleanAdapter.fromJson(reader)
          // isRareFind is parameter 31, the top bit of mask0, so clearing it means masking with
          // 0x7fffffff instead of inverting a small constant.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          recurrenceDayOfMonth = nullableIntAdapter.fromJson(reader)
          // Parameters from 32 onward spill into mask1, starting again at bit 0 with
          // recurrenceDayOfMonth.
          mask1 = mask1 and 1.inv()
        }
        33 -> {
          prorationMethod = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 2.inv()
        }
        34 -> {
          externalId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        35 -> {
          hideServiceFee = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        36 -> {
          advancedListingConfig = nullableAdvancedListingConfigAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          storageRestrictions = listOfVehicleOptionAdapter.fromJson(reader)
          // An explicit null is rejected here. An absent storage_restrictions key instead leaves
          // bit 5 of mask1 set, which forces the defaults constructor path.
          if (storageRestrictions == null) {
            throw Util.unexpectedNull("storageRestrictions", "storage_restrictions", reader)
          }
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          configId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: clearing bits 6, 7, 8 and 31 from all ones gives 0x7ffffe3f, and clearing bits
    // 0 to 6 gives 0xffffff80. So this branch runs only when all eleven defaulted keys appeared
    // and no default is needed.
    if (mask0 == 0x7ffffe3f && mask1 == 0xffffff80.toInt()) {
      return Listing(
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          monthlyPrice = monthlyPrice,
          storageTypeLabel = storageTypeLabel,
          listingName = listingName,
          canStoreVehicle = canStoreVehicle,
          canStoreItems = canStoreItems,
          exposureParamValue = exposureParamValue,
          summary = summary,
          length = length,
          width = width,
          address = address,
          street1 = street1,
          street2 = street2,
          city = city,
          state = state,
          postalCode = postalCode,
          latitude = latitude,
          longitude = longitude,
          preferredPhotoId = preferredPhotoId,
          preferredPhotoUrl = preferredPhotoUrl,
          statusString = statusString,
          photoUrls = photoUrls,
          photos = photos,
          rating = rating,
          fees = fees,
          adjustedFees = adjustedFees,
          accessType = accessType,
          basicDetails = basicDetails,
          addressType = addressType,
          isRareFind = isRareFind,
          recurrenceDayOfMonth = recurrenceDayOfMonth,
          mProrationMethod = prorationMethod,
          externalId = externalId,
          hideServiceFee = hideServiceFee,
          advancedListingConfig = advancedListingConfig,
          storageRestrictions = storageRestrictions as List<VehicleOption>,
          configId = configId
      )
    }
    // The parameter list is Listing's 39 parameters followed by two int masks and the
    // DefaultConstructorMarker, which is how Kotlin exposes a constructor with default arguments.
    // The types must match the declaration exactly, or getDeclaredConstructor throws.
    val localConstructor: Constructor<Listing> = this.constructorRef ?:
        Listing::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        String::class.java, List::class.java, List::class.java, Double::class.javaObjectType,
        List::class.java, List::class.java, String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, Boolean::class.javaObjectType,
        AdvancedListingConfig::class.java, List::class.java, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The set mask bits make the constructor replace those parameters with their declared
    // defaults, so the null passed in those slots is discarded. The trailing null fills the marker
    // slot.
    return localConstructor.newInstance(
        createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        userId ?: throw Util.missingProperty("userId", "user_id", reader),
        monthlyPrice,
        storageTypeLabel,
        listingName,
        canStoreVehicle,
        canStoreItems,
        exposureParamValue,
        summary,
        length,
        width,
        address,
        street1,
        street2,
        city,
        state,
        postalCode,
        latitude,
        longitude,
        preferredPhotoId,
        preferredPhotoUrl,
        statusString,
        photoUrls,
        photos,
        rating,
        fees,
        adjustedFees,
        accessType,
        basicDetails,
        addressType,
        isRareFind,
        recurrenceDayOfMonth,
        prorationMethod,
        externalId,
        hideServiceFee,
        advancedListingConfig,
        storageRestrictions,
        configId,
        mask0,
        mask1,
        null // DefaultConstructorMarker
    )
  }

  /**
   * Writes every key in the same fixed order, each through the adapter for its type. Nullable
   * values go to the writer as null, so whether those keys appear depends on the writer's
   * null-serialization setting. A null Listing throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Listing?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("monthly_price")
    nullableDoubleAdapter.toJson(writer, value.monthlyPrice)
    writer.name("storage_type")
    nullableStringAdapter.toJson(writer, value.storageTypeLabel)
    writer.name("listing_name")
    nullableStringAdapter.toJson(writer, value.listingName)
    writer.name("can_store_vehicle")
    nullableBooleanAdapter.toJson(writer, value.canStoreVehicle)
    writer.name("can_store_items")
    nullableBooleanAdapter.toJson(writer, value.canStoreItems)
    writer.name("exposure")
    nullableStringAdapter.toJson(writer, value.exposureParamValue)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value.length)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("street1")
    nullableStringAdapter.toJson(writer, value.street1)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value.street2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("preferred_photo_id")
    nullableIntAdapter.toJson(writer, value.preferredPhotoId)
    writer.name("preferred_photo_url")
    nullableStringAdapter.toJson(writer, value.preferredPhotoUrl)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.statusString)
    writer.name("photo_urls")
    nullableListOfStringAdapter.toJson(writer, value.photoUrls)
    writer.name("photos")
    nullableListOfPhotoAdapter.toJson(writer, value.photos)
    writer.name("rating")
    nullableDoubleAdapter.toJson(writer, value.rating)
    writer.name("fees")
    nullableListOfListingFeeAdapter.toJson(writer, value.fees)
    writer.name("adjusted_fees")
    nullableListOfAdjustedFeeAdapter.toJson(writer, value.adjustedFees)
    writer.name("access")
    nullableStringAdapter.toJson(writer, value.accessType)
    // Property names differ from keys in several places; for example, basicDetails goes out as
    // value_prop and mProrationMethod as proration_method. These names must stay in step with the
    // options list so that written output reads back in.
    writer.name("value_prop")
    nullableStringAdapter.toJson(writer, value.basicDetails)
    writer.name("address_type")
    nullableStringAdapter.toJson(writer, value.addressType)
    writer.name("is_rare_find")
    nullableBooleanAdapter.toJson(writer, value.isRareFind)
    writer.name("recurrence_day_of_month")
    nullableIntAdapter.toJson(writer, value.recurrenceDayOfMonth)
    writer.name("proration_method")
    nullableStringAdapter.toJson(writer, value.mProrationMethod)
    writer.name("external_id")
    nullableStringAdapter.toJson(writer, value.externalId)
    writer.name("hide_service_fee")
    nullableBooleanAdapter.toJson(writer, value.hideServiceFee)
    writer.name("listing_config")
    nullableAdvancedListingConfigAdapter.toJson(writer, value.advancedListingConfig)
    writer.name("storage_restrictions")
    listOfVehicleOptionAdapter.toJson(writer, value.storageRestrictions)
    writer.name("listing_config_id")
    nullableIntAdapter.toJson(writer, value.configId)
    writer.endObject()
  }
}
