/*
 * Converts Reservation objects to and from JSON with Moshi, using one fixed table of key names
 * whose positions match the branch numbers in fromJson. The constructor gets one delegate adapter
 * per value type from the Moshi instance. fromJson reads the object once into locals and records
 * in a bit mask which defaultable constructor arguments were present. It then builds the
 * Reservation either directly or through a defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes the same keys back in table order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reservation>() {
  /**
   * Key order matters: selectName returns the index of the matched name, and each index is handled
   * by the fromJson branch with the same number, so inserting or reordering names here means
   * renumbering those branches; paymentAndStorage at index 20 fills label.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
      "listing_id", "start_date", "created_at", "end_date", "updated_at",
      "price_at_reservation", "first_charge", "total", "status", "user", "can_cancel", "photos",
      "storing", "listing", "fees", "adjusted_fees", "eviction_request", "sales_tax",
      "paymentAndStorage")

  /**
   * Shared by id, user_id and listing_id; it yields a non-nullable Int, so fromJson turns an
   * explicit JSON null for any of them into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_startDate")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "priceAtReservation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_status")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "renter")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")

  private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
      "photos")

  private val nullableListingAdapter: JsonAdapter<Listing?> = moshi.adapter(Listing::class.java,
      emptySet(), "listing")

  private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java), emptySet(),
      "fees")

  private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdjustedFee::class.java),
      emptySet(), "adjustedFees")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "salesTaxCents")

  @Volatile
  private var constructorRef: Constructor<Reservation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Reservation)"

  override fun fromJson(reader: JsonReader): Reservation {
    // Starts with every bit set; each bit cleared below marks a defaultable constructor argument
    // that appeared in the JSON, using the argument's position as the bit number (createdAt is
    // argument 4, so 0xffffffef clears bit 4).
    var mask = -1
    var reservationId: Int? = null
    var label: String? = null
    var userId: Int? = null
    var listingId: Int? = null
    var startDate: String? = null
    var createdAt: String? = null
    var endDate: String? = null
    var updatedAt: String? = null
    var priceAtReservation: Double? = null
    var firstChargeAmount: Double? = null
    var total: Double? = null
    var status: String? = null
    var renter: User? = null
    var canCancel: Boolean? = null
    var photos: List<Photo>? = null
    var storing: String? = null
    var listing: Listing? = null
    var fees: List<ListingFee>? = null
    var adjustedFees: List<AdjustedFee>? = null
    var evictionRequest: Boolean? = null
    var salesTaxCents: Int? = null
    // Tracks whether paymentAndStorage appeared at all, so a JSON null for it still overwrites
    // label, while an absent key leaves the constructor's value in place.
    var labelSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails at once with unexpectedNull; an absent key is caught only after
          // the loop, by missingProperty.
          reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "id", "id", reader)
        }
        1 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        2 -> {
          listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId",
              "listing_id", reader)
        }
        3 -> {
          startDate = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          endDate = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          priceAtReservation = nullableDoubleAdapter.fromJson(reader)
        }
        8 -> {
          firstChargeAmount = nullableDoubleAdapter.fromJson(reader)
        }
        9 -> {
          total = nullableDoubleAdapter.fromJson(reader)
        }
        10 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_status",
              "status", reader)
        }
        11 -> {
          renter = nullableUserAdapter.fromJson(reader)
        }
        12 -> {
          canCancel = nullableBooleanAdapter.fromJson(reader)
          // canCancel is argument 12, and photos (13) and listing (15) clear their bits the same
          // way; a JSON null still counts as present and clears the bit.
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          photos = nullableListOfPhotoAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          storing = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          listing = nullableListingAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          fees = nullableListOfListingFeeAdapter.fromJson(reader)
        }
        17 -> {
          adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
        }
        18 -> {
          evictionRequest = nullableBooleanAdapter.fromJson(reader)
        }
        19 -> {
          salesTaxCents = nullableIntAdapter.fromJson(reader)
        }
        20 -> {
          label = nullableStringAdapter.fromJson(reader)
          labelSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff4fef is -1 with bits 4, 12, 13 and 15 cleared, so the direct call happens only when
    // created_at, can_cancel, photos and listing were all present; JSON missing only photos leaves
    // bit 13 set, giving 0xffff6fef and the reflective path.
    return if (mask == 0xffff4fef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Reservation(
        reservationId ?: throw Util.missingProperty("id", "id", reader),
        userId ?: throw Util.missingProperty("userId", "user_id", reader),
        listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
        startDate,
        createdAt,
        endDate,
        updatedAt,
        priceAtReservation,
        firstChargeAmount,
        total,
        status ?: throw Util.missingProperty("_status", "status", reader),
        renter,
        canCancel,
        photos,
        storing,
        listing,
        fees,
        adjustedFees,
        evictionRequest,
        salesTaxCents
      ).apply {
        // label is not among the constructor arguments, so it is assigned after construction, and
        // only when its key was read.
        if (labelSet) {
          this.label = label
        }
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor. It has all parameters,
      // including primitive values (which will be ignored)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The first call that reaches this path looks up the constructor; later calls reuse
      // constructorRef.
      if (localConstructor == null) {
        // Types must match the declared constructor exactly: the three required ids are primitive
        // int, nullable numbers and booleans are boxed, the extra Int::class.java is the primitive
        // mask parameter, and DEFAULT_CONSTRUCTOR_MARKER fills the trailing slot; any mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException.
        val parameterTypes = arrayOf(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          String::class.java,
          User::class.java,
          Boolean::class.javaObjectType,
          List::class.java,
          String::class.java,
          Listing::class.java,
          List::class.java,
          List::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        localConstructor = Reservation::class.java.getDeclaredConstructor(*parameterTypes).apply {
          this@ReservationJsonAdapter.constructorRef = this
        }

      }
      // Arguments follow the order of parameterTypes; passing mask makes the constructor compute
      // defaults for arguments whose bits are still set, the required values are still checked
      // with missingProperty, and the marker slot receives null.
      val result = localConstructor.newInstance(
        reservationId ?: throw Util.missingProperty("id", "id", reader),
        userId ?: throw Util.missingProperty("userId", "user_id", reader),
        listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
        startDate,
        createdAt,
        endDate,
        updatedAt,
        priceAtReservation,
        firstChargeAmount,
        total,
        status ?: throw Util.missingProperty("_status", "status", reader),
        renter,
        canCancel,
        photos,
        storing,
        listing,
        fees,
        adjustedFees,
        evictionRequest,
        salesTaxCents,
        mask,

        null
      )
      // Same post-construction label assignment as in the direct branch.
      if (labelSet) {
        result.label = label
      }
      result
    }
  }

  override fun toJson(writer: JsonWriter, value: Reservation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, reading backing properties such as _startDate and
    // _status; null values are emitted or dropped according to the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("listing_id")
    intAdapter.toJson(writer, value.listingId)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value._startDate)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value._endDate)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value._updatedAt)
    writer.name("price_at_reservation")
    nullableDoubleAdapter.toJson(writer, value.priceAtReservation)
    writer.name("first_charge")
    nullableDoubleAdapter.toJson(writer, value.firstChargeAmount)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value.total)
    writer.name("status")
    stringAdapter.toJson(writer, value._status)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value.renter)
    writer.name("can_cancel")
    nullableBooleanAdapter.toJson(writer, value.canCancel)
    writer.name("photos")
    nullableListOfPhotoAdapter.toJson(writer, value.photos)
    writer.name("storing")
    nullableStringAdapter.toJson(writer, value.storing)
    writer.name("listing")
    nullableListingAdapter.toJson(writer, value.listing)
    writer.name("fees")
    nullableListOfListingFeeAdapter.toJson(writer, value.fees)
    writer.name("adjusted_fees")
    nullableListOfAdjustedFeeAdapter.toJson(writer, value.adjustedFees)
    writer.name("eviction_request")
    nullableBooleanAdapter.toJson(writer, value.evictionRequest)
    writer.name("sales_tax")
    nullableIntAdapter.toJson(writer, value.salesTaxCents)
    writer.name("paymentAndStorage")
    // label goes out under paymentAndStorage, matching index 20 in options, so reading the written
    // object back fills label again.
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
