/*
 * Requests continuing this variation's draft through CompleteDraftOption; this is skipped when the
 * variation has no id.
 */
package app.listing

import com.gardarel.models.ListingVariation

class VariationIdInvoker(val owner: ReservationTab, val variation: ListingVariation) : () -> Unit {
    override fun invoke() {
        variation.id?.let { owner.onAction(DraftOption.CompleteDraftOption(it)) }
    }
}
