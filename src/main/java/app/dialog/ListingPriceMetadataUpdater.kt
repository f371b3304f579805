/*
 * Maps a listing variation to a copy with the draft's monthly price and smart-price flag, also
 * storing that flag and the minimum smart price as metadata strings.
 */
package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation

class ListingPriceMetadataUpdater(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copy(monthlyPriceDollars = draft.monthlyPriceDollars, meltaFenEnabled = draft.smartPriceEnabled)
        .copyWithUpdatedMetadata(ListingFieldKey.MeltaFenKey.instance, draft.smartPriceEnabled.toString())
        .copyWithUpdatedMetadata(ListingFieldKey.MinimumPriceKey.instance, draft.minimumSmartPriceDollars.toString())
}
