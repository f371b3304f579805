/*
 * Callable that overwrites the view model's rating count with each integer it receives.
 */
package app.factory

/**
 * Sets currentRatingCount.
 */
internal class ReviewCountUpdater(
    private val viewModel: RatingViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.currentRatingCount.value = value
    }
}
