/*
 * Fills an active-or-pending reservation card from its item through a view holder whose views are
 * bound by id to the card layout. bind copies the status, image, size, start date, duration and
 * address into the views and sets which ones are visible from the item's flags. It builds a styled
 * price-and-storage line with getPaymentStorageSpannable. Approve and decline clicks pass the
 * reservation id to the click delegate, and a click on the whole card passes the item's click
 * function.
 */
package com.gardarel.chat.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.load

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.gardarel.chat.R
import com.gardarel.utils.applyTint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ActiveOrPendingReservationCardEpoxyModel(
        private val cardItem: ChatDialogItem.ReservationsCard.ActiveOrPendingCard,
        private val clickDelegate: ChatDialogClickDelegate
): EpoxyModelWithHolder<ActiveOrPendingReservationCardEpoxyModel.ViewHolder>() {

    /**
     * Builds the amount, a month suffix, an optional items label and then the storing text. A bold
     * span runs from index 0 through the label and a gray span covers only the storing text; the
     * showFmdFormat case also colors the amount and its first-month suffix green. For example,
     * with amount "$40" and storing "Boxes", everything up to the label is bold and "Boxes" is
     * gray.
     */
    private fun getPaymentStorageSpannable(
            cardItem: ChatDialogItem.ReservationsCard.ActiveOrPendingCard,
            context: Context
    ): SpannedString {
        val spannableBuilder = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The builder is empty here, so startIndex is 0, and the else branch never moves it, so
        // the bold span always starts at the beginning.
        var startIndex = spannableBuilder.length

        if (cardItem.priceInfo.showFmdFormat) {
            val color = ContextCompat.getColor(context, R.color.green_70_dynamic)
            val colorSpan = ForegroundColorSpan(color)
            startIndex = spannableBuilder.length
            spannableBuilder.append(cardItem.priceInfo.formattedAmount)
            spannableBuilder.append(context.getString(R.string.dash_1st_month))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the green span from growing over the label and
            // storing text appended after it.
            spannableBuilder.setSpan(colorSpan, startIndex, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableBuilder.append(cardItem.priceInfo.formattedAmount)
            spannableBuilder.append(context.getString(R.string.slash_mo))
        }

        // The label and its spaces are added only for non-blank storing text, but the storing text
        // itself is still appended and gray-spanned below even when it is blank.
        if (cardItem.storing.isNotBlank()) {
            spannableBuilder.append(" ")
            spannableBuilder.append(context.getString(R.string.items_label))
            spannableBuilder.append(" ")
        }

        spannableBuilder.setSpan(boldSpan, startIndex, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color = ContextCompat.getColor(context, R.color.gray_70_dynamic)
        val colorSpan = ForegroundColorSpan(color)
        // Moving startIndex to the current end limits the gray span to the storing text, so it
        // does not overlap the bold part.
        startIndex = spannableBuilder.length
        spannableBuilder.append(cardItem.storing)
        spannableBuilder.setSpan(colorSpan, startIndex, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(spannableBuilder)
    }

    /**
     * Every bind sets both the values and the visibility, and it replaces all three click
     * listeners. A reused holder therefore shows only the current item and calls back with its
     * reservation id.
     */
    override fun bind(holder: ViewHolder) {
        holder.paymentAndStorage.text = getPaymentStorageSpannable(cardItem, holder.context)
        holder.decisionBtns.isVisible = cardItem.showDecisionButtons
        holder.statusIcon.isVisible = cardItem.statusIconVisible
        // statusIcon and statusColor are resource ids that are resolved against the holder's
        // context.
        holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.context, cardItem.statusIcon))
        holder.statusIcon.applyTint(ContextCompat.getColor(holder.context, cardItem.statusColor))
        holder.reservationStatus.setTextColor(ContextCompat.getColor(holder.context, cardItem.statusColor))
        holder.reservationStatus.text = cardItem.reservationStatus
        holder.reservationImage.load(cardItem.listingImage)
        holder.dimensionAndStorage.text = cardItem.sizeAndStorageType
        holder.startDate.text = cardItem.startDate
        holder.duration.text = cardItem.durationDescription
        holder.duration.isVisible = cardItem.durationVisible
        holder.durationLabel.isVisible = cardItem.durationVisible
        holder.decisionBtns.isVisible = cardItem.showDecisionButtons
        holder.addressGroup.isVisible = cardItem.addressVisible
        holder.addressTv.text = cardItem.address
        // The divider is hidden only when the address and the decision buttons are both hidden.
        holder.divider.isVisible = cardItem.addressVisible || cardItem.showDecisionButtons
        holder.declineBtn.setOnClickListener { clickDelegate.onDeclineButtonClicked(cardItem.reservationId) }
        holder.approveBtn.setOnClickListener { clickDelegate.onApproveButtonClicked(cardItem.reservationId) }
        holder.view.setOnClickListener { clickDelegate.onCarrotButtonClicked(cardItem.clickFunction) }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_active_or_pending_reservation_card

    /**
     * The holder does not use the parent; it binds its views by id from the layout given by
     * getDefaultLayout.
     */
    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val reservationImage by bind<ShapeableImageView>(R.id.imageCard)
        val statusIcon by bind<ImageView>(R.id.statusIcon)
        val reservationStatus by bind<TextView>(R.id.reservationStatus)
        val dimensionAndStorage by bind<TextView>(R.id.dimensionAndStorage)
        val startDate by bind<TextView>(R.id.startDateTv)
        val paymentAndStorage by bind<TextView>(R.id.paymentAndStorageTv)
        val duration by bind<TextView>(R.id.durationTv)
        val durationLabel by bind<TextView>(R.id.durationLabel)
        val approveBtn by bind<Button>(R.id.approveBtn)
        val declineBtn by bind<Button>(R.id.declineBtn)
        val addressGroup by bind<Group>(R.id.addressGroup)
        val addressTv by bind<TextView>(R.id.addressTv)
        val divider by bind<View>(R.id.divider)
        // decisionBtns and addressGroup are ConstraintLayout Groups, so setting their visibility
        // also sets it on every view they reference.
        val decisionBtns by bind<Group>(R.id.buttonDecisionGroup)
    }
}
