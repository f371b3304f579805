/*
 * Epoxy model that binds no data and only inflates the blank-space layout, so all of its spacing
 * comes from that layout resource.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import ui.epoxy.BaseEpoxyHolder

class BlankSpaceEpoxyModel : EpoxyModelWithHolder<BlankSpaceEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.layout_blank_space_epoxy_model

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : BaseEpoxyHolder()
}
