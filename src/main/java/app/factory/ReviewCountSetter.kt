/*
 * Callable that writes each integer it receives into the view model's currentRatingCount holder.
 */
package app.factory

/**
 * Sets the rating value.
 */
internal class ReviewCountSetter(
    private val viewModel: RatingViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.currentRatingCount.value = value
    }
}
