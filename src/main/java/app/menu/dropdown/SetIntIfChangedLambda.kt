/*
 * Applies a year picked in the dropdown to the view model's selected year.
 */
package app.menu.dropdown

class SetIntIfChangedLambda(
    private val viewModel: EarningsViewModel
) : Function1<Int, Unit> {
    override fun invoke(selectedYear: Int) {
        val existing = viewModel.selectedYear.value
        // The year is written only when it differs from the current value, so picking the same
        // year again causes no write.
        if (existing == null || existing != selectedYear) {
            viewModel.selectedYear.value = selectedYear
        }
    }
}
