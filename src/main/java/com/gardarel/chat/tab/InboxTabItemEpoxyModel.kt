package com.gardarel.chat.tab

import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.chat.databinding.ChatItemLayoutBinding
import com.gardarel.chat.dialog.ChatDialog
import com.gardarel.models.BookingStatus
import com.gardarel.utils.applyTint
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.TypographyHelper
import com.gardarel.utils.ui.TypographyHelper.Companion.applyNeighborTextStyle
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy row for one inbox conversation. Equality and hash use only the dialog, so a change to only
 * the status color, drawable, corners or click lambda does not rebind the row.
 */
class InboxTabItemEpoxyModel(
    private val dialog: ChatDialog,
    private val reservationSummary: BookingStatus?,
    @ColorRes private val reservationStatusColor: Int,
    @DrawableRes private val statusDrawable: Int,
    private val cornerConfiguration: CornerConfiguration,
    private val onDialogClick: (ChatDialog) -> Unit
) : EpoxyModelWithHolder<InboxTabItemEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.context

        with(holder.binding) {
            avatarView.setInitialsAndUrl(dialog.correspondentUser.initials, dialog.dialogPhoto)
            conversationName.text = dialog.dialogName
            reservationStatus.text = dialog.statusLabel
            lastMessage.text = dialog.content
            statusGroup.isVisible = dialog.statusGroupVisible
            statusImage.isVisible = dialog.statusImageVisible
            storageDimenType.text = dialog.storageInformation
            // -1 means no custom color / drawable for this status
            if (reservationStatusColor != -1) reservationStatus.setTextColor(
                ContextCompat.getColor(context, reservationStatusColor)
            )
            if (statusDrawable != -1) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(context, statusDrawable))
                statusImage.applyTint(ContextCompat.getColor(context, dialog.iconColor))
            }

            date.text = dialog.getLastMessageTimeText(context)
            holder.view.background = cornerConfiguration.backgroundRes.toDrawable(context)
            // The row is styled as unread when it has unread messages, or when the reservation is
            // pending even with a zero unread count.
            setReadState((dialog.unreadCount > 0) || reservationSummary is BookingStatus.Pending, holder)
            holder.view.setOnClickListener { onDialogClick(dialog) }
        }
    }

    /**
     * Holders are recycled, so each branch resets the date and message styles and colors it
     * changes, and the bubble's visibility.
     */
    private fun setReadState(hasUnread: Boolean, holder: ViewHolder) = with(holder.binding) {
        val context = holder.context
        lastMessage.setTextColor(ContextCompat.getColor(context, R.color.gray_100_dynamic))
        if (hasUnread) {
            unreadBubble.isVisible = true
            date.applyNeighborTextStyle(TypographyHelper.NeighborTextStyle.Subhead3)
            lastMessage.applyNeighborTextStyle(TypographyHelper.NeighborTextStyle.Subhead3)
            date.setTextColor(ContextCompat.getColor(context, R.color.black_dynamic))
            lastMessage.setTextColor(ContextCompat.getColor(context, R.color.black_dynamic))
            conversationName.applyNeighborTextStyle(TypographyHelper.NeighborTextStyle.Subhead3)
        } else {
            date.applyNeighborTextStyle(TypographyHelper.NeighborTextStyle.Body3)
            // Invisible rather than gone, so the bubble keeps its space and the row layout does
            // not shift between read and unread.
            unreadBubble.isInvisible = true
            lastMessage.applyNeighborTextStyle(TypographyHelper.NeighborTextStyle.Body3)
            date.setTextColor(ContextCompat.getColor(context, R.color.gray_70_dynamic))
            lastMessage.setTextColor(ContextCompat.getColor(context, R.color.gray_70_dynamic))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.chat_item_layout

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : BaseEpoxyHolder() {
        // Bound lazily on first access, once per holder, after the holder's view is available.
        val binding: ChatItemLayoutBinding by lazy { ChatItemLayoutBinding.bind(view) }
    }

    /**
     * Compares only the dialog on top of the base model's equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as InboxTabItemEpoxyModel

        if (dialog != other.dialog) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + dialog.hashCode()
        return result
    }
}
