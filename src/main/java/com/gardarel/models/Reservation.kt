/*
 * Models one booking as decoded from JSON by a generated Moshi adapter and passed between Android
 * components as a Parcelable. Dates and status stay as the raw strings received and are read only
 * on demand: getState maps the status through ListingStatusRegistry and drives the payable,
 * terminal and active checks, while computePriceInfo derives a fee total from adjusted fees or
 * listing fees. writeToParcel and CREATOR.createFromParcel must stay in lockstep: the same field
 * order, the same 0/1 presence int before each nullable non-string value, and an element count
 * before each list.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import app.models.Money
import app.models.findFeeOfType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dates.DateFormatter
import org.joda.time.DateTime
import pricing.FeeBreakdown
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy;
 * because listing is a var among them, assigning it changes this object's hashCode.
 */
@JsonClass(generateAdapter = true)
data class Reservation(
    val id: Int,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "listing_id")
    val listingId: Int,
    @Json(name = "start_date")
    val _startDate: String?,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "end_date")
    val _endDate: String?,
    @Json(name = "updated_at")
    val _updatedAt: String?,
    @Json(name = "price_at_reservation")
    val priceAtReservation: Double?,
    @Json(name = "first_charge")
    val firstChargeAmount: Double?,
    val total: Double?,
    @Json(name = "status")
    val _status: String,
    @Json(name = "user")
    val renter: User?,
    @Json(name = "can_cancel")
    val canCancel: Boolean? = false,
    @Json(name = "photos")
    val photos: List<Photo>? = null,
    val storing: String?,
    var listing: Listing? = null,
    @Json(name = "fees")
    val fees: List<ListingFee>?,
    @Json(name = "adjusted_fees")
    val adjustedFees: List<AdjustedFee>?,
    @Json(name = "eviction_request")
    val evictionRequest: Boolean?,
    @Json(name = "sales_tax")
    val salesTaxCents: Int?
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and writeToParcel does
     * not write it, so it comes back null after a parcel round trip.
     */
    var label: String? = null

    /**
     * Parsed on each access (a getter: the response cache rebuilds reservations with Gson, which can't
     * make a Lazy). A malformed end date throws at that point, not at construction.
     */
    val endDateTime: DateTime?
        get() = _endDate?.let { DateTime.parse(it) }

    /**
     * @return the summed fees of this reservation, or null if none apply
     */
    fun computePriceInfo(): Money? {
        // Stays null unless one of the two branches below assigns it.
        var priceInfo: Money? = null

        var adjustedFeesList = adjustedFees
        // The conditions short-circuit left to right. SimpleDateFormat.parse(String) throws
        // ParseException rather than returning null when the text does not match, so a malformed
        // end date makes this method throw. Adjusted fees are used only while the end date is in
        // the future and the first entry has month 0; later entries are never examined. With month
        // 1, or a past end date, control falls through to the listing fees.
        if (adjustedFeesList != null
            && _endDate != null
            && SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).parse(
                _endDate
            ) != null
            && adjustedFeesList.isNotEmpty()
            && DateFormatter.parse(_endDate).isAfterNow
            && adjustedFeesList[0].month == 0
        ) {
            // current adjustedFees
            val newFeeBreakdown = FeeBreakdown(
                adjustedFeesList[0].discounts,
                adjustedFeesList[0].calculatedFees
            )
            val listingFees = newFeeBreakdown.fees

            // Sums the HOST, NEIGHBOR and STRIPE fees taken from the first adjusted entry's
            // breakdown.
            priceInfo = listingFees.findFeeOfType(
                ListingFeeType.HOST
            ).plus(listingFees.findFeeOfType(ListingFeeType.NEIGHBOR))
                .plus(listingFees.findFeeOfType(ListingFeeType.STRIPE))
        }

        // Reached when the adjusted-fee branch did not apply; a null or empty fees list leaves the
        // result null.
        if (priceInfo == null && !fees.isNullOrEmpty()) {
            // fall back to the listing fees
            val priceBreakdowns = ListingPriceInfo(fees)
            priceInfo = priceBreakdowns.getTotalFees()
        }
        return priceInfo
    }

    /**
     * Returns null when no start date was sent; text not matching the pattern throws
     * ParseException. The quoted 'Z' is a literal, so the time is read in the device's default
     * time zone.
     */
    fun parseStartDate(): Date? {
        return _startDate?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).parse(it)
        }
    }

    /**
     * Exact, case-sensitive lookup by status name; an unknown name throws, and so does every
     * is*State method, since each calls this.
     */
    fun getState(): BookingStatus {
        return ListingStatusRegistry.statusesByName[_status]
            ?: throw IllegalArgumentException("Unknown reservation state: $_status for reservation $id")
    }

    /**
     * Payable is narrower than active: Pending counts as active but not payable.
     */
    fun isPayableState(): Boolean {
        // Builds a new two-element set on each call.
        return getState() in setOf(
            BookingStatus.Active, BookingStatus.Approved
        )
    }

    /**
     * True only for Ended or Evicted; this set shares no member with activeStates, so no state
     * counts as both.
     */
    fun isTerminalState(): Boolean {
        return getState() in terminalStates
    }

    fun isActiveState(): Boolean {
        return getState() in activeStates
    }

    companion object {

        val terminalStates = hashSetOf<BookingStatus>(
            BookingStatus.Ended,
            BookingStatus.Evicted
        )

        val activeStates = hashSetOf<BookingStatus>(
            BookingStatus.Active,
            BookingStatus.Pending,
            BookingStatus.Approved
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Reservation> {
            override fun newArray(size: Int): Array<Reservation?> {
                return arrayOfNulls(size)
            }

            // Every read must match writeToParcel in type and order; a single mismatch shifts all
            // later reads.
            override fun createFromParcel(parcel: Parcel): Reservation {
                val reservationId: Int = parcel.readInt()
                val userId: Int = parcel.readInt()
                val listingId: Int = parcel.readInt()
                val startDate: String? = parcel.readString()
                val createdAt: String? = parcel.readString()
                val endDate: String? = parcel.readString()
                val updatedAt: String? = parcel.readString()
                // A presence int of 0 means null; any other value means a double follows.
                val priceAtReservation: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                val firstChargeAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                val total: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                // _status is non-null and written with writeString, so this read returns non-null
                // whenever the stream came from writeToParcel.
                val status: String = parcel.readString()!!
                val renter: User? = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
                // A Boolean takes two ints: the presence flag, then 1 or 0 for the value.
                val canCancel: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val photos: List<Photo>? = if (parcel.readInt() == 0) null else {
                    // The element count follows the presence flag; the elements follow the count.
                    val size = parcel.readInt()
                    val list = ArrayList<Photo>(size)
                    for (i in 0 until size) list.add(Photo.CREATOR.createFromParcel(parcel))
                    list
                }
                val storing: String? = parcel.readString()
                val listing: Listing? = if (parcel.readInt() == 0) null else Listing.CREATOR.createFromParcel(parcel)
                val fees: List<ListingFee>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ListingFee>(size)
                    // Elements were written with their own writeToParcel, not writeParcelable, so
                    // no class name precedes them and the creator must be chosen by type here.
                    for (i in 0 until size) list.add(parcelableCreator<ListingFee>().createFromParcel(parcel))
                    list
                }
                val adjustedFees: List<AdjustedFee>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<AdjustedFee>(size)
                    for (i in 0 until size) list.add(parcelableCreator<AdjustedFee>().createFromParcel(parcel))
                    list
                }
                val evictionRequest: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val salesTaxCents: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

                return Reservation(
                    reservationId,
                    userId,
                    listingId,
                    startDate,
                    createdAt,
                    endDate,
                    updatedAt,
                    priceAtReservation,
                    firstChargeAmount,
                    total,
                    status,
                    renter,
                    canCancel,
                    photos,
                    storing,
                    listing,
                    fees,
                    adjustedFees,
                    evictionRequest,
                    salesTaxCents
                )
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(userId)
        out.writeInt(listingId)
        out.writeString(_startDate)
        out.writeString(createdAt)
        out.writeString(_endDate)
        out.writeString(_updatedAt)
        // Smart cast to Double works because the property is a val.
        if (priceAtReservation == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(priceAtReservation)
        }
        if (firstChargeAmount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(firstChargeAmount)
        }
        if (total == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(total)
        }
        out.writeString(_status)
        if (renter == null) out.writeInt(0) else {
            out.writeInt(1)
            renter.writeToParcel(out, flags)
        }
        if (canCancel == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (canCancel) 1 else 0)
        }
        if (photos == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(photos.size)
            for (photo in photos) photo.writeToParcel(out, flags)
        }
        out.writeString(storing)
        // listing is a var, so it is copied to a local before the check; this allows the smart
        // cast and keeps the null test and the write on the same value.
        val currentListing = listing
        if (currentListing == null) out.writeInt(0) else {
            out.writeInt(1)
            currentListing.writeToParcel(out, flags)
        }
        if (fees == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(fees.size)
            for (fee in fees) fee.writeToParcel(out, flags)
        }
        // Same layout as fees: flag, count, then each element's own writeToParcel output.
        if (adjustedFees == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(adjustedFees.size)
            for (fee in adjustedFees) fee.writeToParcel(out, flags)
        }
        if (evictionRequest == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (evictionRequest) 1 else 0)
        }
        // Written last, as a flag and then the cent value, matching the final read in
        // createFromParcel.
        if (salesTaxCents == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(salesTaxCents)
        }
    }
}
