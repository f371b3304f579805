/*
 * Shows one payout row of the monthly breakdown as an Epoxy model. bind fills the listing name,
 * cover image, amount, scheduled date and renter line from the PayoutItem. It also wires three
 * click targets to the callbacks passed in. The info button sends the item's SpannableTitle, and
 * both the payout-history button and the card area send the item's Reservation. All views are
 * reached through the holder's lazily created binding.
 */
package com.gardarel.earnings.monthlybreakdown

import android.content.res.Resources
import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.LayoutMonthlyBreakdownTransferBinding
import com.gardarel.models.Reservation
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class MonthlyBreakdownTransferEpoxyModel(
    private val item: MonthlyBreakdownItem.PayoutItem,
    private val onInfoButtonClicked: (SpannableTitle) -> Unit,
    private val onSeePayoutHistoryClicked: (Reservation) -> Unit,
    private val onCardClicked: (Reservation) -> Unit
) : EpoxyModelWithHolder<MonthlyBreakdownTransferEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_monthly_breakdown_transfer

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val resources: Resources = holder.view.resources
        holder.binding.apply {
            tvListingName.text = item.listingName

            // The same drawable serves three cases: Coil shows it while loading, when the load
            // fails, and when imageUrl is null.
            listingCoverImage.load(item.imageUrl) {
                placeholder(R.drawable.ic_zerostatelisting)
                error(R.drawable.ic_zerostatelisting)
                fallback(R.drawable.ic_zerostatelisting)
            }

            tvMonthPayout.text = item.amount
            tvScheduledPayoutDate.text = item.payoutScheduledDate
            tvRenter.text = resources.getString(R.string.renter_, item.renterName)

            // Listeners are set again on every bind, so a recycled view calls back with this
            // model's item and not one from an earlier row.
            imgInfo.setOnClickListener {
                onInfoButtonClicked(item.helpDialogText)
            }

            btnPayoutHistory.setOnClickListener {
                onSeePayoutHistoryClicked(item.reservation)
            }

            reservationClickArea.setOnClickListener {
                onCardClicked(item.reservation)
            }
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Creation waits until first access because the holder is built in createNewHolder with no
        // view, so view is read only once bind uses the binding.
        val binding: LayoutMonthlyBreakdownTransferBinding by lazy {
            LayoutMonthlyBreakdownTransferBinding.bind(view)
        }
    }

}
