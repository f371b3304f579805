/*
 * A callable lambda that triggers refreshQuotes on the wrapped view model.
 */
package app.payment.screens

class RetryPaymentLambda(private val viewModel: PlanChangeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshQuotes()
    }
}
