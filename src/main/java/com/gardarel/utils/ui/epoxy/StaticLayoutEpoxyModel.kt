package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Shows a fixed layout with no bound data, spanning the full row width.
 */
class StaticLayoutEpoxyModel(private val layoutId: Int) : EpoxyModelWithHolder<StaticLayoutEpoxyModel.ViewHolder>() {

    /**
     * The layout comes from the constructor, so one class serves any fixed layout.
     */
    override fun getDefaultLayout(): Int {
        return layoutId
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    /**
     * Returning the full count makes the row span every column, e.g. 3 of 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class ViewHolder : KotlinEpoxyHolder()
}
