/*
 * Supplies an Epoxy row that inflates the get_started layout and binds no data, using a holder
 * class that adds no views of its own.
 */
package com.gardarel.authentication.followup

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.authentication.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * This is a "Get Started" row.
 */
class GetStartedEpoxyModel : EpoxyModelWithHolder<GetStartedEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.get_started

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder() : KotlinEpoxyHolder()
}
