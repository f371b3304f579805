/*
 * Error callback for posted reviews: it calls loadPostedReviews(false, false) only when the
 * current data reports a further page, and missing data counts as no further page.
 */
package app.rental.ui

public class PostedReviewsErrorHandler(private val viewModel: ReviewPromptsViewModel) : (Throwable?) -> Unit {
    override fun invoke(it : Throwable?) {
        val shouldRefresh = viewModel.postedReviewsState.value?.data?.pageInfo?.hasNextPage ?: false
        when {
            shouldRefresh -> viewModel.loadPostedReviews(false, false)
            else -> return
        }
    }
}
