/*
 * Maps a listing variation to a copy with the draft's first-month discount stored as a string
 * under the FirstMonthDiscountKey metadata entry.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class ReservationIdMetadataUpdater(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copyWithUpdatedMetadata(
            ListingFieldKey.FirstMonthDiscountKey,
            draft.firstMonthDiscount.toString()
    )
}
