/*
 * Builds the UI state for a reservation info screen and turns its button presses into one-off
 * events. On construction it posts Loading, then, in viewModelScope, resolves the host user,
 * parses the reservation start date and replaces the state with either a Success wrapping State or
 * an ErrorResource. State carries the click handlers as bound function references, so the view
 * calls back into this view model through the state. Each handler writes to events, a
 * SingleLiveEvent; only the message-host handler does asynchronous work.
 */
package app.format

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.UrlBuilder
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.User
import dates.DateFormatter
import livedata.SingleLiveEvent
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.user.UserRepository
import app.di.chatviewmodel.StartConversationDependencies
import app.di.chatviewmodel.StartConversationUseCase
import kotlinx.coroutines.launch

class ReservationInfoViewModel(
    private val resources: Resources,
    private val reservation: ReservationWithListing,
    private val isQMI: Boolean,
    private val hasProtectionPlan: Boolean,
    user: User?,
    userPreferences: UserPreferences,
    private val userRepository: UserRepository,
    private val startConversationUseCase: StartConversationUseCase,
    private val helpParams: UrlBuilder,
) : ViewModel() {

    /**
     * One-shot actions for the view; OpenWebPage carries a complete URL, query string included.
     */
    sealed class Event {
        data class ErrorMessagePrompt(val message: String) : Event()
        data class LaunchChatScreen(val conversationDependencies: StartConversationDependencies) : Event()
        object ShowProtectionEmail : Event()
        object OpenManageReservation: Event()
        data class OpenWebPage(val url: String) : Event()
        object Ignore : Event()
    }

    /**
     * Pairs display values with click handlers; the handlers are references to this instance's
     * methods.
     */
    data class State(
        val hostFirstName: String,
        val isQMI: Boolean,
        val isAlreadyApproved: Boolean,
        val readableReservationStartDate: String,
        val showViewMoveInInstructionButton: Boolean,
        val hasProtectionPlan: Boolean,
        val messageHostClickAction: () -> Unit,
        val manageReservationClickAction: () -> Unit,
        val refundPolicyClickAction: () -> Unit,
        val cancellationPolicyClickAction: () -> Unit,
        val protectionEmailClickAction: () -> Unit,
    )

    val dependencies = MutableLiveData<Resource<StartConversationDependencies>>()
    val state = MutableLiveData<Resource<State>>()
    val events = SingleLiveEvent<Event>()

    init {
        /**
         * Set synchronously, before the coroutine starts, so observers see Loading before any
         * result.
         */
        state.value = Loading()

        viewModelScope.launch {
            // A user passed in skips the repository call; otherwise the host is fetched by the
            // listing's owner id.
            val res = when {
                user != null -> Success(user)
                else -> userRepository.getUser(reservation.listing.userId, false)
            }
            // A null result here sends the state to the error branch even when the user loaded.
            val startDate = reservation.reservation.parseStartDate()
            val isAlreadyApproved = reservation.reservation.getState() == BookingStatus.Approved

            state.value = when {
                // Both checks must pass; a failed user fetch and an unparsed date end in the same
                // generic message.
                res is Success && startDate != null -> {
                    // With standard pattern letters this yields the full month name and the day
                    // without padding, so a start on March 5 reads "March 5".
                    val readableStartDate = DateFormatter.format("MMMM d", startDate)

                    Success(
                        State(
                            hostFirstName = res.data.firstName,
                            isQMI = isQMI,
                            isAlreadyApproved = isAlreadyApproved,
                            readableReservationStartDate = readableStartDate,
                            showViewMoveInInstructionButton = (reservation.listing.advancedListingConfig?.showViewMoveInInstructions == true),
                            hasProtectionPlan = hasProtectionPlan,
                            messageHostClickAction = ::onMessageHostClicked,
                            manageReservationClickAction = ::onManageReservationClicked,
                            refundPolicyClickAction = ::onRefundPolicyClicked,
                            cancellationPolicyClickAction = ::onCancellationPolicyClicked,
                            protectionEmailClickAction = ::onProtectionEmailClicked
                        )
                    )
                }
                else -> {
                    ErrorResource(message = resources.getString(R.string.something_went_wrong_try_again))
                }
            }
        }
    }

    fun onMessageHostClicked() {
        viewModelScope.launch {
            // Uses the listing owner's id, the same id used for the host lookup; a Success opens
            // chat with the returned dependencies, and any other result shows its message.
            events.value = when (val result = startConversationUseCase.startConversationById(reservation.listing.userId)) {
                is Success -> {
                    Event.LaunchChatScreen(result.data)
                }
                else -> {
                    Event.ErrorMessagePrompt((result as ErrorResource).message)
                }
            }
        }
    }

    fun onManageReservationClicked() {
        // Carries no payload; the view decides how to open reservation management.
        events.value = Event.OpenManageReservation
    }

    fun onRefundPolicyClicked() {
        // The help parameters are encoded and appended directly after the page path.
        events.value = Event.OpenWebPage("https://help.rentals.example/cancellation-and-refund-policy-SkR8D08Ad${UrlBuilder.QueryEncoder.toQueryString(helpParams.defaultParams)}")
    }

    fun onCancellationPolicyClicked() {
        // Built the same way as the refund policy link, with the same default parameters.
        events.value = Event.OpenWebPage("https://help.rentals.example/en_us/how-to-cancel-a-reservation-as-a-renter-rkbPvRUA_${UrlBuilder.QueryEncoder.toQueryString(helpParams.defaultParams)}")
    }

    fun onProtectionEmailClicked() {
        // Carries no payload; the view decides how to show the protection email.
        events.value = Event.ShowProtectionEmail
    }
}
