/*
 * Sets the loading flag to true first, then asks the view model to reload its data.
 */
package app.menu.dropdown

class SetFlagAndRetryLambda(
    private val viewModel: EarningsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.isLoading.value = true
        viewModel.loadData()
    }
}
