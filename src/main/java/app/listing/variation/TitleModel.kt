package app.listing.variation

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

/** Copies the draft's length and width onto a variation. */
class TitleModel(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copy(length = draft.length, width = draft.width)
}
