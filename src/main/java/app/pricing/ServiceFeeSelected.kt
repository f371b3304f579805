/*
 * Callback that passes ServiceFee to onSelect and ignores the Job it returns.
 */
package app.pricing

import kotlinx.coroutines.Job

class ServiceFeeSelected(private val onSelect: (PricingSection) -> Job) : () -> Unit {
    override fun invoke() {
        onSelect(PricingSection.ServiceFee)
    }
}
