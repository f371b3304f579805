/*
 * Shows one past rental payment as a row in an Epoxy list. The model holds a PastPayment, and each
 * bind copies its texts, background, cover image and divider flag into the view through a view
 * binding. A tap anywhere on the row runs the item's onClickListing callback.
 */
package com.gardarel.rentals.rentalDetails

import android.view.View
import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.LayoutPastPaymentItemBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class PastPaymentEpoxyModel(private val pastPaymentItem: PastPaymentItem.PastPayment) :
    EpoxyModelWithHolder<PastPaymentEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_past_payment_item
    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()
    /**
     * Runs on each bind, including when a recycled view is reused, so every view field is set
     * again here.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        with(holder.binding) {
            payDateTv.text = pastPaymentItem.date
            amountTv.text = pastPaymentItem.amount
            statusTv.text = pastPaymentItem.status
            listingContainer.setBackgroundResource(pastPaymentItem.cornerConfiguration.backgroundRes)
            listingCoverImage.load(pastPaymentItem.listingImageUrl)
            // GONE rather than INVISIBLE, so a row without a divider takes up no space for it.
            endDivider.visibility = if (pastPaymentItem.hasDivider) View.VISIBLE else View.GONE
            holder.view.setOnClickListener {
                pastPaymentItem.onClickListing()
            }
        }
    }

    inner class ViewHolder() : KotlinEpoxyHolder() {
        /**
         * Created from the holder's view on first use, then reused for later binds of this holder.
         */
        val binding: LayoutPastPaymentItemBinding by lazy {
            LayoutPastPaymentItemBinding.bind(view)
        }
    }
}
