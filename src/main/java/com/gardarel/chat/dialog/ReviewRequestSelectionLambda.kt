/*
 * Forwards a star rating tap to the card's onStarClicked, together with its reservationId.
 */
package com.gardarel.chat.dialog

class ReviewRequestSelectionLambda(
    private val model: ChatListItem.MessageItem.ReviewRequestCardItem
) : (Int) -> Unit
{
    override fun invoke(rating: Int) {
        model.onStarClicked(rating, model.reservationId)
    }
}
