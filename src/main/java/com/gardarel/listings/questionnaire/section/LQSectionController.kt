/*
 * Turns a list of section items into Epoxy models. Each section becomes a clickable row and each
 * description becomes body text. A footer space always closes the list.
 */
package com.gardarel.listings.questionnaire.section

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQBodyTextEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.utils.getExhaustive

class LQSectionController(
    private val clickDelegate: LQSectionClickDelegate
) : TypedEpoxyController<List<LQSectionItem>>() {
    override fun buildModels(data: List<LQSectionItem>?) {
        data?.forEach {
            when (it) {
                is LQSectionItem.SectionItem -> {
                    // Each row's id is its name resource, so rows keep stable ids across rebuilds.
                    // A tap calls the item's own onClick.
                    LQSectionRowEpoxyModel(it) { it.onClick() }
                        .id(it.nameRes)
                        .addTo(this)
                }
                is LQSectionItem.Description -> {
                    // Every description is given the same fixed id "Desc".
                    LQBodyTextEpoxyHolder(it.textResId)
                        .id("Desc")
                        .addTo(this)
                }
            }.getExhaustive
        }
        // This is added outside the null-safe loop, so it appears even when data is null or empty.
        // The list therefore always ends with footer space.
        LQEmptyFooterSpaceEpoxyHolder()
            .id("FooterSpace")
            .addTo(this)
    }
}
