/*
 * Sends an EditSingleVariationOption carrying the variation's id to the owner; nothing is sent
 * when the id is null.
 */
package app.listing

import com.gardarel.models.ListingVariation

class VariationRemoveLambda(
    val owner: ReservationTab,
    val variation: ListingVariation
) : () -> Unit {
    override fun invoke() {
        variation.id?.let {
            owner.onAction(DraftOption.EditSingleVariationOption(it))
        }
    }
}
