package listingupdates

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

/** Copies the draft's chosen features onto a variation. */
class EarningsViewModel(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copy(features = draft.features?.toSet())
}
