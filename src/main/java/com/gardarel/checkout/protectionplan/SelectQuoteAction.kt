/*
 * Records the choice of a specific quote by logging it as a quote option press. It then stores the
 * quote in checkoutState as the Selected protection selection, together with the response's policy
 * id and upgrade deadline.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.checkout.ProtectionSelection
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import app.analytics.events.PressEvent

/**
 * Holds the response together with one of its quotes, so the stored policy id and deadline come
 * from the same response the quote was taken from.
 */
class SelectQuoteAction(
    private val viewModel: ProtectionPlanViewModel,
    private val response: AvailableQuotesResponse,
    private val quote: ProtectionPlanQuote,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            val policyId = response.policyId
            logger.logEvent(
                PressEvent.ProtectionPlanQuoteOption(
                    quoteName = quote.name,
                    coverage = quote.protectionLimit,
                    deductibleValue = quote.deductible.value,
                    deductibleType = quote.deductible.type,
                    priceCents = quote.priceCents,
                ),
                false,
            )
            // Unlike SelectCheapestQuoteAction, isLoading is left unchanged here; a null
            // checkoutState stays null and the choice is dropped.
            checkoutState.value = checkoutState.value?.copy(
                protectionSelection = ProtectionSelection.Selected(
                    policyId = policyId,
                    upgradeWindowEndDate = response.upgradeDeadlineString,
                    quote = quote,
                ),
            )
        }
    }
}
