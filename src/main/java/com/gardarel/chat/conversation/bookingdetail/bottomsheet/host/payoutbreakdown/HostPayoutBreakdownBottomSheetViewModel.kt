/*
 * Builds the host payout breakdown screen state from a booking group's details, with up to two
 * sections: a first-month section, present only when some reservation has a non-zero first-month
 * discount, and an ongoing-months section. The screenState flow resolves the group's collapsed ids
 * to booking details, and buildBreakdown turns each reservation's payout breakdown into labelled
 * lines and a total. Each section then sums those totals into a formatted grand total. The
 * assisted factory supplies the booking data when the view model is created.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.payoutbreakdown

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.R
import com.gardarel.models.BookingGroup
import com.gardarel.models.BookingGroupDetails
import com.gardarel.models.BookingGroupDetails.BookingDetails
import com.gardarel.models.Money
import com.gardarel.models.toMoney
import com.gardarel.utils.formatMoneyAsNoSpecifiedCurrency
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class HostPayoutBreakdownBottomSheetViewModel @AssistedInject constructor(
    private val resources: Resources,
    @Assisted bottomSheetData: BottomSheetData,
) : ViewModel() {

    /**
     * The wrapped MutableStateFlow is kept in no field, so nothing can emit to it. The block
     * therefore maps only the one details value passed in.
     */
    val screenState = combine(MutableStateFlow(bottomSheetData.bookingGroupDetails).asStateFlow()) { (details) ->
        val bookingGroup: BookingGroup? = details.bookingGroup
        // Reservation order follows collapsedIds, and ids missing from the map are dropped. A null
        // group or null map gives an empty list, which produces no sections.
        val breakdowns: List<BookingDetails> = bookingGroup?.collapsedIds
            ?.mapNotNull { details.bookingDetailsMap?.get(it) }
            ?: emptyList()

        val sections = mutableListOf<PayoutSection>()

        // First month section — only when a non-zero first-month discount is present
        val hasOffer = breakdowns.any {
            val offerAmount = it.derivedHostPayoutDetails?.firstMonthBreakdown?.discount?.amountInCents
            // A discount of exactly 0 cents counts as no offer. If every reservation has a null or
            // zero discount, the first-month section is skipped.
            offerAmount != null && offerAmount != 0
        }
        if (hasOffer) {
            val firstMonthBreakdownsList = breakdowns.mapNotNull { bd ->
                val host = bd.derivedHostPayoutDetails
                val firstMonth = host?.monthlyBreakdown
                val firstMonthOffer = host?.firstMonthBreakdown
                val subtotalMoney = firstMonth?.subtotalMoney

                // Once any reservation has an offer, every reservation is listed here. Those
                // without a first-month breakdown fall back to their monthly figures, while the
                // subtotal always comes from the monthly breakdown.
                val breakdownToUse = firstMonthOffer ?: firstMonth
                buildBreakdown(subtotalMoney, breakdownToUse, bd)
            }
            if (firstMonthBreakdownsList.isNotEmpty()) {
                val grandTotalInCents = firstMonthBreakdownsList.sumOf { it.total.amountInCents }
                // Example: totals of 150000 and 98050 cents sum to 248050, which is passed to the
                // formatter as 2480.5.
                val dollars = grandTotalInCents.toDouble() / 100
                sections += PayoutSection(
                    title = resources.getString(R.string.host_payout_breakdown_first_month_title),
                    reservationBreakdowns = firstMonthBreakdownsList,
                    grandTotalLabel = resources.getString(
                        R.string.host_payout_breakdown_first_month_grand_total_label
                    ),
                    grandTotal = formatMoneyAsNoSpecifiedCurrency(dollars, shouldIncludeCountryCode = false),
                    isFirstMonthSection = true,
                )
            }
        }

        // Ongoing/recurring months section
        val ongoingBreakdownsList = breakdowns.mapNotNull { bd ->
            val host = bd.derivedHostPayoutDetails
            // A reservation with no monthly breakdown makes buildBreakdown return null, so
            // mapNotNull leaves it out of this section.
            val recurring = host?.monthlyBreakdown
            val subtotalMoney = recurring?.subtotalMoney
            buildBreakdown(subtotalMoney, recurring, bd)
        }
        if (ongoingBreakdownsList.isNotEmpty()) {
            val grandTotalInCents = ongoingBreakdownsList.sumOf { it.total.amountInCents }
            val dollars = grandTotalInCents.toDouble() / 100
            sections += PayoutSection(
                title = resources.getString(R.string.host_payout_breakdown_ongoing_title),
                reservationBreakdowns = ongoingBreakdownsList,
                grandTotalLabel = resources.getString(
                    R.string.host_payout_breakdown_ongoing_grand_total_label
                ),
                grandTotal = formatMoneyAsNoSpecifiedCurrency(dollars, shouldIncludeCountryCode = false),
                isFirstMonthSection = false,
            )
        }

        ScreenState(payoutSections = sections)
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState())

    private fun buildBreakdown(
        subtotalMoney: Money?,
        breakdown: BookingDetails.PayoutBreakdown?,
        bookingDetails: BookingDetails,
    ): SingleReservationBreakdown? {
        // A missing breakdown excludes the reservation entirely rather than showing it with empty
        // lines.
        breakdown ?: return null

        val lines = buildList {
            // The subtotal line is added only when a subtotal is present.
            subtotalMoney?.let {
                add(
                    PayoutLine(
                        label = resources.getString(R.string.host_payout_breakdown_subtotal_label),
                        value = it.formatAbs(),
                        isDiscount = false,
                    )
                )
            }
            // The discount line appears only when toMoney yields a value, and a minus sign is put
            // in front of the formatAbs text.
            breakdown.discount.toMoney()?.let {
                add(
                    PayoutLine(
                        label = resources.getString(R.string.host_payout_breakdown_discount_label),
                        value = "-${it.formatAbs()}",
                        isDiscount = true,
                    )
                )
            }
            // The processing fee line is added for every built breakdown and is not flagged as a
            // discount.
            breakdown.processingFeesMoney.let {
                add(
                    PayoutLine(
                        label = resources.getString(R.string.host_payout_breakdown_processing_fee_label),
                        value = "-${it.formatAbs()}",
                        isDiscount = false,
                    )
                )
            }
        }

        // The title is empty when listing details or the display name are missing. The total is
        // the breakdown's host payout, which is what the section grand totals sum.
        return SingleReservationBreakdown(
            title = bookingDetails.listingDetails?.displayName.orEmpty(),
            payoutLines = lines,
            total = breakdown.hostPayoutMoney,
        )
    }

    data class BottomSheetData(val bookingGroupDetails: BookingGroupDetails)

    @AssistedFactory
    interface ViewModelFactory {
        fun create(bottomSheetData: BottomSheetData): HostPayoutBreakdownBottomSheetViewModel
    }

    /**
     * The empty default is the initial value given to stateIn.
     */
    data class ScreenState(val payoutSections: List<PayoutSection> = emptyList())

    data class PayoutSection(
        val title: String,
        val reservationBreakdowns: List<SingleReservationBreakdown>,
        val grandTotalLabel: String,
        val grandTotal: String,
        val isFirstMonthSection: Boolean,
    )

    data class SingleReservationBreakdown(
        val title: String,
        val payoutLines: List<PayoutLine>,
        val total: Money,
    )

    /**
     * isDiscount is true only for the discount line built in buildBreakdown.
     */
    data class PayoutLine(val label: String, val value: String, val isDiscount: Boolean)
}
