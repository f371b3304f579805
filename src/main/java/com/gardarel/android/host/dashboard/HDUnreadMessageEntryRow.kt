/*
 * An Epoxy model for one unread conversation. bind copies the correspondent's avatar, name,
 * reservation status, storage text and last message from the item's chatDialog into the lazily
 * bound views. A tap anywhere on the row calls item.onEntryClick with that dialog. equals compares
 * the item on top of Epoxy's own checks, so Epoxy's diffing treats the row as changed whenever its
 * item differs.
 */
package com.gardarel.android.host.dashboard

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdUnreadMessageEntryBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Epoxy row for one unread conversation: who wrote, the reservation status and storage, and the
 * last message. A tap reports the conversation through item.onEntryClick.
 */
class HDUnreadMessageEntryRow(
    private val item: HostDashboardItem.UnreadMessageEntry
) : EpoxyModelWithHolder<HDUnreadMessageEntryRow.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.hd_unread_message_entry

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val dialog = item.chatDialog
        holder.binding.apply {
            val user = dialog.correspondentUser
            avatarView.setInitialsAndUrl(user.initials, user.resolvedPhotoUrl)
            conversationName.text = user.formatName(true)
            reservationStatus.text = dialog.statusLabel
            // statusGroupVisible controls both the status label and the storage text, so the two
            // always show or hide together.
            reservationStatus.isVisible = dialog.statusGroupVisible
            storageDimenType.text = dialog.storageInformation
            storageDimenType.isVisible = dialog.statusGroupVisible
            lastMessage.text = dialog.content
            // The listener is set again on each bind, replacing the old one, so a recycled view
            // reports the dialog of its current item.
            root.setOnClickListener { item.onEntryClick(dialog) }
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { HdUnreadMessageEntryBinding.bind(view) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDUnreadMessageEntryRow

        return item == other.item
    }

    override fun hashCode(): Int {
        // The hash combines Epoxy's hash with the item's, so models that are equal also hash
        // alike.
        return super.hashCode() * 31 + item.hashCode()
    }
}
