/*
 * Asks the owner to edit this variation by its id; when the id is null, nothing is sent.
 */
package app.listing

import com.gardarel.models.ListingVariation

class VariationEditLambda(
    val owner: ReservationTab,
    val variation: ListingVariation
) : () -> Unit {
    override fun invoke() {
        variation.id?.let {
            owner.onAction(DraftOption.EditSingleVariationOption(it))
        }
    }
}
