/*
 * A no-argument callback that reruns the view model's search load.
 */
package app.search

internal class RefreshLambda(private val viewModel: SearchViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.loadSearchResults()
    }
}
