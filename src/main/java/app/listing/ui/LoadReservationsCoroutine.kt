/*
 * Shows one reservation as in progress while a conversation with the given user is started. When
 * the call returns, the in-progress list is cleared.
 */
package app.listing.ui

import app.messaging.Conversation
import app.review.Success
import com.gardarel.models.User

internal suspend fun loadReservations(viewModel: ReservationsTabViewModel, id: Int, user: User) {
    viewModel.inProgressReservationIds.value = listOf(id)
    val result = viewModel.getOrCreateConversationUseCase.startConversationById(user.id)
    // Any non-Success result sends no event. The cast expects a Success from this use case to hold
    // a Conversation.
    if (result is Success<*>) {
        viewModel.events.value = ReservationAction.OpenChat(result.value as Conversation)
    }
    viewModel.inProgressReservationIds.value = emptyList()
}
