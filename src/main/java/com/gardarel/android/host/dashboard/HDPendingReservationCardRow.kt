/*
 * Builds the host dashboard pending reservations card as an Epoxy model that holds a nested Epoxy
 * list. On bind, it fills the inner list with one HDPendingReservationEntryRow per entry. The
 * footer divider, the See all button and the badge text and tint are all derived from
 * item.badgeCount.
 */
package com.gardarel.android.host.dashboard

import android.content.res.ColorStateList
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdUnreadMessagesCardBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HDPendingReservationCardRow(val item: HostDashboardItem.PendingReservationListCard) :
    EpoxyModelWithHolder<HDPendingReservationCardRow.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.hd_pending_resrevations_card

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.context
        holder.binding.apply {
            btnSeeAll.setOnClickListener { item.onSeeAllClickAction() }
            // A new LinearLayoutManager is set on each bind; nested scrolling is disabled so the
            // inner list does not scroll separately from the dashboard.
            rvEntryList.layoutManager = LinearLayoutManager(context)
            rvEntryList.isNestedScrollingEnabled = false
            // Ids come from the reservation id, so reservation 42 gives pendingReservationRow42,
            // letting the inner list diff entries; two entries with the same reservation id would
            // share one id.
            rvEntryList.setModels(
                item.entries.map {
                    HDPendingReservationEntryRow(it).id("pendingReservationRow${it.reservation.id}")
                },
            )
            // At a count of zero or below, the divider and See all button are hidden and the badge
            // uses gray_50_dynamic; a count of 3 shows both and tints the badge blue_60_dynamic.
            dividerBottom.isVisible = item.badgeCount > 0
            tvBadge.text = item.badgeCount.toString()
            btnSeeAll.isVisible = item.badgeCount > 0
            val tintColor =
                if (item.badgeCount > 0) R.color.blue_60_dynamic else R.color.gray_50_dynamic
            tvBadge.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        tintColor,
                    ),
                )
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created lazily from the holder's view once and then reused.
         */
        val binding: HdUnreadMessagesCardBinding by lazy {
            HdUnreadMessagesCardBinding.bind(view)
        }
    }

    /**
     * Item equality decides whether Epoxy rebinds, and a rebind rebuilds the inner entry models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDPendingReservationCardRow

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + item.hashCode()
    }
}
