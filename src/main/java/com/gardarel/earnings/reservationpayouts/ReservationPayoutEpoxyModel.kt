/*
 * Binds one reservation payout row. It formats the amount with the store's locale, shows the date
 * text, maps the payout status to a localized label and takes the background and divider from the
 * item's CornerConfiguration.
 */
package com.gardarel.earnings.reservationpayouts

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.LayoutReservationPayoutItemBinding
import com.gardarel.neighborutils.PayoutStatus
import com.gardarel.repositories.Store
import com.gardarel.utils.formattedCurrency
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationPayoutEpoxyModel(
    private val store: Store,
    private val item: ReservationPayoutItem.PayoutItem
) : EpoxyModelWithHolder<ReservationPayoutEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.binding.apply {
            tvAmount.text = item.amount.formattedCurrency(store.locale)

            tvDate.text = item.date

            // Voided and any status not named here both show R.string.unknown, so only Pending,
            // Scheduled and Transferred get their own label.
            val statusRes = when (item.status) {
                PayoutStatus.Pending -> R.string.pending
                PayoutStatus.Scheduled -> R.string.scheduled
                PayoutStatus.Transferred -> R.string.transferred
                PayoutStatus.Voided -> R.string.unknown
                else -> R.string.unknown
            }
            tvStatus.text = root.context.getString(statusRes)

            // The background is replaced on every bind, so a recycled row never keeps the corner
            // shape of the item it showed before.
            holder.view.background = item.background.backgroundRes.toDrawable(holder.context)

            // The divider is set both ways, so a row without a divider hides one left visible by a
            // previous item.
            divider.isVisible = item.background.showDivider
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_reservation_payout_item

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Created on first access from view, because the holder has no view when createNewHolder
        // builds it.
        val binding: LayoutReservationPayoutItemBinding by lazy {
            LayoutReservationPayoutItemBinding.bind(view)
        }
    }

}
