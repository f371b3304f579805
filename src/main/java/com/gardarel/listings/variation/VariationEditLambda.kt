package com.gardarel.listings.variation

import app.listing2.PropertyKind

/**
 * Transient no-arg lambda forwarding [variation] to
 * [VariationListConfig.onFieldSelected].
 */
class VariationEditLambda(private val callbacks: VariationListConfig, private val variation: PropertyKind) :
    () -> Unit {
    /** Forwards [variation] to [VariationListConfig.onFieldSelected]. */
    override fun invoke() {
        // The captured kind is passed on unchanged, and nothing is returned to the caller.
        callbacks.onFieldSelected(variation)
    }
}
