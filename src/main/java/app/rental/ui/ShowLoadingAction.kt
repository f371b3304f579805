/*
 * Turns on the pull-refresh flag, then starts a pull-refresh reload of everything.
 */
package app.rental.ui

internal class ShowLoadingAction(private val viewModel: ReviewPromptsViewModel) {
    operator fun invoke() {
        viewModel.pullRefreshEnabled.value = true
        viewModel.refreshAll(pullRefresh = true)
    }
}
