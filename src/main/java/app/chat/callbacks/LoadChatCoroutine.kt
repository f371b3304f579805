/*
 * Loads a conversation into ChatDialogViewModel: it sets up preferences and tracing, fetches
 * reservations and listings, starts message loading and a background refresh, then derives the
 * header state from the reservations. It then loads the listing and the messages and publishes
 * either the mapped messages or an error to messagesState. On the first successful load of a
 * conversation that is neither archived nor blocked, it decides which recipient notice to show.
 * Every branch ends the load trace; only the fully successful branch also calls finishLoading and
 * clears isFirstLoad.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.ContentScanner
import com.gardarel.chat.dialog.ListingsState
import com.gardarel.chat.dialog.RecipientNoticeState
import com.gardarel.chat.dialog.ReservationDetail
import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.reservation.ReservationWithListing
import common.DateParser
import kotlinx.coroutines.launch
import preferences.UserPreferencesHolder
import app.review.ErrorResource
import app.review.Success

class LoadChatCoroutine(
    private val viewModel: ChatDialogViewModel
) {

    suspend fun run() {
        UserPreferencesHolder.setup(viewModel.messagesState)
        viewModel.loadTrace.value.track(null)
        // The reservation branches below read viewModel.reservations, so this assignment has to
        // happen first.
        viewModel.reservations = viewModel.fetchReservations()
        viewModel.listingMap = viewModel.fetchListingMap()
        viewModel.startLoading()

        // Load messages
        viewModel.loadMessages()

        // The refresh runs in its own coroutine on viewModelScope, so this method continues
        // without waiting for it.
        viewModel.viewModelScope.launch { ChatRefreshCoroutine(viewModel).run() }

        // Load reservations
        val reservations = viewModel.reservations
        // Example: for [Pending A, Active B] the title is B's listing title, and both pairs are
        // still passed in their original order.
        val listingsState: ListingsState = if (reservations.size > 1) {
            // Title comes from the first active reservation, then the first pending one, then the first of all
            val activeListing = reservations.firstOrNull {
                it.reservation.bookingStatus is BookingStatus.Active
            }?.listing
            val title = if (activeListing != null) {
                activeListing.title
            } else {
                val pendingListing = reservations.firstOrNull {
                    it.reservation.bookingStatus is BookingStatus.Pending
                }?.listing
                if (pendingListing != null) {
                    pendingListing.title
                } else {
                    reservations[0].listing.title
                }
            }
            ListingsState.Multiple(title, reservations.map { Pair(it.reservation, it.listing) })
        } else if (reservations.size == 1) {
            val reservation = reservations[0].reservation
            val status = reservation.bookingStatus
            val session = viewModel.session
            val reservationId = reservation.id
            // A single reservation yields a Single state only when Pending or Active; any other
            // status gives Empty. With the session feature enabled the detail holds just the
            // reservation id, otherwise the full reservation.
            if (status is BookingStatus.Pending) {
                ListingsState.Single.Pending(
                    reservations[0].listing.title,
                    reservations[0].reservation,
                    if (session.features().isEnabled()) ReservationDetail.Reference(reservationId)
                    else ReservationDetail.Full(reservation)
                )
            } else if (status is BookingStatus.Active) {
                ListingsState.Single.Active(
                    reservations[0].listing.title,
                    reservations[0].reservation,
                    if (session.features().isEnabled()) ReservationDetail.Reference(reservationId)
                    else ReservationDetail.Full(reservation)
                )
            } else {
                ListingsState.Empty
            }
        } else {
            ListingsState.Empty
        }
        viewModel.reservationsState.value = listingsState
        // This is true when any reservation, single or multiple, is Pending; with no reservations
        // it is false.
        viewModel.hasPendingState.value = reservations.any<ReservationWithListing> {
            it.reservation.bookingStatus is BookingStatus.Pending
        }

        // Load listing
        val listingResult = viewModel.loadListing()

        // Load chat messages
        val messagesResult = viewModel.chatRepository.getMessages(viewModel.conversationId)

        // Message errors take priority: they are reported even if the listing also failed. When
        // messages succeeded but the listing is neither Success nor ErrorResource, messagesState
        // is left unchanged.
        when {
            messagesResult is Success<*> && listingResult is Success<*> -> {
                viewModel.applyReservations(listingResult.data as List<ReservationWithListing>)
                val messages = viewModel.mapMessages(l60.p_2.f0(messagesResult.data as Iterable<*>))
                viewModel.messagesState.value = Success(messages)
                if (viewModel.isFirstLoad) {
                    val conversation = viewModel.conversationState.value
                    // The notice check is skipped for archived or blocked conversations; a null
                    // conversationState counts as neither, so the check still runs.
                    if (!(conversation != null && (conversation.archivedAt != null || conversation.blockedAt != null))) {
                        val messageList = messagesResult.data as List<NetworkMessage>
                        val lastReadAt = viewModel.lastReadAt
                        // Flagged content in messages from others since the last read shows the notice
                        val hasFlaggedMessage = lastReadAt != null && messageList
                            .filter { it.userId != viewModel.session.currentUserId() }
                            .filter { DateParser.parse(it.createdAt) > lastReadAt }
                            .any { ContentScanner.isFlagged(it.content) }
                        // Example: with lastReadAt null nothing counts and the default notice is
                        // shown; one flagged message from another user created after lastReadAt
                        // shows the controller notice instead. The current user's own messages
                        // never count.
                        if (hasFlaggedMessage) {
                            viewModel.noticeEvent.value = false
                            viewModel.defaultNoticeVisible.value = false
                            // The default notice is hidden here and the Shown state carries a
                            // NoticeActionLambda bound to this view model.
                            viewModel.controllerState.value = RecipientNoticeState.Shown(NoticeActionLambda(viewModel))
                        } else {
                            viewModel.defaultNoticeVisible.value = true
                            viewModel.noticeEvent.value = false
                        }
                        viewModel.noticeChecked.value = true
                    }
                }
                // Later successful reloads, such as the one SendMessageCoroutine launches, skip
                // the notice check; failed loads leave the flag set, so the check runs on the next
                // success.
                viewModel.isFirstLoad = false
                viewModel.finishLoading()
                viewModel.loadTrace.value.finish()
            }

            messagesResult is ErrorResource<*> -> {
                viewModel.messagesState.value = ErrorResource(messagesResult.message)
                viewModel.loadTrace.value.finish()
            }

            else -> {
                // A listing error is reported only when messages neither failed nor succeeded
                // together with the listing.
                if (listingResult is ErrorResource<*>) {
                    viewModel.messagesState.value = ErrorResource(listingResult.message)
                }
                viewModel.loadTrace.value.finish()
            }
        }
    }
}
