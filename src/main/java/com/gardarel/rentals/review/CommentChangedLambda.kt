/*
 * Writes each edited comment into the view model's comment value.
 */
package com.gardarel.rentals.review

class CommentChangedLambda(private val viewModel: ReviewViewModel) : (String) -> Unit {
    override fun invoke(newComment: String) {
        viewModel.comment.value = newComment
    }
}
