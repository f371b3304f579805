/*
 * Renders one payout line inside the upcoming-payout card as an Epoxy model. bind copies the
 * status text and amount from the item and colours the status green when the entry is available
 * for transfer, otherwise gray. equals and hashCode include the item, so diffing rebinds the row
 * when its data changes.
 */
package com.gardarel.android.host.dashboard

import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdUpcomingPayoutCardEntryBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HDUpcomingPayoutEntryRow(
    private val item: HostDashboardItem.UpcomingPayoutEntry
) : EpoxyModelWithHolder<HDUpcomingPayoutEntryRow.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.hd_upcoming_payout_card_entry
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.context
        holder.binding.apply {
            tvStatusInfo.text = item.statusInfo
            tvAmount.text = item.amount

            // Only a colour resource id is chosen here; it is resolved to an actual colour against
            // the view's context below.
            val infoTextColor = if (item.isAvailableForTransfer) {
                R.color.green_70_dynamic
            } else {
                R.color.gray_80_dynamic
            }
            tvStatusInfo.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    infoTextColor
                )
            )

        }
    }

    /**
     * Two rows are equal only if Epoxy's base state matches and their items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDUpcomingPayoutEntryRow

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created once per holder on first use and reused on every later bind.
         */
        val binding by lazy { HdUpcomingPayoutCardEntryBinding.bind(view) }
    }
}
