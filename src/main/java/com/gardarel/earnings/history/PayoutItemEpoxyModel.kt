/*
 * Renders one payout row in an Epoxy list: the amount formatted for the given locale, the listing
 * image loaded through Coil, the title, and the item's own background and divider. A tap anywhere
 * on the row calls the supplied callback.
 */
package com.gardarel.earnings.history

import android.view.View
import android.view.ViewParent
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.LayoutPayoutItemBinding
import com.gardarel.utils.formattedCurrency
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import java.util.Locale

class PayoutItemEpoxyModel(
    private val payoutItem: PayoutHistoryListItem.PayoutItem,
    private val locale: Locale,
    private val clickListener: () -> Unit
) : EpoxyModelWithHolder<PayoutItemEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_payout_item

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        with(holder.binding) {
            // The amount is formatted with the passed-in locale.
            reservationEarnings.text = payoutItem.amount.formattedCurrency(locale)

            // Setting the listener on every bind replaces any listener left on a recycled view.
            holder.view.setOnClickListener {
                clickListener.invoke()
            }

            // Falls back to the placeholder drawable when the item has no image
            val disposable = payoutItem.imageUrl?.let {
                with(listingImage) {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest
                            .Builder(context)
                            .data(it)
                            .target(this)
                            .build()
                    )
                }
            } ?: with(listingImage) {
                Coil.imageLoader(context).enqueue(
                    ImageRequest
                        .Builder(context)
                        .data(R.drawable.ic_zerostatelisting)
                        .target(this)
                        .build()
                )
            }

            listingTitle.text = payoutItem.listingTitle

            // The background and divider are set on every bind, so a recycled row never keeps
            // another item's styling.
            holder.view.background = payoutItem.background.backgroundRes.toDrawable(holder.context)
            // GONE also removes the divider's space, not just its drawing.
            divider.visibility = if(payoutItem.background.showDivider) View.VISIBLE else View.GONE
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Lazy, so the binding is made once per holder, on first use after the view is attached.
         */
        val binding by lazy { LayoutPayoutItemBinding.bind(view) }
    }
}
