/*
 * Converts between the JSON object for one search result listing and SearchResultListing, in both
 * directions, using Moshi. fromJson reads the object's names, matched by position against options,
 * into one local per property. Each value goes to a type adapter that Moshi supplies once, in the
 * constructor. After reading, it checks the required values and builds the object. A bit mask
 * records whether adjusted_fees appeared, and that mask chooses between a direct constructor call
 * and a reflective call to the defaults constructor, which is cached in constructorRef after the
 * first lookup. toJson writes every property back under its JSON name in a fixed order.
 */
package com.gardarel.repositories.network.search.result

import com.gardarel.models.AdjustedFee
import com.gardarel.models.ListingFee
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as MoshiTypes
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** A `JsonAdapter` for [SearchResultListing]. */
@OptIn(ExperimentalStdlibApi::class)
internal class SearchResultListingJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultListing>() {
  /**
   * Names are matched by index, so this order must equal the case numbers in fromJson: created_at
   * is 0 and distance is 20. The keys metadata and distance map to the properties
   * searchResultMetadata and distanceMiles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "adjusted_fees",
      "can_store_items", "can_store_vehicle", "city", "fees", "id", "latitude", "length", "longitude",
      "metadata", "monthly_price", "photo_urls", "rating", "state", "storage_type", "summary", "user",
      "user_id", "width", "distance")

  /**
   * Shared by createdAt, city, state and storageType. The string argument only labels the adapter.
   * Null is rejected for these required properties at each call site in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * Nullable list: an explicit JSON null is stored as null instead of being rejected.
   */
  private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> =
      moshi.adapter(MoshiTypes.newParameterizedType(List::class.java, AdjustedFee::class.java),
      emptySet(), "adjustedFees")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canStoreItems")

  private val listOfListingFeeAdapter: JsonAdapter<List<ListingFee>> =
      moshi.adapter(MoshiTypes.newParameterizedType(List::class.java, ListingFee::class.java),
      emptySet(), "fees")

  /**
   * Reused for id, length, userId and width.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Reused for latitude, longitude and monthlyPrice.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * Required list: a null metadata value throws, but an empty array is accepted.
   */
  private val listOfSearchResultMetadataAdapter: JsonAdapter<List<SearchResultMetadata>> =
      moshi.adapter(MoshiTypes.newParameterizedType(List::class.java, SearchResultMetadata::class.java),
      emptySet(), "searchResultMetadata")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(MoshiTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "photoUrls")

  /**
   * javaObjectType asks for a boxed Double, so rating can hold null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "summary")

  /**
   * The nested user object is read by whichever adapter Moshi resolves for SearchResultUser.
   */
  private val searchResultUserAdapter: JsonAdapter<SearchResultUser> =
      moshi.adapter(SearchResultUser::class.java, emptySet(), "user")

