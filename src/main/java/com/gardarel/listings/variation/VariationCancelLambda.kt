package com.gardarel.listings.variation

import app.listing2.PropertyKind

/**
 * Transient no-arg lambda forwarding [variation] to
 * [VariationListConfig.onFieldSelected].
 */
class VariationCancelLambda(private val callbacks: VariationListConfig, private val variation: PropertyKind) :
    () -> Unit {
    /** Forwards [variation] to [VariationListConfig.onFieldSelected]. */
    override fun invoke() {
        // Same body as the other variation lambdas; only the captured kind varies per instance.
        callbacks.onFieldSelected(variation)
    }
}
