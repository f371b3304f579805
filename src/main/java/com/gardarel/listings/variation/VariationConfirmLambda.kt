package com.gardarel.listings.variation

import app.listing2.PropertyKind

/**
 * Transient no-arg lambda forwarding [variation] to
 * [VariationListConfig.onFieldSelected].
 */
class VariationConfirmLambda(private val callbacks: VariationListConfig, private val variation: PropertyKind) :
    () -> Unit {
    /** Forwards [variation] to [VariationListConfig.onFieldSelected]. */
    override fun invoke() {
        // Both fields are val, so every click reports the kind given at construction.
        callbacks.onFieldSelected(variation)
    }
}
