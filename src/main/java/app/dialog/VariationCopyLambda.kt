/*
 * Mapper that returns a copy of a listing variation carrying the draft's four storage answers,
 * with every other field of the variation left as it was.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

class VariationCopyLambda(
    private val draft: LQState
) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation): ListingVariation {
        return variation.copy(
            canStoreItems = draft.canStoreItems,
            canStoreVehicle = draft.canStoreVehicle,
            exposureParamValue = draft.exposureParamValue,
            storageType = draft.storageType
        )
    }
}
