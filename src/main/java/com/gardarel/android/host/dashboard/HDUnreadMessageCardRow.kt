/*
 * An Epoxy model for the unread-messages card. bind wires See All to the item's action, fills the
 * inner list with one HDUnreadMessageEntryRow per entry, and shows the badge count. The holder
 * binds its layout lazily the first time binding is read, after Epoxy has set its view. equals and
 * hashCode add the item to Epoxy's own model comparison, so a changed item counts as a changed
 * model.
 */
package com.gardarel.android.host.dashboard

import android.view.ViewParent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdUnreadMessagesCardBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Epoxy row for the unread-messages card: the count, up to the entries the item holds, and See All.
 */
class HDUnreadMessageCardRow(val item: HostDashboardItem.UnreadMessageCardItem) :
    EpoxyModelWithHolder<HDUnreadMessageCardRow.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.hd_unread_messages_card

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            btnSeeAll.setOnClickListener { item.onSeeAllClickAction() }
            // A new LinearLayoutManager is set on every bind, replacing the one from any earlier
            // bind of this view.
            rvEntryList.layoutManager = LinearLayoutManager(holder.context)
            rvEntryList.isNestedScrollingEnabled = false
            // Each entry's id is built from its conversation id, so conversation 42 gives
            // "unreadMessageRow42"; two entries for the same conversation would get the same id.
            rvEntryList.setModels(
                item.entries.map {
                    HDUnreadMessageEntryRow(it).id("unreadMessageRow${it.chatDialog.conversation.id}")
                },
            )
            // With a count of 0 the divider and See All are hidden, but the badge still shows the
            // text "0".
            dividerBottom.isVisible = item.badgeCount > 0
            tvBadge.text = item.badgeCount.toString()
            btnSeeAll.isVisible = item.badgeCount > 0
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: HdUnreadMessagesCardBinding by lazy {
            HdUnreadMessagesCardBinding.bind(view)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDUnreadMessageCardRow

        return item == other.item
    }

    override fun hashCode(): Int {
        // Combines Epoxy's hash with the item's hash using the usual multiplier of 31, matching
        // the fields that equals compares.
        return super.hashCode() * 31 + item.hashCode()
    }
}
