/*
 * Supplies, when invoked, a ComposeViewBinding bound to the held holder's item view.
 */
package com.gardarel.chat.dialog

import cl.ComposeViewBinding

class ChatBindingLambda(private val holder: SentInquiryEpoxyModel.SentInquiryHolder) :
    () -> ComposeViewBinding {
    override fun invoke(): ComposeViewBinding {
        return ComposeViewBinding.bind(holder.itemView)
    }
}
