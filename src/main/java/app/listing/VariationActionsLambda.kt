/*
 * Function object that returns the provider's option list for the captured variation. The list is
 * computed fresh on every call, so it reflects the variation's status at that moment.
 */
package app.listing

import com.gardarel.models.ListingVariation

class VariationActionsLambda(
    val provider: VariationActionsProvider,
    val variation: ListingVariation
) : () -> List<DraftOption> {
    override fun invoke(): List<DraftOption> {
        return provider.actionsFor(variation)
    }
}
