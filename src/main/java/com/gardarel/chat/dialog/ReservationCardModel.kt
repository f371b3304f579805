/*
 * Epoxy model that draws one active or pending reservation card in the chat and sends its taps to
 * a ChatClickDelegate. bind copies the card item into the holder's views: a styled price line, the
 * status icon and colour, the listing image, dates, the address and the approve and decline
 * buttons. The item's flags decide whether each of these is visible. The holder looks up its views
 * by id in the layout that getDefaultLayout returns.
 */
package com.gardarel.chat.dialog

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible

import animation.tintImageView

import app.chat.callbacks.ChatClickDelegate

import coil.load

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.gardarel.js.R

import ui.epoxy.BaseEpoxyHolder

class ReservationCardModel(
    val cardItem: ChatListItem.ReservationCardItem.ActiveOrPendingCard,
    val clickDelegate: ChatClickDelegate
) : EpoxyModelWithHolder<ReservationCardModel.ReservationCardHolder>() {

    override fun getDefaultLayout() = R.layout.layout_active_or_pending_reservation_card

    override fun createNewHolder(parent: ViewParent): ReservationCardHolder {
        return ReservationCardHolder()
    }

    /**
     * Every view is set again on each bind, because Epoxy reuses holders and old text, visibility
     * or listeners would otherwise stay behind.
     */
    override fun bind(holder: ReservationCardHolder) {
        with(holder) {
            val context = this.context
            holder.paymentAndStorage.text = buildSpannedString {
                // With INCLUSIVE_EXCLUSIVE, text appended after a span is set stays outside it, so
                // later segments don't inherit the bold or colour spans.
                val spanFlag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The builder starts empty, so this is 0 and the bold span covers everything from
                // the start of the text.
                val startNewSegment = length

                // In this format the amount and the first-month suffix are coloured green. They
                // are also bold, because the bold span set afterwards covers them too.
                if (cardItem.priceInfo.showFmdFormat) {
                    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_70_dynamic))
                    val startColorSegment = length
                    append(cardItem.priceInfo.formattedAmount)
                    append(context.getString(R.string.dash_1st_month))
                    setSpan(colorSpan, startColorSegment, length, spanFlag)
                } else {
                    append(cardItem.priceInfo.formattedAmount)
                    append(context.getString(R.string.slash_mo))
                }
                // A storing value that is empty or only whitespace skips the padded items label,
                // but it is still appended below in gray.
                val isStoringExist = cardItem.storing.isBlank().not()
                if (isStoringExist) {
                    append(" ")
                    append(context.getString(R.string.items_label))
                    append(" ")
                }
                // The bold span covers the price, the suffix and the label, if there is one. It is
                // set before storing is appended, so storing is not bold.
                setSpan(boldSpan, startNewSegment, length, spanFlag)

                val storageSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_70_dynamic))
                val startStorageSegment = length
                append(cardItem.storing)
                setSpan(storageSpan, startStorageSegment, length, spanFlag)
            }
            holder.decisionBtns.isVisible = cardItem.showDecisionButtons
            holder.statusIcon.isVisible = cardItem.statusIconVisible
            // statusIcon and statusColor are resource ids, which ContextCompat turns into a
            // drawable and a colour.
            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, cardItem.statusIcon))
            holder.statusIcon.tintImageView(ContextCompat.getColor(context, cardItem.statusColor))
            holder.reservationStatus.setTextColor(ContextCompat.getColor(context, cardItem.statusColor))
            holder.reservationStatus.text = cardItem.reservationStatus

            holder.reservationImage.load(cardItem.listing.imageUrl)
            holder.dimensionAndStorage.text = cardItem.sizeAndStorageType
            holder.startDate.text = cardItem.startDate
            holder.duration.text = cardItem.durationDescription
            // The duration value and its label share one flag, so they are shown or hidden
            // together.
            holder.duration.isVisible = cardItem.durationVisible
            holder.durationLabel.isVisible = cardItem.durationVisible

            decisionBtns.isVisible = cardItem.showDecisionButtons

            addressGroup.isVisible = cardItem.addressVisible
            addressTv.text = cardItem.address

            // The divider is shown when either the address or the decision buttons are visible,
            // and hidden when both are hidden.
            divider.isVisible = cardItem.addressVisible || cardItem.showDecisionButtons

            // The approve and decline callbacks get no argument, while a tap on the card itself
            // passes cardItem to the delegate.
            declineBtn.setOnClickListener { clickDelegate.onDeclineReservationClick() }
            approveBtn.setOnClickListener { clickDelegate.onApproveReservationClick() }
            holder.view.setOnClickListener { clickDelegate.onReservationCardClick(cardItem) }
        }
    }


    /**
     * Each view is fetched by its id in the card layout through BaseEpoxyHolder's bindView. The
     * bind code also uses context and view from that base class.
     */
    class ReservationCardHolder : BaseEpoxyHolder() {
        val reservationImage: ShapeableImageView by bindView(R.id.imageCard)
        val statusIcon: ImageView by bindView(R.id.statusIcon)
        val reservationStatus: TextView by bindView(R.id.reservationStatus)
        val dimensionAndStorage: TextView by bindView(R.id.dimensionAndStorage)
        val startDate: TextView by bindView(R.id.startDateTv)
        val paymentAndStorage: TextView by bindView(R.id.paymentAndStorageTv)
        val duration: TextView by bindView(R.id.durationTv)
        val durationLabel: TextView by bindView(R.id.durationLabel)
        val approveBtn: Button by bindView(R.id.approveBtn)
        val declineBtn: Button by bindView(R.id.declineBtn)
        val addressGroup: Group by bindView(R.id.addressGroup)
        val addressTv: TextView by bindView(R.id.addressTv)
        val divider: View by bindView(R.id.divider)
        val decisionBtns: Group by bindView(R.id.buttonDecisionGroup)
    }
}
