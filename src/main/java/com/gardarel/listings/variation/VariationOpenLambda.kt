package com.gardarel.listings.variation

import app.listing2.PropertyKind

/**
 * Transient no-arg lambda forwarding [variation] to
 * [VariationListConfig.onFieldSelected].
 */
class VariationOpenLambda(private val callbacks: VariationListConfig, private val variation: PropertyKind) :
    () -> Unit {
    /** Forwards [variation] to [VariationListConfig.onFieldSelected]. */
    override fun invoke() {
        // Each click repeats the callback with the same kind; repeated clicks are not filtered.
        callbacks.onFieldSelected(variation)
    }
}
