/*
 * A no-argument callback that posts a Dismiss navigation command to the view model's navigation
 * events.
 */
package app.search

import app.search.SearchViewModel.NavigationCommand

internal class ClearSelectionLambda(private val viewModel: SearchViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.navigationEvents.value = NavigationCommand.Dismiss
    }
}
