/*
 * Maps a listing variation to a copy whose QuickMoveInKey metadata holds the draft's
 * enableQuickMoveIn flag as a string, or null when the draft has no value.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class ValreBexMetadataUpdater(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copyWithUpdatedMetadata(
            ListingFieldKey.QuickMoveInKey.instance,
            draft.enableQuickMoveIn?.toString()
    )
}
