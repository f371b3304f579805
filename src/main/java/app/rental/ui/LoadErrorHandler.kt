/*
 * On a load error, reloads everything without pull-refresh or a loading indicator, but only if the
 * current prompt list reports another page.
 */
package app.rental.ui

internal class LoadErrorHandler(private val viewModel: ReviewPromptsViewModel) {
    operator fun invoke(err: Throwable) {
        // A null state, data or page info counts as no next page.
        val canLoadMore = viewModel.availablePromptsState.value?.data?.pageInfo?.hasNextPage == true
        if (canLoadMore) {
            viewModel.refreshAll(
                pullRefresh = false,
                showLoading = false,
            )
        }
    }
}
