package com.gardarel.chat.dialog

import com.gardarel.models.Review
import app.review.Success

class UpdateReviewMessagesLambda(
    private val viewModel: ChatDialogViewModel,
    private val review: Review
) {
    suspend fun update() {
        //update ReviewRequestCardItem with the footnote
        viewModel.chatState.value?.data?.let{
            // Every ReviewRequestCardItem in the list gets this one review's star rating and footnote.
            // When state or data is null, nothing changes.
            val updatedList = it.map { item ->
                if(item is ChatListItem.MessageItem.ReviewRequestCardItem) {
                    item.copy(
                        currentRating = review.star,
                        footNote = viewModel.getFootNoteForReview(review)
                    )
                } else item
            }
            // Always publishes Success, even if the previous state was an error.
            viewModel.chatState.value = Success(updatedList)
        }
    }
}
