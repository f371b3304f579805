/*
 * No-argument callback that sends OpenTaxInformation through the screen state's uiEvents.
 */
package earnings

private class OpenTaxInformationAction(private val state:EarningsScreenState) : () -> Unit {
  
  override fun invoke() {
    state.uiEvents.send(EarningsViewModel.UiAction.OpenTaxInformation)
  }
}
