/*
 * Renders a collapsible address group header in an Epoxy list. Binding shows the title, picks a
 * down or right chevron from the expansion state, and reports taps with the title. Equality over
 * the item lets Epoxy skip rebinding an unchanged header.
 */
package com.gardarel.chat.privador

import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.chat.databinding.ListingAddressEpoxyHolderBinding
import ui.epoxy.BaseEpoxyHolder

class ListingAddressTitleEpoxyModel(
    val item: PrivaDorItem.GroupTitle
) : EpoxyModelWithHolder<ListingAddressTitleEpoxyModel.AddressTitleHolder>() {

    override fun getDefaultLayout(): Int = R.layout.listing_address_epoxy_holder

    override fun createNewHolder(parent: ViewParent): AddressTitleHolder = AddressTitleHolder()

    override fun bind(holder: AddressTitleHolder) {
        // The tap passes only the title string, so whoever handles it must identify the group by
        // that string.
        holder.binding.root.setOnClickListener { item.onClickAddress(item.title) }
        holder.binding.addressTv.text = item.title
        val icon = if (item.isExpanded) R.drawable.ic_chevron_down_bold
        else R.drawable.ic_chevron_right_bold
        holder.binding.chevronIcon.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                icon
            )
        )
    }

    /**
     * The data-class item includes its click lambda, which compares by reference, so a newly
     * created callback makes otherwise identical headers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ListingAddressTitleEpoxyModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class AddressTitleHolder : BaseEpoxyHolder() {
        /**
         * Built from view on first access, so the holder's view must already be set when bind
         * first runs.
         */
        val binding: ListingAddressEpoxyHolderBinding by lazy { ListingAddressEpoxyHolderBinding.bind(view) }
    }
}
