package app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

/** Copies the draft's listing name onto a variation. */
class BodyTextContent(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copy(listingName = draft.listingName)
}
