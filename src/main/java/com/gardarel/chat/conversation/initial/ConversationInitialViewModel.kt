/*
 * Turns a lending action into a conversation id and tells the screen to open that conversation.
 * The id comes from the action itself, from a fetched reservation, or from getting or creating a
 * conversation with a correspondent. The result lands in one state flow holding a Resource, and
 * that flow drives two things: the exposed view state, and a navigation event on Success.
 * Navigation is emitted only while something collects actions, and it is tried again when a
 * collector subscribes, so an id resolved before the screen listens still leads to navigation.
 */
package com.gardarel.chat.conversation.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.conversation.MgmtLendingAction
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import session.SessionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationInitialViewModel(
    val lendingAction: MgmtLendingAction,
    private val sessionManager: SessionManager,
    private val chatRepository: ChatRepository,
    private val reservationRepository: ReservationRepository
) : ViewModel() {
    /**
     * Stays null until resolution finishes, then holds either the conversation id or the failure.
     */
    private val state = MutableStateFlow<Resource<Int>?>(null)

    sealed class ViewState {
        data class Error(
            val message: String,
            val retryClickAction: () -> Unit
        ) : ViewState()
        data object Loading : ViewState()
        data object Uninitialized : ViewState()
    }

    sealed class NavigationEvent {
        data class GoToConversationHome(val conversationId: Int) : NavigationEvent()
        data class GoToReservationPhotos(val reservationId: Int) : NavigationEvent()
    }

    val actions = MutableSharedFlow<NavigationEvent>()

    /**
     * Combine over a single flow hands the transform an array, so the destructuring takes its only
     * element.
     */
    val uiState = combine(state) { s ->
        val (result) = s
        // Null and Success both map to Loading, so the screen shows loading while the navigation
        // event is handled.
        when (result) {
            is Failure -> ViewState.Error(
                message = result.message,
                retryClickAction = RetryClickAction(this)
            )

            else -> ViewState.Loading
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ViewState.Uninitialized
    )

    init {
        // Navigate to the conversation once its id is known and someone is collecting the actions.
        state.onEach {
            // Reads state.value, so the emitted item itself is not used.
            viewModelScope.launch {
                val r = state.value
                if (actions.subscriptionCount.value > 0)
                    if (r is Success) actions.emit(NavigationEvent.GoToConversationHome(r.data))
            }
        }.launchIn(viewModelScope)

        // Covers the opposite order from the block above: the id resolved first and a collector
        // appeared later.
        actions.subscriptionCount.onEach {
            if (it > 0)
                viewModelScope.launch {
                    val r = state.value
                    if (actions.subscriptionCount.value > 0)
                        if (r is Success) actions.emit(NavigationEvent.GoToConversationHome(r.data))
                }
        }.launchIn(viewModelScope)

        handleLendingAction()
    }

    private fun handleLendingAction() {
        when (lendingAction) {
            is MgmtLendingAction.LoadConversation -> {
                // Destructures by the component order of LoadConversation, so the names follow
                // position, not the property names.
                val (conversationId, reservationId, correspondentUserId, relatedListingId) = lendingAction
                // Runs from init, so when all three ids are null the constructor itself throws
                // IllegalArgumentException.
                require(conversationId != null || correspondentUserId != null || reservationId != null) {
                    "No conversation id, correspondent user id or reservation id provided"
                }
                viewModelScope.launch {
                    // A direct conversation id wins; otherwise the reservation is tried before the
                    // correspondent, for example when both a reservationId and a
                    // correspondentUserId are given, only the reservation is fetched.
                    val result: Resource<Int> = if (conversationId != null) {
                        Success(conversationId, Resource.DataSource.Idle)
                    } else {
                        when {
                            reservationId != null -> {
                                val reservationResult = reservationRepository.getReservation(reservationId)
                                when (reservationResult) {
                                    is Success -> {
                                        val id = reservationResult.data.conversationId
                                        if (id != null) {
                                            Success(id, Resource.DataSource.Idle)
                                        } else {
                                            Failure("No associated conversation found for this reservation #$reservationId")
                                        }
                                    }

                                    else -> reservationResult.mapData { 0 }
                                }
                            }

                            // The conversation is requested between the signed-in user and the
                            // correspondent, and only its id is kept.
                            correspondentUserId != null -> {
                                chatRepository.getOrCreateConversation(
                                    sessionManager.getUserId(),
                                    correspondentUserId,
                                    relatedListingId
                                ).mapData { it.id }
                            }

                            else -> {
                                Failure("Failed to obtain conversation with user #$correspondentUserId")
                            }
                        }
                    }

                    // One write drives both the view state and the navigation collector.
                    state.value = result
                }
            }

            else -> state.update { Failure("Unable to handle lending action") }
        }
    }

    /**
     * Retry reruns the whole resolution without resetting state, so the Error view stays until the
     * new result replaces it.
     */
    class RetryClickAction(private val viewModel: ConversationInitialViewModel): () -> Unit {
        override fun invoke() {
            viewModel.handleLendingAction()
        }

    }

    /**
     * Callers supply only the lending action; the other constructor dependencies are left to the
     * implementation.
     */
    interface Factory {
        fun create(
            lendingAction: MgmtLendingAction
        ): ConversationInitialViewModel
    }
}
