/*
 * Epoxy model for one selected-listing card. bind copies the message's photo URL, storage type,
 * monthly cost and address into the card, and wires the delete icon to the message's callback.
 * Equality and hash include the item, so Epoxy's diffing treats a changed item as a changed model.
 * The holder's view binding is created lazily on first use.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.chat.databinding.SelectedListingCardItemBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SelectedListingEpoxyHolder(private val item: ChatDialogPresenter.SelectedListingCardMessage) :
    EpoxyModelWithHolder<SelectedListingEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            imgThumb.load(item.listingPhotoUrl)
            storageTypeMtv.text = item.storageType
            monthlyPriceMtv.text = item.monthlyCost
            addressTv.text = "${item.address} "
            // The listener is set on every bind, so a recycled view always reports this model's
            // listing id.
            imgDelete.setOnClickListener {
                item.onDeleteListing(item.listingId)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectedListingEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.selected_listing_card_item

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    /**
     * Each card occupies exactly one span, whatever the grid's span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { SelectedListingCardItemBinding.bind(view) }
    }
}
