/*
 * Turns the loading state on, then forwards the new title to updateTitle.
 */
package app.listing

private class TitleChangedLambda(
    private val viewModel: VariationActionsProvider,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.showLoading(true)
        viewModel.updateTitle(it)
    }
}