  /**
   * Serves the distance key. It is boxed, so distanceMiles stays null when the key is absent or
   * the value is null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "distanceMiles")

  @Volatile
  private var constructorRef: Constructor<SearchResultListing>? = null

  /**
   * Reads one JSON object. A required property whose key is absent or whose value is null fails
   * with an exception naming the property and its JSON name. Unknown keys are skipped.
   */
  public override fun fromJson(reader: JsonReader): SearchResultListing? {
    var createdAt: String? = null
    var adjustedFees: List<AdjustedFee>? = null
    var canStoreItems: Boolean? = null
    var canStoreVehicle: Boolean? = null
    var city: String? = null
    var fees: List<ListingFee>? = null
    var id: Int? = null
    var latitude: Double? = null
    var length: Int? = null
    var longitude: Double? = null
    var searchResultMetadata: List<SearchResultMetadata>? = null
    var monthlyPrice: Double? = null
    var photoUrls: List<String>? = null
    var rating: Double? = null
    var state: String? = null
    var storageType: String? = null
    var summary: String? = null
    var user: SearchResultUser? = null
    var userId: Int? = null
    var width: Int? = null
    var distanceMiles: Float? = null
    // Each set bit tells the defaults constructor to use a parameter's default value. Only bit 1
    // (0x2), for adjustedFees at parameter index 1, is ever cleared, so mask0 ends as either -1 or
    // 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    // A repeated key is simply read again, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull covers a key that is present with a null value. missingProperty, after
        // the loop, covers a key that never appeared.
        0 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        // The bit is cleared even when the value is JSON null, so "adjusted_fees": null gives a
        // null property, not the default.
        1 -> {
          adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
          // Clear the bit for adjustedFees so its default value is not used.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> canStoreItems = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canStoreItems",
            "can_store_items", reader)
        3 -> canStoreVehicle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canStoreVehicle",
            "can_store_vehicle", reader)
        4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        5 -> fees = listOfListingFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees",
            "fees", reader)
        6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        8 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length",
            reader)
        9 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        10 -> searchResultMetadata = listOfSearchResultMetadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("searchResultMetadata", "metadata", reader)
        11 -> monthlyPrice = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("monthlyPrice", "monthly_price", reader)
        // Optional properties (photoUrls, rating, summary, distanceMiles) accept null and are
        // passed as null when absent. No mask bit records them.
        12 -> photoUrls = nullableListOfStringAdapter.fromJson(reader)
        13 -> rating = nullableDoubleAdapter.fromJson(reader)
        14 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        15 -> storageType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("storageType", "storage_type", reader)
        16 -> summary = nullableStringAdapter.fromJson(reader)
        17 -> user = searchResultUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        18 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        19 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        20 -> distanceMiles = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unknown name; skipValue then discards its whole value,
          // including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // Required properties are checked only after the whole object is consumed, so a missing key is
    // reported at the end of the object.
    reader.endObject()
    // Example: {"adjusted_fees": null, ...} clears bit 1, so mask0 equals 0xfffffffd and the plain
    // constructor runs with adjustedFees = null. If the key is absent, mask0 stays -1 and the
    // reflective branch lets the constructor supply its default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchResultListing(
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          adjustedFees = adjustedFees,
          canStoreItems = canStoreItems ?: throw Util.missingProperty("canStoreItems",
              "can_store_items", reader),
          canStoreVehicle = canStoreVehicle ?: throw Util.missingProperty("canStoreVehicle",
              "can_store_vehicle", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          length = length ?: throw Util.missingProperty("length", "length", reader),
          longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          searchResultMetadata = searchResultMetadata ?:
              throw Util.missingProperty("searchResultMetadata", "metadata", reader),
          monthlyPrice = monthlyPrice ?:
              throw Util.missingProperty("monthlyPrice", "monthly_price", reader),
          photoUrls = photoUrls,
          rating = rating,
          state = state ?: throw Util.missingProperty("state", "state", reader),
          storageType = storageType ?: throw Util.missingProperty("storageType", "storage_type",
              reader),
          summary = summary,
          user = user ?: throw Util.missingProperty("user", "user", reader),
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          width = width ?: throw Util.missingProperty("width", "width", reader),
          distanceMiles = distanceMiles
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchResultListing> = this.constructorRef ?:
          SearchResultListing::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, List::class.java, Double::class.javaPrimitiveType,
          List::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, SearchResultUser::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments go in constructor order, then mask0, then a null marker. The type list in the
      // lookup above must match SearchResultListing's constructor exactly. That means boxed types
      // for rating and distanceMiles and primitives for the other numeric and Boolean values, or
      // getDeclaredConstructor throws NoSuchMethodException.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          adjustedFees,
          canStoreItems ?: throw Util.missingProperty("canStoreItems", "can_store_items", reader),
          canStoreVehicle ?: throw Util.missingProperty("canStoreVehicle", "can_store_vehicle",
              reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          fees ?: throw Util.missingProperty("fees", "fees", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          length ?: throw Util.missingProperty("length", "length", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          searchResultMetadata ?: throw Util.missingProperty("searchResultMetadata", "metadata",
              reader),
          monthlyPrice ?: throw Util.missingProperty("monthlyPrice", "monthly_price", reader),
          photoUrls,
          rating,
          state ?: throw Util.missingProperty("state", "state", reader),
          storageType ?: throw Util.missingProperty("storageType", "storage_type", reader),
          summary,
          user ?: throw Util.missingProperty("user", "user", reader),
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          width ?: throw Util.missingProperty("width", "width", reader),
          distanceMiles,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all 21 properties under their JSON names in the same order as options. For null
   * optional values, the writer's serializeNulls setting decides whether the name and a null are
   * emitted.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchResultListing?) {
    // A null listing is rejected; callers that want null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("adjusted_fees")
    nullableListOfAdjustedFeeAdapter.toJson(writer, value_.adjustedFees)
    writer.name("can_store_items")
    booleanAdapter.toJson(writer, value_.canStoreItems)
    writer.name("can_store_vehicle")
    booleanAdapter.toJson(writer, value_.canStoreVehicle)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("fees")
    listOfListingFeeAdapter.toJson(writer, value_.fees)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("length")
    intAdapter.toJson(writer, value_.length)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    // The JSON name differs from the property: searchResultMetadata is written as metadata, and
    // distanceMiles as distance below.
    writer.name("metadata")
    listOfSearchResultMetadataAdapter.toJson(writer, value_.searchResultMetadata)
    writer.name("monthly_price")
    doubleAdapter.toJson(writer, value_.monthlyPrice)
    writer.name("photo_urls")
    nullableListOfStringAdapter.toJson(writer, value_.photoUrls)
    writer.name("rating")
    nullableDoubleAdapter.toJson(writer, value_.rating)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("storage_type")
    stringAdapter.toJson(writer, value_.storageType)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("user")
    searchResultUserAdapter.toJson(writer, value_.user)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("distance")
    nullableFloatAdapter.toJson(writer, value_.distanceMiles)
    writer.endObject()
  }

  /**
   * Capacity 41 equals the result length: 21 characters for GeneratedJsonAdapter( plus 19 for
   * SearchResultListing plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SearchResultListing").append(')') }
}
