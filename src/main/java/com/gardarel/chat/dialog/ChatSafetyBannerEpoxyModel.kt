/*
 * Renders a safety banner row in an Epoxy list: bind joins two string resources into one line,
 * colours the trailing part and sends any tap on the row to the click delegate.
 */
package com.gardarel.chat.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.utils.color
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ChatSafetyBannerEpoxyModel(private val chatDialogFragment: ChatDialogClickDelegate) :
    EpoxyModelWithHolder<ChatSafetyBannerEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_chat_safety_banner

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val firstString = holder.context.getString(R.string.neighbor_messaging_payments_keep_you_and_your_items_safe_and_protected)
        val secondString = holder.context.getString(R.string.learn_more)

        // A space sits between the two strings, so a span from firstString.length to the end
        // covers that space plus the second string. For example, a 10-char first string and a
        // 10-char second string give 21 chars, coloured from 10 to 21.
        val styledText = SpannableString("$firstString $secondString").apply {
            setSpan(
                ForegroundColorSpan(holder.context.color(R.color.blue_60_dynamic)),
                firstString.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.title.setText(styledText)

        holder.view.setOnClickListener {
            chatDialogFragment.onSafetyBannerClicked()
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.title)
    }
}
