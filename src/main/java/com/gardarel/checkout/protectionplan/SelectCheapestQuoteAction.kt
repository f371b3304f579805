/*
 * Picks the lowest-priced available quote as the protection selection, logging the minimum-option
 * press and the chosen quote before writing a Selected value into checkoutState.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.ProtectionSelection
import app.analytics.events.PressEvent

class SelectCheapestQuoteAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // isLoading is cleared and the press is logged before any check, so both happen even when
        // no quote can be chosen.
        viewModel.isLoading.value = false
        viewModel.logger.logEvent(PressEvent.ChooseMinimumProtectionPlanOption, false)
        // Returns early if the quotes LiveData is empty, if the response has no data, or if its
        // quote list is empty.
        val quotes = viewModel.availableQuotes.value ?: return
        val quotesResponse = quotes.data ?: return
        // Compares priceDollars: with prices 12.0 and 9.5 the 9.5 quote wins, and a tie keeps the
        // first quote in list order.
        val cheapestQuote = quotesResponse.quotes.minByOrNull { it.priceDollars } ?: return
        with(viewModel) {
            logger.logEvent(
                PressEvent.ProtectionPlanQuoteOption(
                    quoteName = cheapestQuote.name,
                    coverage = cheapestQuote.protectionLimit,
                    deductibleValue = cheapestQuote.deductible.value,
                    deductibleType = cheapestQuote.deductible.type,
                    priceCents = cheapestQuote.priceCents,
                ),
                false,
            )
            // Policy id and upgrade deadline come from the whole response rather than from the
            // chosen quote.
            checkoutState.value = checkoutState.value?.copy(
                protectionSelection = ProtectionSelection.Selected(
                    policyId = quotesResponse.policyId,
                    upgradeWindowEndDate = quotesResponse.upgradeDeadlineString,
                    quote = cheapestQuote,
                ),
            )
        }
    }
}
