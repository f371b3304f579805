/*
 * Fills a basic reservation card from its item: the status icon and its tint, the status text, the
 * listing image, the size, the status reason, and whether the carrot icon shows. The card can be
 * clicked only when the item has a click function, and a click forwards that function to the click
 * delegate.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.load

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.utils.applyTint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class BasicReservationEpoxyModel(
        private val cardItem: ChatDialogItem.ReservationsCard.BasicReservationCard,
        private val clickDelegate: ChatDialogClickDelegate
): EpoxyModelWithHolder<BasicReservationEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.context, cardItem.statusIcon))
        holder.statusIcon.applyTint(ContextCompat.getColor(holder.context, cardItem.statusColor))
        holder.reservationStatus.text = cardItem.reservationStatus
        holder.reservationImage.load(cardItem.listingImage)
        holder.dimensionAndStorage.text = cardItem.listingSize
        // The carrot icon follows isClickable, while clickFunction alone decides whether the card
        // is enabled and whether a click does anything.
        holder.carrotIcon.isVisible = cardItem.isClickable
        holder.statusReason.text = cardItem.statusReasonDescription
        // A null clickFunction disables the view, and the listener checks for null again, so a
        // click with no function does nothing.
        holder.view.isEnabled = cardItem.clickFunction != null
        holder.view.setOnClickListener {
            cardItem.clickFunction?.let { clickDelegate.onCarrotButtonClicked(it) }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_basic_reservation_epoxy_model

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    /**
     * Each property looks up its view by id in layout_basic_reservation_epoxy_model, so every id
     * must exist in that layout.
     */
    inner class ViewHolder : KotlinEpoxyHolder() {
        val reservationImage by bind<ImageView>(R.id.imageCard)
        val statusIcon by bind<ImageView>(R.id.statusIcon)
        val reservationStatus by bind<TextView>(R.id.reservationStatus)
        val dimensionAndStorage by bind<TextView>(R.id.dimensionAndStorage)
        val statusReason by bind<TextView>(R.id.statusReason)
        val carrotIcon by bind<ImageView>(R.id.carrotIconIv)
    }
}
