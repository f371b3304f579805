/*
 * Turns a list of intro items into Epoxy row models, one row for each bullet or description in
 * order, followed by a footer spacer row.
 */
package com.gardarel.listings.questionnaire.intro

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQBodyTextEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.utils.getExhaustive

class LQIntroController(private val clickDelegate: LQIntroClickDelegate): TypedEpoxyController<List<LQIntroItem>>() {
    override fun buildModels(data: List<LQIntroItem>?) {
        // With null data no item rows are built, but the footer spacer below is still added.
        data?.let { items ->
            for (item in items) {
                // The when is used as an expression, since its value goes to getExhaustive, so the
                // compiler requires a branch for each LQIntroItem subtype. Bullet rows are keyed
                // by their title resource id and description rows by the fixed id "Desc".
                when(item) {
                    is LQIntroItem.BulletInfo -> LQBulletInfoEpoxyHolder(item.bulletInfoData)
                        .id(item.bulletInfoData.titleRes).addTo(this)
                    is LQIntroItem.Description -> LQBodyTextEpoxyHolder(item.textResId)
                        .id("Desc").addTo(this)
                }.getExhaustive()
            }
        }

        // This is added after every item and even when data is null, so the built list always ends
        // with the spacer.
        LQEmptyFooterSpaceEpoxyHolder().id("FooterSpace").addTo(this)
    }
}
