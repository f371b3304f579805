/*
 * Epoxy model that draws one basic reservation card from a prepared card item. bind fills the
 * holder's views from cardItem: status icon and tint, status text and reason, listing image loaded
 * through Coil, and listing title. Whether cardItem has a clickFunction decides both whether the
 * arrow is shown and whether the card is enabled; taps go to the click delegate.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import animation.tintImageView
import app.chat.callbacks.ChatClickDelegate
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

/** Epoxy model for a basic reservation card in chat. */
class ReservationEpoxyModel(
    val cardItem: ChatListItem.ReservationCardItem.BasicReservationCard,
    val clickDelegate: ChatClickDelegate
) : EpoxyModelWithHolder<ReservationEpoxyModel.ReservationHolder>() {

    override fun getDefaultLayout() = R.layout.layout_basic_reservation_epoxy_model

    override fun createNewHolder(parent: ViewParent) = ReservationHolder()

    override fun bind(holder: ReservationHolder) {
        holder.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(holder.context, cardItem.statusIcon)
        )

        holder.statusIcon.tintImageView(
            ContextCompat.getColor(holder.context, cardItem.statusColor)
        )

        holder.reservationStatus.text = cardItem.reservationStatus

        holder.reservationImage.load(cardItem.listingImage)

        holder.dimensionAndStorage.text = cardItem.listingTitle

        // A null clickFunction hides the arrow and, below, disables the card, so the card only
        // looks and acts tappable when a click target exists.
        holder.carrotIcon.isVisible = cardItem.clickFunction != null

        holder.statusReason.text = cardItem.statusReasonDescription

        holder.view.isEnabled = cardItem.clickFunction != null

        // The listener is always set, but a disabled view does not deliver clicks; the delegate
        // receives the whole card item, not clickFunction.
        holder.view.setOnClickListener {
            clickDelegate.openReservationDetail(cardItem)
        }
    }

    /**
     * Each view is looked up by id in the layout returned by getDefaultLayout.
     */
    inner class ReservationHolder : BaseEpoxyHolder() {
        val reservationImage by bindView<ImageView>(R.id.imageCard)
        val statusIcon by bindView<ImageView>(R.id.statusIcon)
        val reservationStatus by bindView<TextView>(R.id.reservationStatus)
        val dimensionAndStorage by bindView<TextView>(R.id.dimensionAndStorage)
        val statusReason by bindView<TextView>(R.id.statusReason)
        val carrotIcon by bindView<ImageView>(R.id.carrotIconIv)
    }
}
