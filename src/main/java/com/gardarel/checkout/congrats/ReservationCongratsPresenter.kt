/*
 * Prepares a post-booking congratulations screen. On creation it resolves the host's first name
 * and formats the reservation start date into a single observable state, and it can reload after
 * an error. User actions such as messaging the host or managing the reservation are turned into
 * one-shot events that the view carries out, so the view never calls repositories itself.
 */
package com.gardarel.checkout.congrats

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.checkout.R
import com.gardarel.models.User
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.usecases.GetOrCreateConversationUseCase
import com.gardarel.usecases.StartConversationDependencies
import com.gardarel.utils.format
import kotlinx.coroutines.launch

class ReservationCongratsPresenter(
    val resources: Resources,
    private val reservationWithListing: ReservationWithListing,
    private val isQuickMoveIn: Boolean,
    val host: User?,
    val store: Store,
    val userRepository: UserRepository,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val urlHelper: NeighborURLHelper
) : ViewModel() {

    val conversationsButton = MutableLiveData<Resource<StartConversationDependencies>>()
    /**
     * Each load sets this to Loading. It then becomes either Success with the display data or a
     * NetworkError carrying the generic try-again message.
     */
    val state = MutableLiveData<Resource<State>>()
    /**
     * A LiveEvent delivers each value once, so a navigation or prompt is not replayed when an
     * observer re-attaches.
     */
    val event = LiveEvent<Event>()
    val showAppReviewPrompt = MutableLiveData<Boolean>(false)

    init {
        // Loading starts during construction, so the first observer already sees Loading or a
        // finished result.
        loadData()
    }

    private fun loadData() {
        // This is set before the coroutine starts so that a retry replaces the old error with
        // Loading at once.
        state.value = Loading()
        viewModelScope.launch {
            // Use the host passed in when available, otherwise fetch the listing's owner
            val user = host?.let { Success(it) }
                ?: userRepository.getUser(reservationWithListing.listing.userId)
            val startDate = reservationWithListing.reservation.startDate
            // Both a successful user lookup and a non-null start date are needed. A missing date
            // produces the same generic error as a failed fetch.
            state.value = if (user is Success && startDate != null) {
                Success(
                    State(
                        hostFirstName = user.data.firstName,
                        isQMI = isQuickMoveIn,
                        readableReservationStartDate = startDate.format("MMMM d")
                    )
                )
            } else {
                NetworkError(resources.getString(R.string.something_went_wrong_try_again))
            }
        }
    }

    fun retry() {
        loadData()
    }

    fun onMessageHostClicked() {
        viewModelScope.launch {
            val resource =
                getOrCreateConversationUseCase.messageUser(reservationWithListing.listing.userId)
            // Any result that is not Success is treated as a NetworkError, and its message goes
            // straight into the error prompt.
            event.value = if (resource is Success) {
                Event.LaunchChatScreen(resource.data)
            } else {
                Event.ErrorMessagePrompt(
                    (resource as NetworkError).message
                )
            }
        }
    }

    fun onManageReservationClicked() {
        // No data is needed for this, so the event is emitted synchronously on the calling thread.
        event.value = Event.OpenReservationDetailPage
    }

    fun getRefundHelpPageUrl(): String? {
        return urlHelper.cancellationRefundPolicyArticleUrl
    }

    fun getHowToCancelHelpArticleUrl(): String? {
        return urlHelper.howToCancelReservationHelpPageUrl
    }

    fun onViewReady() {
        // Every call emits a new event, so the view decides whether the review prompt should
        // actually appear.
        event.value = Event.ShowAppReviewPrompt
    }

    /**
     * The display data for the loaded screen. isQMI carries the constructor's isQuickMoveIn flag
     * unchanged.
     */
    data class State(
        val hostFirstName: String,
        val isQMI: Boolean,
        val readableReservationStartDate: String
    )

    /**
     * These are the actions the view performs in response to presenter decisions, and each is
     * delivered through the one-shot event stream.
     */
    sealed class Event {
        object ShowAppReviewPrompt : Event()
        object OpenReservationDetailPage: Event()
        data class OpenWebPage(val url: String) : Event()
        data class LaunchChatScreen(val conversationDependencies: StartConversationDependencies) : Event()
        data class ErrorMessagePrompt(val message: String) : Event()
    }
}
