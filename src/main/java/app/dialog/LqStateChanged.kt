package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

/** Copies the draft's storage restrictions (the items it takes, the vehicle types it refuses) onto a variation. */
class LqStateChanged(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) =
        variation.copy(canStoreItems = draft.canStoreItems, storageRestrictions = draft.disallowedVehicleTypes)
}
