/*
 * Shows the host dashboard card whose single button calls item.onListSpaceClicked. The model holds
 * no other view state, so binding only wires that click, and equals and hashCode tie the model's
 * identity to the item.
 */
package com.gardarel.android.host.dashboard

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdListYourSpaceBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HDListYourSpaceRow(val item: HostDashboardItem.ListYourSpaceRowData) :
    EpoxyModelWithHolder<HDListYourSpaceRow.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The listener is set on every bind, so a reused view calls the current model's callback.
        holder.binding.btnListYourSpace.setOnClickListener {
            item.onListSpaceClicked()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.hd_list_your_space

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: HdListYourSpaceBinding by lazy {
            HdListYourSpaceBinding.bind(view)
        }
    }

    /**
     * When items differ, Epoxy treats the row as changed and rebinds it with the new click
     * callback.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDListYourSpaceRow

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + item.hashCode()
    }
}
