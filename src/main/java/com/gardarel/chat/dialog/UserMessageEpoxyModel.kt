/*
 * Epoxy model for a message sent by the current user. bind puts the message text into the content
 * view and applies the background drawable given by the item's configuration.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class UserMessageEpoxyModel(
    val item: ChatDialogItem.MessageItem
) : EpoxyModelWithHolder<UserMessageEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_my_user_message

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder) {
            content.text = item.content
            // The background is reapplied on each bind, so a recycled view never keeps the
            // previous message's style.
            content.setBackgroundResource(item.configuration.backgroundRes)
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val content: TextView by bind(R.id.content)
        val container: ConstraintLayout by bind(R.id.container)
    }
}
