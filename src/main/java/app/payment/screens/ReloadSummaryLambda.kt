/*
 * When called as a plain function, it asks the view model to refresh quotes.
 */
package app.payment.screens

class ReloadSummaryLambda(private val viewModel: PlanChangeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshQuotes()
    }

}
