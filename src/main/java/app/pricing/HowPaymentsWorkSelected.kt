/*
 * Callback that passes HowPaymentsWork to onSelect and ignores the Job it returns.
 */
package app.pricing

import kotlinx.coroutines.Job

class HowPaymentsWorkSelected(private val onSelect: (PricingSection) -> Job) : () -> Unit {
    override fun invoke() {
        onSelect(PricingSection.HowPaymentsWork)
    }
}
