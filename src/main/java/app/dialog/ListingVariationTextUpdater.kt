/*
 * Copies a ListingVariation with its welcome-message metadata set from the captured LQState.
 * Because of toString(), a String is always passed.
 */
package app.dialog

import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation
import app.listing.repository.LQState

class ListingVariationTextUpdater(
    private val listingState: LQState,
) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation): ListingVariation =
        variation.copyWithUpdatedMetadata(
            ListingFieldKey.WelcomeMessageKey.instance,
            listingState.welcomeMessage.toString(),
        )
}
