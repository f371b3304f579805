/*
 * Reloads the earnings view model's data when invoked, with no other effect.
 */
package app.menu.dropdown

class RetryLambda(
    private val viewModel: EarningsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadData()
    }
}
