/*
 * Maps a listing variation to a copy whose HeightKey metadata holds the draft's height as a
 * string, or null when the draft has no height.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class MaxGuestsMetadataUpdater(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copyWithUpdatedMetadata(
            ListingFieldKey.HeightKey.instance,
            draft.height?.toString()
    )
}
