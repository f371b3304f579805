package com.gardarel.listings.variation

/**
 * Transient no-arg lambda that invokes
 * [VariationListConfig.retryAllFeatureLoad].
 */
class InvokeSecondaryLambda(private val callbacks: VariationListConfig) : () -> Unit {
    /** Invokes [VariationListConfig.retryAllFeatureLoad]. */
    override fun invoke() {
        // No arguments are passed; the config alone decides what gets retried.
        callbacks.retryAllFeatureLoad()
    }
}
