/*
 * A no-argument callback that triggers the view model's loadSearchResults again.
 */
package app.search

internal class ReloadLambda(private val viewModel: SearchViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.loadSearchResults()
    }
}
