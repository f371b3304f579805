/*
 * Shows another user's chat message as an Epoxy list row: Epoxy inflates the default layout and
 * creates the holder, then bind copies the item's text and background into the content view.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

internal class OtherMessageEpoxyModel(
    val item: ChatDialogItem.MessageItem.OtherUserMessage,
) : EpoxyModelWithHolder<OtherMessageEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.content.text = item.content
        // The background is taken from each item's configuration, so the drawable can differ from
        // message to message.
        holder.content.setBackgroundResource(item.configuration.backgroundRes)
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val content by bind<TextView>(R.id.content)
    }

    override fun getDefaultLayout(): Int = R.layout.layout_other_user_message

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()
}
