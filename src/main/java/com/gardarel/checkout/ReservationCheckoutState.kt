/*
 * Builds the display data for reservation checkout from one immutable snapshot of listing, date,
 * protection and sales-tax inputs, and maps the chosen vehicles to storage classes.
 * buildPricingState yields the full receipt, and buildReservationSummary yields the breakdown of
 * the first, prorated payment. Both call formatTotalFees, which sums proratedFees with the
 * prorated protection price and the adjusted sales tax. buildReservationSummary also reads
 * prorated amounts through findFee and compares them with the listing's own fees. differsFrom
 * reports changes to the vehicle and storage inputs, so callers can tell when those inputs need to
 * be sent again.
 */
package com.gardarel.checkout

import android.content.res.Resources
import app.billing.ProratedTotalDetailsState
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.ListingFee
import com.gardarel.models.ListingFeeType
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingType
import com.gardarel.models.User
import com.gardarel.models.UserOrganization
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.dmvitems.VehicleInfo
import com.gardarel.repositories.network.reservation.SalesTaxQuote
import com.gardarel.repositories.network.reservation.VehicleStorageClass
import com.gardarel.repositories.network.user.LocationTosData
import dates.DateFormatter
import app.models.Money
import app.models.findFeeOfType
import app.models.firstZeroMonthFee
import app.models.sumHostAndStripeFees
import app.models.totalFees
import checkout.flow.MonthlyPaymentInfo
import checkout.flow.SecondaryContactFormData
import animation.FormatUtils
import ordinals.OrdinalFormatter
import dates.prorationDays
import org.joda.time.DateTime
import app.pricing.ReservationReceipt
import app.review.Loading
import app.review.Resource
import app.review.Success
import java.util.Date

/**
 * As a data class it gets structural equality and copy, so each change to checkout input yields a
 * new instance rather than a mutation.
 */
