/*
 * Mapper that writes the draft's features into a variation's metadata under the features key.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class VariationTagsLambda(
    private val draft: LQState
) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation): ListingVariation {
        // A list such as [a, b] is stored as "a,b"; a null list passes null as the value.
        return variation.copyWithUpdatedMetadata(
            ListingFieldKey.FeaturesKey.instance,
            draft.features?.joinToString(",")
        )
    }
}
