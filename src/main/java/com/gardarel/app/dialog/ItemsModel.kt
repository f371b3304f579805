package com.gardarel.app.dialog

import app.listing.repository.LQState
import com.gardarel.models.ListingVariation

/** Copies the draft's description onto a variation. */
class ItemsModel(private val draft: LQState) : (ListingVariation) -> ListingVariation {
    override fun invoke(variation: ListingVariation) = variation.copy(summary = draft.summary)
}
