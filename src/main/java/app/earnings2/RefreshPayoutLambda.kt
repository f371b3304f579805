/*
 * Each invocation reloads payout transfers through the view model's loadTransfers.
 */
package app.earnings2

class RefreshPayoutLambda(private val viewModel: PayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadTransfers()
    }
}
