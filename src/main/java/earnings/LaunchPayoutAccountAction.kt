/*
 * No-argument callback that sends LaunchPayoutAccountScreen through the screen state's uiEvents.
 */
package earnings

internal class LaunchPayoutAccountAction(private val state:EarningsScreenState) : () -> Unit {
  
  override fun invoke() {
    state.uiEvents.send(EarningsViewModel.UiAction.LaunchPayoutAccountScreen)
  }
}
