/*
 * Shows one failed chat message in an Epoxy list, with a retry icon and a failure note, each wired
 * to a click listener.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import bindings.SendingMessageBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import app.chat.callbacks.ClickForwardListener
import app.chat.callbacks.InquiryCardClickListener
import ui.epoxy.BaseEpoxyHolder

class SendingMessageModel(
    val item: ChatListItem.MessageItem.FailedMessage
) : EpoxyModelWithHolder<SendingMessageModel.SendingMessageHolder>() {

    inner class SendingMessageHolder : BaseEpoxyHolder() {
        /**
         * The binding is created on first access and then reused for as long as the holder lives.
         */
        val binding: SendingMessageBinding by lazy { ChatViewBindingFactory() }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_sending_message_model

    override fun createNewHolder(parent: ViewParent): SendingMessageHolder = SendingMessageHolder()

    override fun bind(holder: SendingMessageHolder) {
        with (holder.binding) {
            // Both listeners are set on every bind with this model, so a recycled holder reports
            // the message it currently shows.
            retryIcon.setOnClickListener(ClickForwardListener(this@SendingMessageModel))
            tvFailureAck.setOnClickListener(InquiryCardClickListener(this@SendingMessageModel))
            content.text = item.message
        }
    }
}
