package com.gardarel.listings.questionnaire.confirmation

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyHeaderSpaceEpoxyHolder
import com.gardarel.utils.exhaustive

/**
 * Builds the confirmation list from typed row items, placing a header spacer first and a footer
 * spacer last and turning each acknowledge row into its model between them.
 */
class LQConfirmationController : TypedEpoxyController<List<LQConfirmationRowItem>>() {
  override fun buildModels(data: List<LQConfirmationRowItem>?) {
    LQEmptyHeaderSpaceEpoxyHolder().id("HeaderSpace").addTo(this)

    // Null data adds no rows, so the list holds only the two spacers.
    data?.forEach { item ->
      when (item) {
        is LQConfirmationRowItem.LQAcknowledgeRow -> {
          LQConfirmationAckEpoxyModel(item).id("ack").addTo(this)
        }
      }.exhaustive
    }

    LQEmptyFooterSpaceEpoxyHolder().id("FooterSpace").addTo(this)
  }
}
