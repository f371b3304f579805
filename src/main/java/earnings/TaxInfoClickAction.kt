/*
 * When invoked, sets the owner's uiEvents value to the open-tax-information action.
 */
package earnings

internal class TaxInfoClickAction(private val owner: EarningsScreenState) : () -> Unit {
    override fun invoke() {
        owner.uiEvents.value = EarningsViewModel.UiAction.OpenTaxInformation
    }
}
