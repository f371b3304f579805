/*
 * String callback that stores a copy of the presenter's review details with the new comments.
 */
package com.gardarel.rentals.rentalDetails

internal class ReviewCommentsUpdater(
    private val presenter: RentalDetailPresenter,
) : (String) -> Unit {
    override fun invoke(comments: String) {
        // If no review details are set, the value stays null.
        presenter.reviewDetails.value = presenter.reviewDetails.value?.copy(comments = comments)
    }
}
