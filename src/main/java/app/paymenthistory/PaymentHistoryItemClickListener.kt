/*
 * Forwards any click on the bound row to its payment item's onClickAction. The clicked view itself
 * is ignored.
 */
package app.paymenthistory

import android.view.View

class PaymentHistoryItemClickListener(
    private val owner: PastPaymentItemModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.pastPaymentItem.onClickAction()
    }
}
