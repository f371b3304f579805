/*
 * Shows the cancellation reason as a title and value row, reusing the start-date row layout. The
 * title is always the localized cancellationReason string, and the value is the text passed in.
 * The holder finds both TextViews by id through bind delegates.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationCancellationReasonEpoxyModel(
    val text: String
) :
    EpoxyModelWithHolder<ReservationCancellationReasonEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.reservation_start_date_row

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.title.text = holder.context.getString(R.string.cancellationReason)
        holder.info.text = text
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.tvTitle)
        val info by bind<TextView>(R.id.tvInfo)
    }
}
