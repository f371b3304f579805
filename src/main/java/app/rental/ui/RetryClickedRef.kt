/*
 * Retry callback that reloads all data with the loading indicator shown.
 */
package app.rental.ui

internal class RetryClickedRef(private val viewModel: ReviewPromptsViewModel) {
    operator fun invoke() {
        viewModel.refreshAll(showLoading = true)
    }
}
