/*
 * Copies a ListingVariation with its other-storage-type metadata set from the captured LQState's
 * name, which may be null. The state is fixed at construction.
 */
package app.dialog

import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation
import app.listing.repository.LQState

class ListingVariationMetadataUpdater(
    private val listingState: LQState,
) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation): ListingVariation =
        variation.copyWithUpdatedMetadata(
            ListingFieldKey.OtherStorageTypeKey.instance,
            listingState.otherStorageTypeName,
        )
}
