package com.gardarel.chat.dialog

import com.gardarel.models.Review
import com.gardarel.repositories.Success

class UpdateReviewMessagesLambda(
    private val viewModel: ChatViewModel,
    private val review: Review
) {
    suspend fun update() {
        //update ReviewMessage with the footnote
        viewModel.messagesState.value?.data?.let{
            // Every ReviewMessage in the list gets this one review's star rating and footnote.
            // When state or data is null, nothing changes.
            val updatedList = it.map { item ->
                if(item is ChatListItem.MessageItem.ReviewMessage) {
                    val updatedReview = item.copy(
                        starRating = review.star,
                        footNote = viewModel.getFootNoteForReview(review)
                    )
                    updatedReview
                } else item
            }
            // Always publishes Success, even if the previous state was an error.
            viewModel.messagesState.value = Success(updatedList)
        }
    }
}
