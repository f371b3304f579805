/*
 * Callback that passes PriceBreakdown to onSelect and ignores the Job it returns.
 */
package app.pricing

import kotlinx.coroutines.Job

class PriceBreakdownSelected(private val onSelect: (PricingSection) -> Job) : () -> Unit {
    override fun invoke() {
        onSelect(PricingSection.PriceBreakdown)
    }
}
