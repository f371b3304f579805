/*
 * Shows a message that failed to send, reusing the sending-message layout; bind sets the text and
 * makes two views trigger the item's retry action.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.chat.databinding.LayoutSendingMessageModelBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class FailedMessageModel(val item: ChatDialogItem.MessageItem.FailedMessage) :
    EpoxyModelWithHolder<FailedMessageModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_sending_message_model

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            // The acknowledgement text and the retry icon each pass the item's retry callback a
            // new CommonTextMessage built from the failed message's text and timestamp, so either
            // view retries the same content.
            tvFailureAck.setOnClickListener {
                item.retryClickAction(
                    ChatDialogItem.TextMessage.CommonTextMessage(
                        item.message,
                        item.timeStamp
                    )
                )
            }
            retryIcon.setOnClickListener {
                item.retryClickAction(
                    ChatDialogItem.TextMessage.CommonTextMessage(
                        item.message,
                        item.timeStamp
                    )
                )
            }
            content.text = item.message
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created once, on first access, from the holder's view and then reused.
         */
        val binding: LayoutSendingMessageModelBinding by lazy {
            LayoutSendingMessageModelBinding.bind(
                view
            )
        }
    }
}
