/*
 * Renders one past payment as an Epoxy list row. Epoxy inflates the returned layout and creates a
 * holder, then calls bind. Bind copies the date, amount, status, corner background, cover image
 * and divider visibility into the holder's view binding.
 */
package app.paymenthistory

import android.view.ViewParent
import androidx.core.view.isVisible
import app.binding.PastPaymentItemBinding
import app.rentals.edit.PaymentListItem
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class PastPaymentItemModel(
    val pastPaymentItem: PaymentListItem.PastPayment
) : EpoxyModelWithHolder<PastPaymentItemModel.PastPaymentItemHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.layout_past_payment_item
    }

    override fun createNewHolder(parent: ViewParent): PastPaymentItemHolder {
        return PastPaymentItemHolder()
    }

    override fun bind(holder: PastPaymentItemHolder) {
        bindPastPaymentItem(holder)
    }

    private fun PastPaymentItemModel.bindPastPaymentItem(holder: PastPaymentItemHolder) = with(holder.viewBinding) {
        dateText.text = pastPaymentItem.date
        amountText.text = pastPaymentItem.amount
        statusText.text = pastPaymentItem.status
        cornerView.setBackgroundResource(pastPaymentItem.cornerConfiguration.backgroundRes)
        listingCoverImage.load(pastPaymentItem.listingImageUrl)
        endDivider.isVisible = pastPaymentItem.hasDivider
        // The listener is replaced on every bind, so a recycled row never keeps the click handler
        // of an earlier payment.
        holder.root.setOnClickListener { pastPaymentItem.onClick() }
    }

    inner class PastPaymentItemHolder : BaseEpoxyHolder() {
        /**
         * The binding is lazy, so it is created once per holder on first access and then reused
         * across binds.
         */
        val viewBinding by lazy { PastPaymentItemBinding.bind(root) }
    }
}
