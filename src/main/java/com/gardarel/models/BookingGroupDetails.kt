/*
 * Models a booking group response read by Moshi and derives display values from it. The group
 * keeps raw per-booking details in bookingDetailsMap, keyed by booking id. The summary's inquiry,
 * reservation, combined and collapsed id lists choose which of those entries apply, and ids with
 * no entry are skipped. Derived values such as address, coordinates, past-due totals and payout or
 * charge breakdowns are lazy properties: each is computed from the constructor fields on first
 * read and then cached per instance. Raw fields prefixed with m hold cents, dollars or date
 * strings, and sibling lazy properties turn them into Money or DateTime.
 */
package com.gardarel.models

import androidx.annotation.Keep
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import kotlin.math.abs

/**
 * Root of the parsed response. Every field is nullable, so the derived properties fall back on
 * null, false or empty lists when parts are absent. As a data class, its equals, hashCode and copy
 * use only the six constructor fields, and a copy computes its lazy values afresh.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BookingGroupDetails(
    @Json(name = "details") val bookingDetailsMap: Map<Int, BookingDetails>?,
    @Json(name = "protection_plan") val groupProtectionPlanInfo: BookingGroupProtectionPlanInfo?,
    @Json(name = "review") val review: Review?,
    @Json(name = "summary") val bookingGroup: BookingGroup?,
    @Json(name = "payout_details") val bookingGroupUpcomingPayoutDetails: BookingGroupUpcomingPayoutDetails?,
    @Json(name = "host_info") val hostInfo: BookingGroupHostInfo?
) {

    /**
     * Private compute functions take the instance explicitly, so each lazy block below passes
     * this.
     */
    companion object {

        /**
         * Adds the past-due cents of every booking that has one. renterPastDueAmount is already
         * positive, so bookings sent with -1500 and -250 cents give 1750, while a booking with 0
         * or positive cents adds nothing. A null map sums an empty list to 0 before normalize
         * runs.
         */
        private fun computeRolledUpRenterPastDueAmount(details: BookingGroupDetails): Money {
            val allCentCounts = (
                details.bookingDetailsMap?.values?.mapNotNull { bookingDetails ->
                    bookingDetails.reservationDetails?.renterPastDueAmount?.cents
                } ?: listOf()
                ).sum()

            return normalize(Money(allCentCounts))
        }

        private fun computeInquiryBookingDetails(details: BookingGroupDetails): List<BookingDetails> =
            bookingDetailsFor(details, details.bookingGroup?.inquiryBookings)

        private fun computeReservationBookingDetails(details: BookingGroupDetails): List<BookingDetails> =
            bookingDetailsFor(details, details.bookingGroup?.reservationBookings)

        private fun computeCombinedBookingDetails(details: BookingGroupDetails): List<BookingDetails> =
            bookingDetailsFor(details, details.bookingGroup?.combinedBookings)

        /**
         * Resolves booking ids to details in list order. Bookings without an id, or with no entry
         * in bookingDetailsMap, are dropped, so the result can be shorter than the input. A null
         * list or null map gives an empty list.
         */
        private fun bookingDetailsFor(
            details: BookingGroupDetails,
            bookings: List<Booking>?,
        ): List<BookingDetails> = bookings
            ?.mapNotNull { booking ->
                booking.id?.let { details.bookingDetailsMap?.get(it) }
            } ?: emptyList()

        /**
         * Every entry must report canCancel true, and a null reservation or null flag counts as
         * not cancellable. A null map gives false, but a present empty map gives true because all
         * over no elements is true.
         */
        private fun computeAllBookingsAreCancellable(details: BookingGroupDetails) =
            details.bookingDetailsMap?.values?.all { it.reservationDetails?.canCancel == true } ?: false

        /**
         * Follows the same rule as computeAllBookingsAreCancellable, applied to evictionRequested:
         * a null map is false and a present empty map is true.
         */
        private fun computeEvictionRequestedForAllBookings(details: BookingGroupDetails) =
            details.bookingDetailsMap?.values?.all { it.reservationDetails?.evictionRequested == true } ?: false

        /**
         * Exposes an address only when the summary reports isHost or
         * isApprovedOrActiveReservation, and null otherwise. Addresses are taken from the
         * collapsed details in collapsedIds order, so a blank first address is passed over for the
         * next non-blank one. If all are blank or missing, the result is null.
         */
        private fun computeDerivedAddress(details: BookingGroupDetails): String? {
            val shouldDerive =
                details.bookingGroup?.isHost() == true || details.bookingGroup?.isApprovedOrActiveReservation() == true
            return if (shouldDerive) {
                val allAddresses = collapsedDetails(details)
                    .mapNotNull { bookingDetails -> bookingDetails.listingDetails?.address }
                allAddresses.firstOrNull { address ->
                    // Return the first non blank address
                    address.isNotBlank()
                }
            } else {
                null
            }
        }

        /**
         * Latitude and longitude are picked separately, each as the first non-null value among the
         * collapsed details. Unlike the address, no host or status check applies.
         */
        private fun computeDerivedLatitude(details: BookingGroupDetails): Double? {
            val allLatitudes = collapsedDetails(details)
                .mapNotNull { bookingDetails -> bookingDetails.listingDetails?.latitude }
            return allLatitudes.firstOrNull()
        }

        private fun computeDerivedLongitude(details: BookingGroupDetails): Double? {
            val allLongitudes = collapsedDetails(details)
                .mapNotNull { bookingDetails -> bookingDetails.listingDetails?.longitude }
            return allLongitudes.firstOrNull()
        }

        /**
         * Maps the summary's collapsedIds to details in order, skipping ids absent from the map. A
         * null id list or null map yields an empty list.
         */
        private fun collapsedDetails(details: BookingGroupDetails): List<BookingDetails> =
            details.bookingGroup?.collapsedIds.orEmpty()
                .mapNotNull { detailId -> details.bookingDetailsMap?.get(detailId) }
    }

    @delegate:Transient
    val derivedAddress: String? by lazy { computeDerivedAddress(this) }

    @delegate:Transient
    val combinedBookingDetails: List<BookingDetails> by lazy { computeCombinedBookingDetails(this) }

    @delegate:Transient
    val reservationBookingDetails: List<BookingDetails> by lazy { computeReservationBookingDetails(this) }

    @delegate:Transient
    val inquiryBookingDetails: List<BookingDetails> by lazy { computeInquiryBookingDetails(this) }

    @delegate:Transient
    val derivedLatitude: Double? by lazy { computeDerivedLatitude(this) }

    @delegate:Transient
    val derivedLongitude: Double? by lazy { computeDerivedLongitude(this) }

    @delegate:Transient
    val rolledUpRenterPastDueAmount: Money by lazy { computeRolledUpRenterPastDueAmount(this) }

    @delegate:Transient
    val evictionRequestedForAllBookings: Boolean by lazy { computeEvictionRequestedForAllBookings(this) }

    @delegate:Transient
    val allBookingsAreCancellable: Boolean by lazy { computeAllBookingsAreCancellable(this) }

    /**
     * Counts resolved inquiry details, not raw inquiry ids, so an inquiry whose id has no map
     * entry is not counted.
     */
    fun containsSingleInquiry(): Boolean = inquiryBookingDetails.size == 1

    fun containsSingleReservation(): Boolean = reservationBookingDetails.size == 1

    /**
     * Unlike allBookingsAreCancellable, this looks only at resolved reservation details and
     * returns false when there are none.
     */
    fun hasAllReservationsCancellable(): Boolean {
        return if (reservationBookingDetails.isNotEmpty())
            reservationBookingDetails.all { it.reservationDetails?.canCancel ?: false }
        else false
    }

    /**
     * Returns an id only when every combined detail is an inquiry and there is exactly one of
     * them. For example, 1 combined and 1 inquiry gives the first inquiry booking's id, while 2
     * combined and 1 inquiry gives null. The id comes from the summary's inquiryBookings list, not
     * from the resolved details.
     */
    fun singleInquiryIdOrNull(): Int? {
        var id: Int? = null
        if (combinedBookingDetails.size == inquiryBookingDetails.size) {
            if (inquiryBookingDetails.isNotEmpty() && inquiryBookingDetails.size == 1) {
                id = bookingGroup?.inquiryBookings?.firstOrNull()?.id
            }
        }
        return id
    }

    /**
     * Applies the same size checks as singleInquiryIdOrNull. The id returned is the single
     * resolved detail's reservationDetails id, not the booking id used as the map key.
     */
    fun singleReservationIdOrNull(): Int? {
        var id: Int? = null
        if (combinedBookingDetails.size == reservationBookingDetails.size) {
            if (reservationBookingDetails.isNotEmpty() && reservationBookingDetails.size == 1) {
                id = reservationBookingDetails.firstOrNull()?.reservationDetails?.id
            }
        }
        return id
    }

    /**
     * Counts all map entries regardless of the summary lists. Exactly one entry yields its listing
     * id; zero or several entries yield null.
     */
    fun singleListingIdOrNull(): Int? {
        val bookingDetailsList = bookingDetailsMap?.values ?: emptyList()
        var id: Int? = null
        if (bookingDetailsList.isNotEmpty() && bookingDetailsList.size <= 1) {
            id = bookingDetailsList.firstOrNull()?.listingDetails?.id
        }
        return id
    }

    /**
     * Raw details for one booking in the group. Its two lazy properties turn reservation, listing
     * and payment fees into a host payout breakdown and a renter charge breakdown.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BookingDetails(
        @Json(name = "created_at") val createdAt: String?,
        @Json(name = "display_status") val displayStatus: String?,
        @Json(name = "host_id") val hostId: Int?,
        @Json(name = "listing_details") val listingDetails: BookingListingDetails?,
        @Json(name = "payment_details") val paymentDetails: BookingPaymentDetails?,
        @Json(name = "payout_details") val payoutDetails: BookingUpcomingPayoutDetails?,
        @Json(name = "preapproval_details") val preApprovalDetails: BookingPreApprovalDetails?,
        @Json(name = "renter_id") val renterId: Int?,
        @Json(name = "reservation_details") val reservationDetails: BookingReservationDetails?,
        @Json(name = "review") val review: Review?,
        @Json(name = "status") val status: String?
    ) {

        companion object {

            /**
             * Monthly fees come from the reservation's fees, or from the listing fee info's fees
             * when the reservation or its fees are null. The adjusted fee is chosen by whether
             * reservationDetails exists at all, so a reservation with no adjusted fees does not
             * fall back to the listing's. The result is null whenever monthly fees are null, even
             * if a first-month breakdown could be built.
             */
            private fun computeDerivedHostPayoutDetails(details: BookingDetails): DerivedHostPayoutDetails? {
                val monthlyFees = details.reservationDetails?.fees ?: details.listingDetails?.listingFeesInfo?.fees
                // Without a reservation, the listing's adjusted fees are used instead.
                fun adjustedFee() = if (details.reservationDetails != null) {
                    details.reservationDetails.adjustedFees?.selectAdjustedFee()
                } else {
                    details.listingDetails?.listingFeesInfo?.adjustedFees?.selectAdjustedFee()
                }
                // These local functions recompute adjustedFee on each call, so selectAdjustedFee
                // runs again for the first-month fees and again for the discount fees.
                fun firstMonthFees() = adjustedFee()?.firstMonthFees
                fun discountFees() = adjustedFee()?.discountFees
                // Host view of the first month: STRIPE-type fees are shown as processing and
                // HOST-type fees as payout. The discount is the sum of the adjusted fee's discount
                // fees, or null when it has none.
                val firstMonthBreakdown = firstMonthFees()?.let { firstMonthFees ->
                    PayoutBreakdown(
                        subtotalMoney = firstMonthFees.sumAllFees(),
                        processingFeesMoney = firstMonthFees.sumFeesByType(ListingFeeType.STRIPE),
                        hostPayoutMoney = firstMonthFees.sumFeesByType(ListingFeeType.HOST),
                        discount = discountFees()?.sumAllFees()
                    )
                }

                return monthlyFees?.let {
                    DerivedHostPayoutDetails(
                        firstMonthBreakdown = firstMonthBreakdown,
                        monthlyBreakdown = PayoutBreakdown(
                            subtotalMoney = it.sumAllFees(),
                            processingFeesMoney = it.sumFeesByType(ListingFeeType.STRIPE),
                            hostPayoutMoney = it.sumFeesByType(ListingFeeType.HOST)
                        )
                    )
                }
            }

            /**
             * The renter view takes fees only from reservation data, so with no reservationDetails
             * or no reservation fees the result is null. The first-month breakdown comes from the
             * selected adjusted fee's firstMonthFees and may be null while the monthly one exists.
             */
            private fun computeDerivedRenterChargeDetails(details: BookingDetails): DerivedRenterChargeDetails? {
                val monthlyFees = details.reservationDetails?.fees
                val reservationAdjustedFee = details.reservationDetails?.adjustedFees?.selectAdjustedFee()
                val firstMonthFees = reservationAdjustedFee?.firstMonthFees

                // Prioritize future protection plan over current.
                val protectionPlan =
                    details.reservationDetails?.futureProtectionPlan
                        ?: details.reservationDetails?.currentProtectionPlan

                // Prefer the plan's own price; otherwise fall back on the summed monthly ppp fees.
                val pppName = protectionPlan?.planName
                val firstMonthPppFees = details.paymentDetails?.firstMonthPppFees
                val pppFees = details.paymentDetails?.pppFees
                val protectionPlanFees =
                    protectionPlan?.planPrice ?: pppFees?.sumPppFees()

                // The monthly breakdown uses the plain tax price, and the first-month breakdown
                // uses the adjusted price.
                val taxPrice = details.paymentDetails?.salesTaxFees?.price
                val adjustedTaxPrice = details.paymentDetails?.salesTaxFees?.adjustedPrice

                // When hideServiceFee is true, sumServiceFees is added to sumAllFees and the
                // separate service fee is null. For example, 10000 and 800 give a subtotal of
                // 10800 with no service line; when false they stay 10000 and 800. A null flag
                // counts as false.
                val hideServiceFee = details.listingDetails?.hideServiceFee ?: false
                fun subtotalMoney(fees: List<ListingFee>?): Money? = fees?.let { fees ->
                    when (hideServiceFee) {
                        true -> fees.sumAllFees().plus(fees.sumServiceFees())
                        false -> fees.sumAllFees()
                    }
                }
                fun serviceFees(fees: List<ListingFee>?): Money? = fees?.let { fees ->
                    when (hideServiceFee) {
                        true -> null
                        false -> fees.sumServiceFees()
                    }
                }
                // First-month protection fees are the summed first_month_ppp_fees and carry no
                // plan name, unlike the monthly breakdown.
                val firstMonthCharge = firstMonthFees?.let { firstMonthFees ->
                    ChargeBreakdown(
                        subtotalMoney = subtotalMoney(firstMonthFees),
                        serviceFees = serviceFees(firstMonthFees),
                        serviceFeesRolledIntoSubtotal = hideServiceFee,
                        salesTaxFees = adjustedTaxPrice,
                        protectionPlanFees = firstMonthPppFees?.sumPppFees(),
                        protectionPlanName = null
                    )
                }

                val monthlyCharge = monthlyFees?.let {
                    ChargeBreakdown(
                        subtotalMoney = subtotalMoney(monthlyFees),
                        serviceFees = serviceFees(monthlyFees),
                        serviceFeesRolledIntoSubtotal = hideServiceFee,
                        salesTaxFees = taxPrice,
                        protectionPlanFees = protectionPlanFees,
                        protectionPlanName = pppName
                    )
                }
                // A first-month charge is discarded when there is no monthly charge.
                return monthlyCharge?.let { DerivedRenterChargeDetails(firstMonthCharge, it) }
            }
        }

        /**
         * Computed on every read, not cached. Only the exact status strings "Active" or "Approved"
         * qualify, and the booking also needs a reservation id and a blueprintListingId, not the
         * plain listing id. A non-empty label gives AssignedParkingSpot, a null or empty label
         * gives WithoutLabel, and anything else gives Unassigned.
         */
        val reservationParkingSpotStatus: ParkingSpotStatus
            get() {
                val status = this.status

                val isOk = status == "Active" || status == "Approved"
                val reservationId = this.reservationDetails?.id
                val listingId = this.listingDetails?.blueprintListingId
                val label = this.reservationDetails?.parkingSpaceLabel

                return if (isOk && reservationId != null && listingId != null) {
                    if (label != null && label.isNotEmpty()) {
                        ParkingSpotStatus.ParkingSpotAssigned.AssignedParkingSpot(listingId, reservationId, label)
                    } else {
                        ParkingSpotStatus.ParkingSpotAssigned.WithoutLabel(listingId, reservationId)
                    }
                } else {
                    ParkingSpotStatus.Unassigned
                }
            }

        /**
         * Host payout split into a first-month part and a monthly part; either may be null.
         */
        data class DerivedHostPayoutDetails(
            val firstMonthBreakdown: PayoutBreakdown?,
            val monthlyBreakdown: PayoutBreakdown?
        )

        data class PayoutBreakdown(
            val subtotalMoney: Money?,
            val processingFeesMoney: Money?,
            val hostPayoutMoney: Money?,
            val discount: Money? = null
        )

        /**
         * serviceFeesRolledIntoSubtotal mirrors hideServiceFee: when true, serviceFees is null and
         * subtotalMoney already includes the service fees.
         */
        data class ChargeBreakdown(
            val subtotalMoney: Money?,
            val serviceFees: Money?,
            val serviceFeesRolledIntoSubtotal: Boolean,
            val salesTaxFees: Money?,
            val protectionPlanFees: Money?,
            val protectionPlanName: String?
        )

        data class DerivedRenterChargeDetails(
            val firstMonthBreakdown: ChargeBreakdown?,
            val monthlyBreakdown: ChargeBreakdown?
        )

        /**
         * Built once per BookingDetails on first read; it is null when no monthly fees exist.
         */
        @delegate:Transient
        val derivedHostPayoutDetails: DerivedHostPayoutDetails? by lazy { computeDerivedHostPayoutDetails(this) }

        @delegate:Transient
        val derivedRenterChargeDetails: DerivedRenterChargeDetails? by lazy { computeDerivedRenterChargeDetails(this) }

        /**
         * Listing data attached to a booking. monthly_price arrives in whole dollars, while the
         * nested fee info's MonthlyPrice arrives in cents.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class BookingListingDetails(
            @Json(name = "address") val address: String?,
            @Json(name = "deleted") val deleted: Boolean?,
            @Json(name = "display_name") val displayName: String?,
            @Json(name = "fees") val listingFeesInfo: BookingListingFeesInfo?,
            @Json(name = "hide_service_fee") val hideServiceFee: Boolean?,
            @Json(name = "id") val id: Int?,
            @Json(name = "latitude") val latitude: Double?,
            @Json(name = "longitude") val longitude: Double?,
            @Json(name = "monthly_price") val mMonthlyPriceDollars: Int?,
            @Json(name = "photo") val photo: Photo?,
            @Json(name = "blueprint_listing_id") val blueprintListingId: Int?,
            @Json(name = "requires_renter_proof_of_residence") val requireRenterProofOfResidence: Boolean?
        ) {

            @delegate:Transient
            val monthlyListingPrice: Money? by lazy {
                // Converts dollars to cents, so 150 becomes Money(15000).
                mMonthlyPriceDollars?.let { Money(it * 100) }
            }

            @Keep
            @JsonClass(generateAdapter = true)
            data class BookingListingFeesInfo(
                @Json(name = "adjusted_fees") val adjustedFees: List<AdjustedFee>?,
                @Json(name = "fees") val fees: List<ListingFee>?,
                @Json(name = "LateFeePolicyId") val lateFeePolicyId: String?,
                @Json(name = "MonthlyPrice") val mMonthlyPriceCents: Int?
            ) {

                @delegate:Transient
                val monthlyPrice: Money? by lazy {
                    // Already in cents, so the value is wrapped unchanged.
                    mMonthlyPriceCents?.let { Money(it) }
                }
            }
        }

        @Keep
        @JsonClass(generateAdapter = true)
        data class BookingPreApprovalDetails(
            @Json(name = "id") val id: Int?
        )

        @Keep
        @JsonClass(generateAdapter = true)
        data class BookingPaymentDetails(
            @Json(name = "first_month_ppp_fees") val firstMonthPppFees: List<ListingFee>?,
            @Json(name = "payment_method") val paymentMethod: BookingPaymentMethod?,
            @Json(name = "ppp_fees") val pppFees: List<ListingFee>?,
            @Json(name = "sales_tax_fees") val salesTaxFees: BookingSalesTaxFees?
        ) {

            @Keep
            @JsonClass(generateAdapter = true)
            data class BookingPaymentMethod(
                @Json(name = "brand") val brand: String?,
                @Json(name = "last_four") val lastFour: String?
            )

            /**
             * Sales tax in cents. price feeds the monthly renter charge and adjustedPrice feeds
             * the first-month charge.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class BookingSalesTaxFees(
                @Json(name = "adjusted_price") val mAdjustedPriceCents: Int?,
                @Json(name = "config_hash") val configHash: String?,
                @Json(name = "price") val mPriceCents: Int?
            ) {

                @delegate:Transient
                val price: Money? by lazy {
                    mPriceCents?.let { Money(it) }
                }

                @delegate:Transient
                val adjustedPrice: Money? by lazy {
                    mAdjustedPriceCents?.let { Money(it) }
                }
            }
        }

        /**
         * Reservation part of a booking. Its date strings are parsed lazily through DateFormatter,
         * and its money fields are wrapped from cents.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class BookingReservationDetails(
            @Json(name = "adjusted_fees") val adjustedFees: List<AdjustedFee>?,
            @Json(name = "can_cancel") val canCancel: Boolean?,
            @Json(name = "current_protection_plan") val currentProtectionPlan: BookingProtectionPlanInfo?,
            @Json(name = "duration") val duration: String?,
            @Json(name = "end_date") val mEndDate: String?,
            @Json(name = "eviction_confirmed") val evictionConfirmed: Boolean?,
            @Json(name = "eviction_requested") val evictionRequested: Boolean?,
            @Json(name = "fees") val fees: List<ListingFee>?,
            @Json(name = "future_protection_plan") val futureProtectionPlan: BookingProtectionPlanInfo?,
            @Json(name = "id") val id: Int?,
            @Json(name = "host_photos") val hostPhotos: List<Photo>?,
            @Json(name = "renter_photos") val renterPhotos: List<Photo>?,
            @Json(name = "renter_proof_of_residence_photos") val renterProofOfResidencePhotos: List<Photo>?,
            @Json(name = "protection_plan_eligibility_deadline") val mProtectionPlanEligibilityDeadline: String?,
            @Json(name = "renter_past_due_amount_cents") val mNegativeRenterPastDueCents: Int?,
            @Json(name = "start_date") val mStartDate: String?,
            @Json(name = "storing") val storing: String?,
            @Json(name = "parking_space_label") val parkingSpaceLabel: String?,
            @Json(name = "proof_of_residence_due_date") val mProofOfResidenceDueDate: String?
        ) {

            @delegate:Transient
            val proofOfResidenceDueDate: DateTime? by lazy {
                // Parse failures here are caught and become null. The other date properties have
                // no catch, so a bad string throws from the property read. Because lazy stores
                // nothing after a throw, the next read parses again.
                try {
                    mProofOfResidenceDueDate?.let { DateFormatter.parseDueDate(it) }
                } catch (e: Exception) {
                    null
                }
            }

            @delegate:Transient
            val startDate: DateTime? by lazy {
                mStartDate?.let { DateFormatter.parseDate(it) }
            }

            @delegate:Transient
            val endDate: DateTime? by lazy {
                mEndDate?.let { DateFormatter.parseDate(it) }
            }

            @delegate:Transient
            val protectionPlanEligibilityDeadline: DateTime? by lazy {
                mProtectionPlanEligibilityDeadline?.let { DateFormatter.parseDate(it) }
            }

            // Only a negative amount counts as past due; its absolute value is returned.
            @delegate:Transient
            val renterPastDueAmount: Money? by lazy {
                // For example, -2500 gives Money(2500), while 0 or 2500 give null.
                mNegativeRenterPastDueCents?.let { negativeCents ->
                    if (negativeCents < 0) {
                        Money(abs(negativeCents))
                    } else null
                }
            }

            // Protection plan data for a reservation. Renter charges read the future plan first
            // and then the current one, using planName and planPrice.
            @Keep
            @JsonClass(generateAdapter = true)
            data class BookingProtectionPlanInfo(
                @Json(name = "effective_date") val mEffectiveDate: String?,
                @Json(name = "plan_end_date") val mPlanEndDate: String?,
                @Json(name = "plan_limit") val mPlanLimitCents: Int?,
                @Json(name = "plan_name") val planName: String?,
                @Json(name = "plan_price") val mPlanPriceCents: Int?,
                @Json(name = "policy_id") val policyId: String?,
                @Json(name = "reservation_id") val reservationId: Int?,
                @Json(name = "upgrade_deadline") val mUpgradeDeadline: String?
            ) {

                @delegate:Transient
                val effectiveDate: DateTime? by lazy {
                    mEffectiveDate?.let { DateFormatter.parseDate(it) }
                }

                @delegate:Transient
                val planEndDate: DateTime? by lazy {
                    mPlanEndDate?.let { DateFormatter.parseDate(it) }
                }

                @delegate:Transient
                val upgradeDeadline: DateTime? by lazy {
                    mUpgradeDeadline?.let { DateFormatter.parseDate(it) }
                }

                @delegate:Transient
                val planPrice: Money? by lazy {
                    mPlanPriceCents?.let { Money(it) }
                }

                @delegate:Transient
                val planLimit: Money? by lazy {
                    mPlanLimitCents?.let { Money(it) }
                }
            }
        }

        /**
         * Per-booking payout in cents, with a lazily parsed date; a malformed date becomes null
         * instead of throwing.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class BookingUpcomingPayoutDetails(
            @Json(name = "upcoming_payout_amount") val mUpcomingPayoutAmountCents: Int?,
            @Json(name = "upcoming_payout_date") val mUpcomingPayoutDate: String?
        ) {

            @delegate:Transient
            val upcomingPayout: Money? by lazy {
                mUpcomingPayoutAmountCents?.let { Money(it) }
            }

            @delegate:Transient
            val upcomingPayoutDate: DateTime? by lazy {
                try {
                    mUpcomingPayoutDate?.let { DateFormatter.parseDate(it) }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    /**
     * Group-level payout. Its amount is in cents, and its date is parsed lazily with failures
     * turned into null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BookingGroupUpcomingPayoutDetails(
        @Json(name = "upcoming_payout_amount") val mUpcomingPayoutAmountCents: Int?,
        @Json(name = "upcoming_payout_date") val mUpcomingPayoutDate: String?
    ) {

        /**
         * True only for a present, non-zero amount together with a date that parses, and reading
         * it triggers the lazy date parse. A negative amount still counts as not empty.
         */
        fun isNotEmpty() =
            (mUpcomingPayoutAmountCents != null && mUpcomingPayoutAmountCents != 0 && upcomingPayoutDate != null)

        @delegate:Transient
        val upcomingPayout: Money? by lazy {
            mUpcomingPayoutAmountCents?.let { Money(it) }
        }

        @delegate:Transient
        val upcomingPayoutDate: DateTime? by lazy {
            try {
                mUpcomingPayoutDate?.let { DateFormatter.parseDate(mUpcomingPayoutDate) }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Group-level counts of protected and unprotected reservations, plus an upgrade deadline whose
     * parse errors are not caught and surface on read.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BookingGroupProtectionPlanInfo(
        @Json(name = "protected_reservations") val protectedReservations: Int?,
        @Json(name = "unprotected_reservations") val unprotectedReservations: Int?,
        @Json(name = "upgrade_deadline") val mUpgradeDeadline: String?
    ) {

        @delegate:Transient
        val upgradeDeadline: DateTime? by lazy {
            mUpgradeDeadline?.let { DateFormatter.parseDate(it) }
        }
    }

    /**
     * Host identity for the group, kept exactly as sent, with no derived values.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BookingGroupHostInfo(
        @Json(name = "id") val id: Int?,
        @Json(name = "public_name") val publicName: String?,
        @Json(name = "profile_photo") val profilePhoto: Photo?
    )
}
