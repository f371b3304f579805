/*
 * Epoxy model that hosts the review request card in a ComposeView and renders
 * ReviewRequestMessageComposable inside ContentContainer on each bind.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.FrameComposeBinding
import ui.epoxy.BaseEpoxyHolder
import app.ui.theme.ContentContainer

class ReviewRequestMessageEpoxyModel(
    private val item: ChatListItem.MessageItem.ReviewRequestCardItem
) : EpoxyModelWithHolder<ReviewRequestMessageEpoxyModel.ReviewRequestMessageHolder>() {
    override fun getDefaultLayout() = R.layout.review_request_message_item

    /**
     * Each bind replaces the ComposeView's content with a fresh composition built from this
     * model's item.
     */
    override fun bind(holder: ReviewRequestMessageHolder) = holder.binding.composeView.setContent {
        ContentContainer {
            ReviewRequestMessageComposable(item)
        }
    }

    override fun createNewHolder(parent: ViewParent): ReviewRequestMessageHolder {
        return ReviewRequestMessageHolder()
    }

    /**
     * Adds the item to the base Epoxy comparison, so Epoxy's diffing treats two models as
     * unchanged only when their items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReviewRequestMessageEpoxyModel

        if (item != other.item) return false

        return true
    }

    /**
     * Matches equals: the base hash is combined with the item's hash using the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class ReviewRequestMessageHolder : BaseEpoxyHolder() {
        /**
         * The binding is created on first access, which happens in bind, after Epoxy has attached
         * the holder's view.
         */
        val binding by lazy { FrameComposeBinding.bind(view) }
    }
}
