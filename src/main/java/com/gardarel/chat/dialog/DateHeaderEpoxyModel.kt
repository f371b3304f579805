/*
 * Epoxy model that renders one conversation date header as two text views, the formatted date
 * followed by the clock time, both taken from the same content.date.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.utils.formatConversationDate
import dates.DateFormatter
import org.joda.time.DateTime
import ui.epoxy.BaseEpoxyHolder

class DateHeaderEpoxyModel(
    private val content: ChatListItem.DateHeader
) : EpoxyModelWithHolder<DateHeaderEpoxyModel.DateHeaderHolder>() {
    override fun getDefaultLayout() = R.layout.layout_date_header_epoxy_model

    override fun bind(holder: DateHeaderHolder) = holder.run {
        // The date text ends in a comma and a space, ready for the time text that follows it.
        date.text = "${content.date.formatConversationDate(holder.context, true)}, "
        // Uses the 12-hour pattern h:mm aa, where aa is the AM/PM marker.
        time.text = DateFormatter.format("h:mm aa", content.date)
    }

    override fun createNewHolder(parent: ViewParent) = DateHeaderHolder()

    /**
     * Both views are looked up by id through bindView.
     */
    class DateHeaderHolder : BaseEpoxyHolder() {
        val date by bindView<TextView>(R.id.date)
        val time by bindView<TextView>(R.id.time)
    }
}
