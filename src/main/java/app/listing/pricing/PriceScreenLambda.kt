/*
 * Composable callable that renders PricingContent from a fixed screen state and its update
 * callback.
 */
package app.listing.pricing

import androidx.compose.runtime.Composable

class PriceScreenLambda(
    private val state: PriceScreenState,
    private val onUpdate: (ComponentView) -> Unit
) {
    @Composable
    operator fun invoke() {
        PricingContent(state, onUpdate)
    }
}
