/*
 * When invoked, calls the owner's onDismiss; the bank-account row and upcoming-payouts factories
 * use it as their callback.
 */
package earnings

internal class RetryAction(private val owner: EarningsScreenState) : () -> Unit {
    override fun invoke() {
        owner.onDismiss()
    }
}
