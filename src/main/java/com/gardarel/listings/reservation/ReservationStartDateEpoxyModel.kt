package com.gardarel.listings.reservation

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * A row displaying the start date of a reservation.
 *
 * @param startDate The start date text to display.
 */
class ReservationStartDateEpoxyModel(
    private val startDate: String
) : EpoxyModelWithHolder<ReservationStartDateEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.reservation_start_date_row

    override fun bind(holder: ViewHolder) {
        // The text is set on every bind because one holder can be reused for different rows.
        super.bind(holder)
        holder.tvInfo.text = startDate
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val tvInfo by bind<TextView>(R.id.tvInfo)
    }
}
