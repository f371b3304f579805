/*
 * Epoxy model that draws one collapsible section row by hosting the CollapsibleSectionRow
 * composable in a ComposeView. Equality and hash include the row item, so Epoxy rebinds when the
 * item changes.
 */
package com.gardarel.rentals.tab

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import databinding.CollapsibleSectionHeaderBinding
import app.ui.theme.ContentContainer
import ui.epoxy.BaseEpoxyHolder

internal class CollapsibleSectionHeader(private val item: TabRow.CollapsibleSectionRow) :
    EpoxyModelWithHolder<CollapsibleSectionHeader.CollapsibleSectionHolder>() {
    override fun bind(holder: CollapsibleSectionHolder) {
        // Sets the compose content on every bind, replacing whatever a recycled holder showed.
        holder.binding.composeView.setContent {
            ContentContainer {
                CollapsibleSectionRow(item)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CollapsibleSectionHeader

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the item into the base hash, matching the item check in equals.
        result = 31 * result + item.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int {
        return R.layout.collapsible_section_header
    }

    override fun createNewHolder(parent: ViewParent): CollapsibleSectionHolder {
        return CollapsibleSectionHolder()
    }

    class CollapsibleSectionHolder : BaseEpoxyHolder() {
        /**
         * Created on first use, so the holder's view must be set by then.
         */
        val binding by lazy { CollapsibleSectionHeaderBinding.bind(view) }
    }
}
