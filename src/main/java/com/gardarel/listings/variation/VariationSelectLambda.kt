package com.gardarel.listings.variation

import app.listing2.PropertyKind

/**
 * Transient no-arg lambda forwarding [variation] to
 * [VariationListConfig.onFieldSelected].
 */
class VariationSelectLambda(private val callbacks: VariationListConfig, private val variation: PropertyKind) :
    () -> Unit {
    /** Forwards [variation] to [VariationListConfig.onFieldSelected]. */
    override fun invoke() {
        // The kind is fixed at construction, so each row needs its own instance.
        callbacks.onFieldSelected(variation)
    }
}
