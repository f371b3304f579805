package com.gardarel.listings.variation

import app.listing2.PropertyKind

/**
 * Stores the instant book notice as dismissed and then forwards
 * [PropertyKind.ValreBex] to [VariationListConfig.onItemEdit].
 */
class DismissNoticeLambda(private val callbacks: VariationListConfig) : () -> Unit {
    /** Persists the dismissal and opens the instant book field. */
    override fun invoke() {
        // Stored first, so the dismissal is recorded before the instant book field opens.
        callbacks.store.putBoolean("valrebex_notice_dismissed", true)
        callbacks.onItemEdit(PropertyKind.ValreBex)
    }
}
