/*
 * Shows one selectable listing card in the picker list. Binding loads the thumbnail with Coil,
 * fills in the title, monthly price and address, and toggles the selected indicator. Taps on the
 * container are forwarded with the whole Listing. Equality over the item lets Epoxy treat an
 * unchanged row as the same model.
 */
package com.gardarel.chat.privador

import android.view.ViewParent
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.chat.databinding.ListingCardForPickItemBinding
import ui.epoxy.BaseEpoxyHolder

class ListingDetailCardForPickEpoxyHolder(
    val item: PrivaDorItem.ListingDetailRow
) : EpoxyModelWithHolder<ListingDetailCardForPickEpoxyHolder.ListingDetailCardForPickHolder>() {

    override fun getDefaultLayout(): Int = R.layout.listing_card_for_pick_item

    override fun createNewHolder(parent: ViewParent): ListingDetailCardForPickHolder =
        ListingDetailCardForPickHolder()

    override fun bind(holder: ListingDetailCardForPickHolder) {
        holder.binding.imgThumb.load(item.imageUrl)
        holder.binding.storageTypeMtv.text = item.title
        holder.binding.monthlyPriceMtv.text = item.monthlyPrice
        holder.binding.addressTv.text = item.address

        // Selection is shown only through this indicator, and flipping isSelected gives an unequal
        // item, so Epoxy binds the row again.
        holder.binding.icSelectedIndicator.isVisible = item.isSelected

        holder.binding.container.setOnClickListener { item.onClickListing(item.listing) }
    }

    /**
     * As with the address header, a new onClickListing lambda makes two items unequal even when
     * everything shown matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ListingDetailCardForPickEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class ListingDetailCardForPickHolder : BaseEpoxyHolder() {
        val binding: ListingCardForPickItemBinding by lazy { ListingCardForPickItemBinding.bind(view) }
    }

}
