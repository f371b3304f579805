/*
 * Adapts a price breakdown's protection-plan click action into a plain no-argument callback that
 * runs it when invoked.
 */
package app.rentals.edit

internal class CallbackForwarder(private val priceBreakdownInfo: PriceBreakdownInfo) : () -> Unit {
    override fun invoke() {
        priceBreakdownInfo.protectionPlanClickAction.invoke()
    }
}
