package com.gardarel.listings.variation

/**
 * Transient no-arg lambda that triggers
 * [VariationListConfig.onItemEvent].
 */
class InvokeTertiaryLambda(private val callbacks: VariationListConfig) : () -> Unit {
    /** Invokes [VariationListConfig.onItemEvent]. */
    override fun invoke() {
        // onItemEvent gets no argument, so it cannot tell rows apart.
        callbacks.onItemEvent()
    }
}
