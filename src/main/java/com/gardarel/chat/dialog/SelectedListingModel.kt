/*
 * Epoxy model that shows one listing chosen for the chat inquiry as a card with thumbnail, storage
 * type, monthly price and address. It wires the delete icon to an ActionClickListener holding this
 * model. Equality and hash include the item, so Epoxy rebinds the card when the listing details
 * change.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import app.chat.callbacks.ActionClickListener
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import databinding.SelectedListingCardItemBinding
import ui.epoxy.BaseEpoxyHolder

class SelectedListingModel(
    val item: ChatDialogViewModel.ListingDetailEvent
) : EpoxyModelWithHolder<SelectedListingModel.SelectedListingHolder>() {

    override fun bind(holder: SelectedListingHolder) {
        with(holder.binding) {

            with(item) {
                imgThumb.load(imageUrl)

                storageTypeMtv.text = storageType
                monthlyPriceMtv.text = monthlyPrice
                addressTv.text = "$addressLine "
            }

            imgDelete.setOnClickListener(ActionClickListener(this@SelectedListingModel))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.selected_listing_card_item

    /**
     * Each card takes one span whatever the grid's total span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 1

    override fun createNewHolder(parent: ViewParent) = SelectedListingHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals compares Epoxy's own model state before the item is compared.
        if (!super.equals(other)) return false

        other as SelectedListingModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class SelectedListingHolder : BaseEpoxyHolder() {
        /**
         * Created on first access from bind, so the holder's view is read only after Epoxy has
         * attached it.
         */
        val binding by lazy {
            SelectedListingCardItemBinding.bind(view)
        }
    }
}
