/*
 * Wraps a ReviewViewModel as a plain no-argument function that calls its onDismiss.
 */
package app.elretia

import com.gardarel.rentals.review.ReviewViewModel

internal class ReviewDismissAction(private val viewModel: ReviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDismiss()
    }
}
