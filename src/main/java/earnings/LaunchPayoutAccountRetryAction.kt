/*
 * Retry callback that sends the same LaunchPayoutAccountScreen event as LaunchPayoutAccountAction.
 */
package earnings

internal class LaunchPayoutAccountRetryAction(private val state:EarningsScreenState) : () -> Unit {
  
  override fun invoke() {
    state.uiEvents.send(EarningsViewModel.UiAction.LaunchPayoutAccountScreen)
  }
}
