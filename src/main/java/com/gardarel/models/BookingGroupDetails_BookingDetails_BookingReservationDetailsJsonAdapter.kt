/*
 * Reads and writes one reservation record in a booking between JSON and
 * BookingGroupDetails.BookingDetails.BookingReservationDetails, using Moshi. The constructor
 * fetches one delegate adapter per value type from the Moshi instance it is given, and both
 * directions use those delegates. fromJson walks the object's keys, matches each against the fixed
 * options list, and hands the value to the matching delegate. Results are kept in locals, and the
 * object is built once the closing brace is read. toJson writes all nineteen keys in that same
 * order. The reader and writer must sit at an object boundary when called.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingGroupDetails_BookingDetails_BookingReservationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingReservationDetails>() {
    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * depend on this exact order. For example, "end_date" is index 4 and
     * "proof_of_residence_due_date" is index 18. Inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adjusted_fees", "can_cancel",
        "current_protection_plan", "duration", "end_date", "eviction_confirmed", "eviction_requested",
        "fees", "future_protection_plan", "id", "host_photos", "renter_photos",
        "renter_proof_of_residence_photos", "protection_plan_eligibility_deadline",
        "renter_past_due_amount_cents", "start_date", "storing", "parking_space_label",
        "proof_of_residence_due_date")

    /**
     * The last argument of each moshi.adapter call is a field label that Moshi uses in lookup
     * error messages. It does not limit which properties the delegate may serve.
     */
    private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AdjustedFee::class.java),
                    emptySet<Annotation>(), "adjustedFees")

    /**
     * javaObjectType asks for the boxed Boolean, so the delegate can yield null. canCancel,
     * evictionConfirmed and evictionRequested all share this one instance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet<Annotation>(), "canCancel")

    /**
     * A single delegate serves both current_protection_plan and future_protection_plan.
     */
    private val nullableBookingProtectionPlanInfoAdapter:
            JsonAdapter<BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo?>
            = moshi.adapter(BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo::class.java,
            emptySet<Annotation>(), "currentProtectionPlan")

    /**
     * This one String delegate decodes seven properties, from duration through
     * proof_of_residence_due_date, even though its label says duration.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "duration")

    private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java),
                    emptySet<Annotation>(), "fees")

    /**
     * Both id and renter_past_due_amount_cents go through this boxed Int delegate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet<Annotation>(), "id")

    /**
     * host_photos, renter_photos and renter_proof_of_residence_photos all share this List<Photo>
     * delegate.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
                    emptySet<Annotation>(), "hostPhotos")

    /**
     * The label is passed to StringTable.build with 82 instead of being returned directly, so the
     * string seen when logging this adapter is whatever that call yields.
     */
    override fun toString(): String = StringTable.build(82,
            "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingReservationDetails)")

    override fun fromJson(reader: JsonReader):
            BookingGroupDetails.BookingDetails.BookingReservationDetails {
        // Every slot starts as null, and no field is required. A key missing from the JSON
        // therefore reaches the constructor as null, and an empty object {} yields an instance
        // with every property null.
        var adjustedFees: List<AdjustedFee>? = null
        var canCancel: Boolean? = null
        var currentProtectionPlan:
                BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo? =
                null
        var duration: String? = null
        var mEndDate: String? = null
        var evictionConfirmed: Boolean? = null
        var evictionRequested: Boolean? = null
        var fees: List<ListingFee>? = null
        var futureProtectionPlan:
                BookingGroupDetails.BookingDetails.BookingReservationDetails.BookingProtectionPlanInfo? =
                null
        var id: Int? = null
        var hostPhotos: List<Photo>? = null
        var renterPhotos: List<Photo>? = null
        var renterProofOfResidencePhotos: List<Photo>? = null
        var mProtectionPlanEligibilityDeadline: String? = null
        var mNegativeRenterPastDueCents: Int? = null
        var mStartDate: String? = null
        var storing: String? = null
        var parkingSpaceLabel: String? = null
        var mProofOfResidenceDueDate: String? = null
        // beginObject makes Moshi throw if the next token is not an object, for example when the
        // payload holds an array or a bare null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each loop pass consumes exactly one name/value pair. For example,
            // {"end_date":"x","extra":1} first returns 4 and stores "x" in mEndDate, then returns
            // -1 for extra and skips it. If a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the name is still unread, so both skips are
                    // needed. Otherwise the next pass would see the leftover value where it
                    // expects a name.
                    reader.skipValue()
                }
                0 -> {
                    adjustedFees = this.nullableListOfAdjustedFeeAdapter.fromJson(reader)
                }
                1 -> {
                    canCancel = this.nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    currentProtectionPlan =
                            this.nullableBookingProtectionPlanInfoAdapter.fromJson(reader)
                }
                3 -> {
                    duration = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    mEndDate = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    evictionConfirmed = this.nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    evictionRequested = this.nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    fees = this.nullableListOfListingFeeAdapter.fromJson(reader)
                }
                8 -> {
                    futureProtectionPlan =
                            this.nullableBookingProtectionPlanInfoAdapter.fromJson(reader)
                }
                9 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    hostPhotos = this.nullableListOfPhotoAdapter.fromJson(reader)
                }
                11 -> {
                    renterPhotos = this.nullableListOfPhotoAdapter.fromJson(reader)
                }
                12 -> {
                    renterProofOfResidencePhotos = this.nullableListOfPhotoAdapter.fromJson(reader)
                }
                13 -> {
                    mProtectionPlanEligibilityDeadline = this.nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    // The number under renter_past_due_amount_cents is stored as read. No sign
                    // change or scaling is applied on the way in, and toJson applies none on the
                    // way out.
                    mNegativeRenterPastDueCents = this.nullableIntAdapter.fromJson(reader)
                }
                15 -> {
                    mStartDate = this.nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    storing = this.nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    parkingSpaceLabel = this.nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    mProofOfResidenceDueDate = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject checks that the closing brace comes next, which hasNext returning false
        // guarantees in well-formed input.
        reader.endObject()
        // Named arguments tie each local to its constructor parameter, so swapping two same-typed
        // locals such as mStartDate and mEndDate would compile without error.
        return BookingGroupDetails.BookingDetails.BookingReservationDetails(
                adjustedFees = adjustedFees,
                canCancel = canCancel,
                currentProtectionPlan = currentProtectionPlan,
                duration = duration,
                mEndDate = mEndDate,
                evictionConfirmed = evictionConfirmed,
                evictionRequested = evictionRequested,
                fees = fees,
                futureProtectionPlan = futureProtectionPlan,
                id = id,
                hostPhotos = hostPhotos,
                renterPhotos = renterPhotos,
                renterProofOfResidencePhotos = renterProofOfResidencePhotos,
                mProtectionPlanEligibilityDeadline = mProtectionPlanEligibilityDeadline,
                mNegativeRenterPastDueCents = mNegativeRenterPastDueCents,
                mStartDate = mStartDate,
                storing = storing,
                parkingSpaceLabel = parkingSpaceLabel,
                mProofOfResidenceDueDate = mProofOfResidenceDueDate
        )
    }

    override fun toJson(writer: JsonWriter,
            value: BookingGroupDetails.BookingDetails.BookingReservationDetails?) {
        // A null value is rejected instead of written. Callers that need JSON null should obtain
        // this adapter through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order and spelling as options, so fromJson can read this
        // output back. When serializeNulls is off, which is Moshi's default, the writer drops a
        // null property's name along with its value.
        writer.name("adjusted_fees")
        this.nullableListOfAdjustedFeeAdapter.toJson(writer, value.adjustedFees)
        writer.name("can_cancel")
        this.nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("current_protection_plan")
        this.nullableBookingProtectionPlanInfoAdapter.toJson(writer, value.currentProtectionPlan)
        writer.name("duration")
        this.nullableStringAdapter.toJson(writer, value.duration)
        writer.name("end_date")
        this.nullableStringAdapter.toJson(writer, value.mEndDate)
        writer.name("eviction_confirmed")
        this.nullableBooleanAdapter.toJson(writer, value.evictionConfirmed)
        writer.name("eviction_requested")
        this.nullableBooleanAdapter.toJson(writer, value.evictionRequested)
        writer.name("fees")
        this.nullableListOfListingFeeAdapter.toJson(writer, value.fees)
        writer.name("future_protection_plan")
        this.nullableBookingProtectionPlanInfoAdapter.toJson(writer, value.futureProtectionPlan)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("host_photos")
        this.nullableListOfPhotoAdapter.toJson(writer, value.hostPhotos)
        writer.name("renter_photos")
        this.nullableListOfPhotoAdapter.toJson(writer, value.renterPhotos)
        writer.name("renter_proof_of_residence_photos")
        this.nullableListOfPhotoAdapter.toJson(writer, value.renterProofOfResidencePhotos)
        writer.name("protection_plan_eligibility_deadline")
        this.nullableStringAdapter.toJson(writer, value.mProtectionPlanEligibilityDeadline)
        writer.name("renter_past_due_amount_cents")
        this.nullableIntAdapter.toJson(writer, value.mNegativeRenterPastDueCents)
        writer.name("start_date")
        this.nullableStringAdapter.toJson(writer, value.mStartDate)
        writer.name("storing")
        this.nullableStringAdapter.toJson(writer, value.storing)
        writer.name("parking_space_label")
        this.nullableStringAdapter.toJson(writer, value.parkingSpaceLabel)
        writer.name("proof_of_residence_due_date")
        this.nullableStringAdapter.toJson(writer, value.mProofOfResidenceDueDate)
        // Closes the object opened by beginObject. A delegate that leaves the writer unbalanced
        // makes this call throw.
        writer.endObject()
    }
}
