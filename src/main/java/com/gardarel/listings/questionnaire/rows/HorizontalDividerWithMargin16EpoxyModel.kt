/*
 * Shows a fixed horizontal divider taken only from its layout; it binds no data, so its holder
 * keeps no view references and every instance looks the same.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HorizontalDividerWithMargin16EpoxyModel : EpoxyModelWithHolder<HorizontalDividerWithMargin16EpoxyModel.ViewHolder>() {

    override fun createNewHolder(parent: ViewParent) = ViewHolder()
    override fun getDefaultLayout() = R.layout.horizontal_divider_margin16_model

    class ViewHolder : KotlinEpoxyHolder()
}
