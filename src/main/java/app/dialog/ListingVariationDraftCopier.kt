/*
 * Maps a listing variation to a copy whose address fields (formatted address, address type, city,
 * state, postal code and both street lines) come from the draft.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

class ListingVariationDraftCopier(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copy(
        address = draft.formatAddress,
        addressType = draft.addressType,
        city = draft.city,
        state = draft.state,
        postalCode = draft.postalCode,
        street1 = draft.street1,
        street2 = draft.street2
    )
}
