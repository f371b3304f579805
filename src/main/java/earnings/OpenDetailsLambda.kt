/*
 * Sets uiEvents to OpenTransactionsList so the transactions list can be opened.
 */
package earnings

class OpenDetailsLambda(val owner: EarningsScreenState) : Function0<Unit> {
    override fun invoke() {
        owner.uiEvents.value = EarningsViewModel.UiAction.OpenTransactionsList
    }
}
