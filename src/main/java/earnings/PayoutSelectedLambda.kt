/*
 * Sets uiEvents to OpenPendingTransactionsList with this payout's id. For example, a payout with
 * id 7 asks for the pending list of payout 7.
 */
package earnings

import com.gardarel.models.FutureEarnings

class PayoutSelectedLambda(
    val owner: EarningsScreenState,
    val payout: FutureEarnings.Payout,
) : Function0<Unit> {
    override fun invoke() {
        owner.uiEvents.value =
            EarningsViewModel.UiAction.OpenPendingTransactionsList(payout.id)
    }
}
