package com.gardarel.chat.dialog

import android.view.ViewParent
import app.ui.theme.ContentContainer
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.ComposeViewBinding
import ui.epoxy.BaseEpoxyHolder

class ReceivedInquiryEpoxyModel(
    val item: ChatListItem.MessageItem.ReceivedInquiryMessage
) : EpoxyModelWithHolder<ReceivedInquiryEpoxyModel.ReceivedInquiryHolder>() {
    override fun getDefaultLayout() = R.layout.received_inquiry_card
    override fun createNewHolder(parent: ViewParent) = ReceivedInquiryHolder()
    inner class ReceivedInquiryHolder : BaseEpoxyHolder() {
        val binding by lazy { ComposeViewBinding.bind(view) }
    }
    override fun bind(holder: ReceivedInquiryEpoxyModel.ReceivedInquiryHolder) {
        // Content is set again on every bind, so a recycled view shows this model's item.
        holder.binding.composeView.setContent {
            ContentContainer {
                renderReceivedInquiryRow(item)
            }
        }
    }
    /**
     * The activity's lists share one pool of views, so a new view of the chat (back from the listing picker or the
     * reservations list) may bind this card's view again; its composition, which went with the chat's former view,
     * is let go here, and the next bind composes the card anew.
     */
    override fun unbind(holder: ReceivedInquiryEpoxyModel.ReceivedInquiryHolder) {
        holder.binding.composeView.disposeComposition()
    }
    /**
     * Models with equal items compare equal, so Epoxy rebinds only when the item changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as ReceivedInquiryEpoxyModel
        if (item != other.item) return false
        return true
    }
    /**
     * Kept consistent with equals by combining the superclass hash with the item's.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }
}
