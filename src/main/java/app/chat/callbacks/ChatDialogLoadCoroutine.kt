/*
 * Runs the chat dialog's load sequence as a suspend lambda. It approves the reservation, refreshes
 * the reservation and listing pairs, and may start a user-reservation fetch. It then publishes
 * either the built chat items or the first error to chatItemsState.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import app.factory.setupViewModel
import app.review.ErrorResource
import app.review.Success
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.models.BookingStatus
import com.gardarel.models.Reservation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Updates the reservation, then loads chat details and messages and publishes the result to the chat items state.
 */
class ChatDialogLoadCoroutine(
	private val viewModel: ChatDialogViewModel,
	private val reservationId: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		// The approval runs first because its result decides the background fetch and is one of
		// the three results the publishing step below checks.
		val inquiryApproveUpdate = viewModel.reservationRepository.updateStatus(reservationId, BookingStatus.Approved)
		setupViewModel(viewModel.chatItemsState)
		// The list is refreshed before the lookup below, so the match uses current pairs.
		viewModel.reservationsWithListings = viewModel.loadReservationsWithListings()
		if (inquiryApproveUpdate is Success) {
			val inquiry = inquiryApproveUpdate.data as Reservation
			val listing = viewModel.reservationsWithListings.find { it.reservation.reservationId == inquiry.reservationId }?.listing
			val ownerId = viewModel.conversationUser?.id
			if (listing != null && ownerId != null) {
				// This is launched in viewModelScope, not awaited, so loading continues while the
				// fetch runs. It is skipped when no listing matches the reservation id or there is
				// no conversation user.
				viewModel.viewModelScope.launch { viewModel.fetchUserReservation(ownerId, inquiry, listing) }
			}
		}

		val chatDetails = viewModel.loadChatDetails()
		val messages = viewModel.chatRepository.getMessages(viewModel.chatId)
		// Errors are checked in the order messages, chat details, approval, so the first failure
		// wins. For example, if both messages and chat details fail, the messages error is shown.
		// If no branch matches, chatItemsState keeps its previous value.
		when {
			(chatDetails == null || chatDetails is Success) && inquiryApproveUpdate is Success && messages is Success -> {
				// Null chat details count as success but skip updateMessages; non-null details
				// must carry data, or the !! throws.
				chatDetails?.let { viewModel.updateMessages(it.data!!) }
				viewModel.chatItemsState.value = Success(viewModel.buildChatItems(l60.p_2.f0(messages.data!!)))
			}
			messages is ErrorResource -> {
				viewModel.chatItemsState.value = ErrorResource(messages.flawError)
			}
			chatDetails is ErrorResource -> {
				viewModel.chatItemsState.value = ErrorResource(chatDetails.flawError)
			}
			inquiryApproveUpdate is ErrorResource -> {
				viewModel.chatItemsState.value = ErrorResource(inquiryApproveUpdate.flawError)
			}
		}
	}
}
