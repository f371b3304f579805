/*
 * No-argument callback that sends OpenTransactionsList through the screen state's uiEvents.
 */
package earnings

internal class OpenTransactionsListAction(private val state:EarningsScreenState) : () -> Unit {
  
  override fun invoke() {
    state.uiEvents.send(EarningsViewModel.UiAction.OpenTransactionsList)
  }
}