data class ReservationCheckoutState(
    val listing: Listing,
    val listingMetadata: List<ListingMetadataItem>?,
    val startDate: DateTime?,
    val rentalDuration: String?,
    val rentalStorage: String?,
    val needToAskForTos: Boolean,
    val bottomBannerVisible: Boolean,
    val isQuickMoveIn: Boolean,
    val monthlyPaymentInfo: MonthlyPaymentInfo?,
    val protectionSelection: ProtectionSelection,
    val vehicleInfoList: List<VehicleInfo>,
    val host: User?,
    val isPreApproved: Boolean,
    val conversationAlreadyExist: Boolean,
    val hostOrganization: UserOrganization?,
    val locationTosData: LocationTosData?,
    val proratedFees: List<ListingFee>?,
    val minStartDate: DateTime,
    val maxStartDate: DateTime,
    val allowedVehicleOptions: List<VehicleOption>?,
    val secondaryContactFormData: SecondaryContactFormData,
    val salesTaxQuote: SalesTaxQuote?
) {

    /**
     * Keeps the order and count of vehicleInfoList, turning each vehicle type into a storage
     * domain string.
     */
    fun toVehicleStorageClasses(): ArrayList<VehicleStorageClass> {
        val mapped = ArrayList<VehicleStorageClass>(vehicleInfoList.size)
        for (info in vehicleInfoList) {
            // Types outside the known set keep their raw value after an "unknown_for_" prefix, so
            // two unknown types still map to different domains.
            val storageClass = when (val vehicleType = info.vehicleType) {
                "box_truck", "large_truck", "semi_truck", "bus", "van" -> "oversized"
                "offroad_or_snow_vehicle", "motorcycle_or_scooter", "vehicle" -> "vehicle"
                "boat_or_watercraft" -> "boat"
                "motorhome" -> "rv/camper"
                "trailer" -> "trailer"
                else -> "unknown_for_$vehicleType"
            }
            // A missing operating group becomes an empty string rather than null.
            val operatingGroup = info.operatingGroup ?: ""
            mapped += VehicleStorageClass(storageDomain = storageClass, operatingGroup = operatingGroup)
        }
        return mapped
    }

    /** This is intended to detect a "meaningful" change between two ReservationCheckoutState objects (e.g. were the vehicle type / storageClass inputs changed) */
    fun differsFrom(otherCheckoutState: ReservationCheckoutState): Boolean {
        // List inequality compares elements in order, so the same vehicles in a different order
        // count as a change.
        val vehiclesDiffer = vehicleInfoList != otherCheckoutState.vehicleInfoList
        val storageClassDiffer = rentalStorage != otherCheckoutState.rentalStorage
        val canStoreVehicleDiffer = listing.canStoreVehicle != otherCheckoutState.listing.canStoreVehicle

        return vehiclesDiffer || storageClassDiffer || canStoreVehicleDiffer
    }

    /** True when a rental storage is chosen or the listing cannot store vehicles. */
    fun isStorageUnspecified(): Boolean {
        // A blank string counts the same as no storage chosen.
        val hasRentalStorage = !rentalStorage.isNullOrBlank()
        // Comparing with false means a null canStoreVehicle does not count as unable to store.
        val listingCannotStoreVehicle = listing.canStoreVehicle == false
        return hasRentalStorage || listingCannotStoreVehicle
    }

    fun buildPricingState(
        resources: Resources,
        salesTaxResource: Resource<SalesTaxQuote>?
    ): ReservationReceipt {
        // Only a Success resource yields a quote; Loading, other states or null all leave sales
        // tax at 0.
        val salesTaxQuote = (salesTaxResource as? Success<SalesTaxQuote>)?.data
        // Tax is shown only when it is strictly positive, so a quote of 0 cents hides the line.
        val showSalesTax = (salesTaxQuote?.salesTaxCents ?: 0) > 0
        val salesTaxCents = salesTaxQuote?.salesTaxCents ?: 0
        val adjustedSalesTaxCents = salesTaxQuote?.adjustedSalesTaxCents ?: 0
        val protectionQuote = protectionSelection.let { it as? ProtectionSelection.Selected }?.selectedQuote
        val protectionPriceCents = protectionQuote?.priceCents ?: 0

        // A null hideServiceFee is treated as showing the service fee.
        val hideServiceFee = listing.hideServiceFee == true
        // The add-on total exists only when the service fee is hidden; if the listing has no fees
        // it falls back to Money(0).
        val totalAddOnsDollars = if (hideServiceFee) listing.fees?.totalFees() ?: Money(0) else null
        val totalAddOnPrice = totalAddOnsDollars?.format(2)
        // The subtotal, from host and Stripe fees, exists only when the service fee is shown, so
        // it and monthlyCost never appear together.
        val priceWithoutDiscount = listing.fees?.takeIf { !hideServiceFee }?.sumHostAndStripeFees()?.format(2)

        // The first zero-month fee's discounts are summed the same way as the visible fees and
        // then negated, so a 1000 discount shows as -1000.
        val neighborDiscount = listing.adjustedFees?.firstZeroMonthFee?.discounts
            ?.let { Money(-(if (hideServiceFee) it.totalFees() else it.sumHostAndStripeFees()).amount).format(2) }
        val neighborServiceFee = listing.adjustedFees?.firstZeroMonthFee?.calculatedFees
            ?.takeIf { !hideServiceFee }
            ?.findFeeOfType(ListingFeeType.NEIGHBOR)?.format(2)

        // Adjusted tax is shown only when there is both tax to show and a first-month discount.
        val adjustedSalesTax = if (showSalesTax && neighborDiscount != null) FormatUtils.formatCurrency(2, adjustedSalesTaxCents.toDouble() / 100) else null

        // Cents are added directly to the Money amount; fees totalling 5000 with 400 adjusted tax
        // and a 1200 protection price give Money(6600).
        val discountedPrice = listing.adjustedFees?.firstZeroMonthFee?.calculatedFees?.totalFees()
            ?.let { Money(it.amount + adjustedSalesTaxCents + protectionPriceCents) }

        val salesTax = if (showSalesTax) FormatUtils.formatCurrency(2, salesTaxCents.toDouble() / 100) else null
        // The monthly total uses the full listing fees with the unadjusted tax, where the
        // first-month total uses the adjusted fees and the adjusted tax.
        val totalPrice = Money((listing.fees?.totalFees() ?: Money(0)).amount + salesTaxCents + protectionPriceCents)
        val storageCategory = listing.storageCategory.value

        val isBoat = storageCategory == ListingType.SnapListingType.instance
        val recurrenceDayOfMonth = listing.recurrenceDayOfMonth
        // Boat listings get no proration text, and it also needs both a recurrence day and a start
        // date.
        val proration = if (!isBoat && recurrenceDayOfMonth != null && startDate != null) {
            val numDays = DateFormatter.prorationDays(startDate, recurrenceDayOfMonth)
            // numDays is passed as both the plural quantity and the format argument.
            val daysOfMonth = resources.getQuantityString(R.plurals.X_days, numDays, numDays)
            val month = startDate.toString("MMMM")
            val explanationOfProrating = resources.getString(R.string.X_proration, month)
            "$explanationOfProrating ($daysOfMonth)"
        } else {
            null
        }

        // This is null when proratedFees is null, and then no proration state is built.
        val nextPaymentDateDomain = formatTotalFees(salesTaxQuote)

        val adjustedDate = if (recurrenceDayOfMonth != null) {
            // This moves the start date to the recurrence day of its month; a start on the 20th
            // with recurrence day 5 shifts back to the 5th, and because 5 is before the 20th it
            // moves to the 5th of the next month.
            startDate?.let { start ->
                val shifted = start.plusDays(recurrenceDayOfMonth - start.dayOfMonth)
                if (recurrenceDayOfMonth < start.dayOfMonth) {
                    shifted.plusMonths(1)
                } else {
                    shifted
                }
            }?.let { DateFormatter.format("MMMM d", Date(it.millis)) }
        } else {
            null
        }

        // Proration needs all three values; the explanation text inside it can still be null, for
        // example on boat listings.
        val prorationState = if (recurrenceDayOfMonth != null && nextPaymentDateDomain != null && adjustedDate != null) {
            ReservationReceipt.Proration(
                nextPaymentDateDomain,
                OrdinalFormatter.ordinal(resources, recurrenceDayOfMonth),
                adjustedDate,
                proration,
                storageCategory,
                startDate?.toString("MMMM")
            )
        } else {
            null
        }

        val protectionPlanState = if (protectionQuote != null) {
            ReservationReceipt.ProtectionPlan(
                FormatUtils.formatCurrency(2, protectionQuote.priceDollars),
                FormatUtils.formatCurrency(2, protectionQuote.protectionLimit),
                protectionQuote.name
            )
        } else {
            null
        }
        val formatFullPrice = discountedPrice?.format(2)
        // The service fee shown every month comes from the listing fees, while the first-month one
        // comes from the adjusted zero-month fees; the service-fee flag hides both.
        val neighborServiceFeeIfAppears = listing.fees?.takeIf { !hideServiceFee }?.findFeeOfType(ListingFeeType.NEIGHBOR)?.format(2)
        val neighborServiceFeeIfHides = neighborServiceFee
        return ReservationReceipt(
            monthlyCost = totalAddOnPrice,
            subtotal = priceWithoutDiscount,
            firstMonthDiscount = neighborDiscount,
            firstMonthServiceFee = neighborServiceFeeIfHides,
            serviceFee = neighborServiceFeeIfAppears,
            protectionPlan = protectionPlanState,
            adjustedSalesTax = adjustedSalesTax,
            salesTax = salesTax,
            salesTaxLoading = salesTaxResource is Loading,
            firstMonthTotal = formatFullPrice,
            monthlyTotal = totalPrice.format(2),
            proration = prorationState
        )
    }

    /**
     * Gets the first prorated fee that matches [type], or null when there are no prorated fees.
     * Also returns null when the prorated fees contain no such fee.
     */
    fun findFee(type: ListingFeeType) = proratedFees?.firstOrNull { it.fee == type }

    /**
     * Formats the sum of the prorated fees, the prorated protection price and the adjusted sales tax,
     * or returns null when there are no prorated fees.
     */
    fun formatTotalFees(salesTaxQuote: SalesTaxQuote?): String? {
        // Amounts are summed in order; prorated fees of 3000 and 2000, a 600 prorated protection
        // price and 300 adjusted tax give Money(5900).
        val totalFees = proratedFees?.let { fees -> Money(fees.sumOf { it.amt }) }
            ?.let {
                // Only a Selected protection contributes, and it uses the prorated price, not the
                // monthly priceCents.
                val protectionPriceCents = protectionSelection.let { selection -> selection as? ProtectionSelection.Selected }?.selectedQuote?.proratedPriceCents ?: 0
                val withProtection = Money(it.amount + protectionPriceCents)
                Money(withProtection.amount + (salesTaxQuote?.adjustedSalesTaxCents ?: 0))
            }
        return totalFees?.format(2)
    }

    /**
     * Builds the summary of the first, prorated payment, or null when the recurrence day,
     * the start date or the prorated fees are missing.
     */
    fun buildReservationSummary(
        resources: Resources,
        salesTaxLoading: Boolean,
        salesTaxQuote: SalesTaxQuote?
    ): ProratedTotalDetailsState? {
        val recurrenceDayOfMonth = listing.recurrenceDayOfMonth ?: return null
        // If no ordinal can be built for the recurrence day, no summary is produced.
        val recurrenceDay = OrdinalFormatter.ordinalOrNull(resources, recurrenceDayOfMonth) ?: return null
        // findFee returns null when proratedFees is null or has no STRIPE, HOST or NEIGHBOR fee,
        // and the amount then falls back to 0.
        val firstPaymentAmountCents = findFee(ListingFeeType.STRIPE)?.amt ?: 0
        // The "Neighbor" values read the listing's full monthly fees, while the others read the
        // prorated fees through findFee, so each pair is full versus prorated.
        val firstNeighborPaymentAmountCents =
            listing.fees?.findFeeOfType(ListingFeeType.STRIPE)?.amount ?: 0
        val firstHostPaymentAmountCents = findFee(ListingFeeType.HOST)?.amt ?: 0
        val firstNeighborHostPaymentAmountCents =
            listing.fees?.findFeeOfType(ListingFeeType.HOST)?.amount ?: 0

        val totalFeeForHostAdditionalChargeFee = firstPaymentAmountCents + firstHostPaymentAmountCents
        val totalFeeForNeighborAdditionalChargeFee = firstNeighborPaymentAmountCents + firstNeighborHostPaymentAmountCents

        val firstPaymentAmountAfterNeighborDiscountCents = (findFee(ListingFeeType.NEIGHBOR)?.amt ?: 0)
        val firstNeighborPaymentAmountCentsAfterNeighborDiscountCents =
            listing.fees?.findFeeOfType(ListingFeeType.NEIGHBOR)?.amount ?: 0
        // Adding the NEIGHBOR fee gives the totals used when the service fee is hidden.
        val totalFeeForNeighborAdditionalChargeFeeAfterNeighborDiscount = totalFeeForNeighborAdditionalChargeFee + firstNeighborPaymentAmountCentsAfterNeighborDiscountCents
        val totalFeeForHostAdditionalChargeFeeAfterNeighborDiscount = totalFeeForHostAdditionalChargeFee + firstPaymentAmountAfterNeighborDiscountCents

        val salesTaxAmountCents = salesTaxQuote?.adjustedSalesTaxCents ?: 0
        val protectionPlanChosen = this.protectionSelection as? ProtectionSelection.Selected
        val protectionPlanQuote = protectionPlanChosen?.selectedQuote
        val protectionPriceCents = protectionPlanQuote?.proratedPriceCents
        val protectionPricePerMonthCents = protectionPlanQuote?.priceCents
        val protectionLimitCents = protectionPlanQuote?.protectionLimitCents

        // This returns null here when proratedFees is null, before any date work.
        val totalAddOnsIfHides = formatTotalFees(salesTaxQuote) ?: return null
        val recurrenceDayOfMonthIfAppears = listing.recurrenceDayOfMonth
        // The trailing elvis returns null when the start date or recurrence day is missing, so
        // daysInTheAdjustedMonth is a plain Int afterwards.
        val daysInTheAdjustedMonth =
            if (recurrenceDayOfMonthIfAppears != null && startDate != null) {
                DateFormatter.prorationDays(startDate, recurrenceDayOfMonthIfAppears)
            } else {
                null
            } ?: return null
        val selectedStartDate = startDate ?: return null

        val dateRangeStartFormatted = selectedStartDate.toString("M/dd/yy")
        // The end is inclusive: a start on the 20th with 12 prorated days ends on the 31st.
        val dateRangeEndFormatted = selectedStartDate.plusDays(daysInTheAdjustedMonth - 1).toString("M/dd/yy")
        val daysFormatted = resources.getQuantityString(
            R.plurals.X_days,
            daysInTheAdjustedMonth,
            daysInTheAdjustedMonth
        )
        val hideServiceFee = listing.hideServiceFee ?: false
        val listingType = listing.storageCategory.value
        val isBoat = listingType == ListingType.SnapListingType.instance

        // Boat listings starting on or after the 15th show the listing fees and the prorated differences
        val isLateBoatStart = isBoat && selectedStartDate.dayOfMonth >= 15
        // Boat listings get no date range text.
        val daysRangeFormatted = if (isBoat) null else "$dateRangeStartFormatted-$dateRangeEndFormatted ($daysFormatted)"

        // The host-and-Stripe pair is built only when the service fee is shown; the total-fee pair
        // below is built only when it is hidden.
        val listingHostAndStripeFees = if (!hideServiceFee) Money(totalFeeForNeighborAdditionalChargeFee) else null
        val proratedHostAndStripeFees = if (!hideServiceFee) Money(totalFeeForHostAdditionalChargeFee) else null
        // Differences exist only for late boat starts and are prorated minus full; prorated 4500
        // against listing 3000 gives 1500.
        val hostAndStripeFeesDifference = if (proratedHostAndStripeFees != null && isLateBoatStart) {
            Money(totalFeeForHostAdditionalChargeFee - totalFeeForNeighborAdditionalChargeFee)
        } else {
            null
        }
        val listingTotalFees = if (hideServiceFee) Money(totalFeeForNeighborAdditionalChargeFeeAfterNeighborDiscount) else null
        val proratedTotalFees = if (hideServiceFee) Money(totalFeeForHostAdditionalChargeFeeAfterNeighborDiscount) else null
        val totalFeesDifference = if (proratedTotalFees != null && isLateBoatStart) {
            Money(totalFeeForHostAdditionalChargeFeeAfterNeighborDiscount - totalFeeForNeighborAdditionalChargeFeeAfterNeighborDiscount)
        } else {
            null
        }
        val listingNeighborFee = if (!hideServiceFee) Money(firstNeighborPaymentAmountCentsAfterNeighborDiscountCents) else null
        val proratedNeighborFee = if (!hideServiceFee) Money(firstPaymentAmountAfterNeighborDiscountCents) else null
        val neighborFeeDifference = if (proratedNeighborFee != null && isLateBoatStart) {
            Money(firstPaymentAmountAfterNeighborDiscountCents - firstNeighborPaymentAmountCentsAfterNeighborDiscountCents)
        } else {
            null
        }
        val monthlyProtectionPrice = protectionPricePerMonthCents?.let { Money(it) }
        val proratedProtectionPrice = protectionPriceCents?.let { Money(it) }
        val protectionPriceDifference = if (proratedProtectionPrice != null && isLateBoatStart) {
            // A missing monthly price counts as 0, so the difference then equals the whole
            // prorated price.
            Money(proratedProtectionPrice.amount - (monthlyProtectionPrice?.amount ?: 0))
        } else {
            null
        }

        val month = selectedStartDate.toString("MMMM")
        // Late boat starts show the full listing amounts next to their differences, and every
        // other case shows the prorated amounts.
        val hostAndStripeFeesFormatted = if (isLateBoatStart) listingHostAndStripeFees?.format(2) else proratedHostAndStripeFees?.format(2)
        val totalFeesFormatted = if (isLateBoatStart) listingTotalFees?.format(2) else proratedTotalFees?.format(2)
        val neighborFeeFormatted = if (isLateBoatStart) listingNeighborFee?.format(2) else proratedNeighborFee?.format(2)
        val protectionPlanFormatted = if (isLateBoatStart) monthlyProtectionPrice?.format(2) else proratedProtectionPrice?.format(2)
        // Tax is omitted when there is no quote or when its adjusted amount is 0.
        val salesTax = if (salesTaxQuote != null && salesTaxAmountCents != 0) {
            FormatUtils.formatCurrency(2, salesTaxAmountCents.toDouble() / 100)
        } else {
            null
        }

        // The arguments are positional, so their order must match the ProratedTotalDetailsState
        // constructor.
        return ProratedTotalDetailsState(
            month,
            recurrenceDay,
            hostAndStripeFeesFormatted,
            hostAndStripeFeesDifference?.format(2),
            totalFeesFormatted,
            totalFeesDifference?.format(2),
            neighborFeeFormatted,
            neighborFeeDifference?.format(2),
            salesTax,
            salesTaxLoading,
            protectionPlanFormatted,
            protectionLimitCents?.format(0),
            protectionPriceDifference?.format(2),
            totalAddOnsIfHides,
            daysRangeFormatted,
            listingType
        )
    }

}
