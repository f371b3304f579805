/*
 * Drives a host's screen for ending a reservation: the host picks one of three renter situations,
 * and the call-to-action either ends the reservation through the repository or sends a one-shot
 * event to open the eviction page. The chosen reason lives in a private LiveData that the public
 * MediatorLiveData watches, so each selection rebuilds the whole ScreenState from resources and
 * the renter's first name. Network progress and failure change that state only by copying it, so
 * the rebuilt title, options and labels stay as they were. Results the view should act on once,
 * such as closing or navigating, go through the LiveEvent rather than the state.
 */
package com.gardarel.listings.reservation.end

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

class HostEndReservationPresenter(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val reservation: Reservation,
    private val renter: User,
) : ViewModel() {

    /**
     * Stays null until the host taps an option, and while null the call-to-action is disabled and
     * no payout info shows.
     */
    private val selectedReason = MutableLiveData<HostEndReason?>()

    val event = LiveEvent<Event>()
    /**
     * Each change to the selected reason triggers a full rebuild through refreshScreenState.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        addSource(selectedReason) { refreshScreenState() }
    }

    init {
        // Builds the first state before any selection, because the mediator's source has no value
        // yet and so does not call the rebuild on its own.
        refreshScreenState()
    }

    private fun refreshScreenState() {
        val questionTitle = resources.getString(
            R.string.are_x_s_items_still_stored_more,
            renter.firstName
        )
        val options = makeSelectionOptions()

        val ctaButtonText = if (selectedReason.value == HostEndReason.RenterStillInSpace) {
            resources.getString(R.string.continue_string)
        } else {
            resources.getString(R.string.end_reservation)
        }

        // For example, choosing RenterAlreadyMovedOut gives true, while RenterStillInSpace or no
        // choice gives false, since only the end-reservation paths lead to a final payout.
        val showFinalPayoutInfo = selectedReason.value != null &&
                selectedReason.value != HostEndReason.RenterStillInSpace

        // The loading flag is carried over from the previous state, but any error dialog is
        // cleared, so selecting a reason while a dialog is up also dismisses it.
        screenState.value = ScreenState(
            showLoading = screenState.value?.showLoading == true,
            questionTitle = questionTitle,
            selectionOptions = options,
            ctaButtonText = ctaButtonText,
            ctaButtonEnabled = selectedReason.value != null && !(screenState.value?.showLoading ?: false),
            showFinalPayoutInfo = showFinalPayoutInfo,
            ctaButtonAction = ::onCTAClicked,
            errorDialog = null,
            errorDialogDismiss = ::onErrorDialogDismissed
        )
    }

    private fun onErrorDialogDismissed() {
        screenState.value = screenState.value?.copy(
            errorDialog = null
        )
    }

    private fun onCTAClicked() {
        // A null reason matches else, so a click before any selection does nothing.
        when (selectedReason.value) {
            HostEndReason.RenterNeverMovedIn, HostEndReason.RenterAlreadyMovedOut -> {
                onEndReservationClicked()
            }
            HostEndReason.RenterStillInSpace -> {
                event.value = Event.GoToEvictionPage(reservation = reservation)
            }
            else -> Unit
        }
    }

    private fun makeSelectionOptions(): List<SelectionOption> {
        val options = mutableListOf<SelectionOption>()
        // This local copy hides the property, so the three isSelected checks below read one
        // snapshot.
        val selectedReason = selectedReason.value

        options += SelectionOption(
            title = resources.getString(R.string.no_x_never_moved_in, renter.firstName),
            reason = HostEndReason.RenterNeverMovedIn,
            isSelected = selectedReason == HostEndReason.RenterNeverMovedIn,
        ) { onReasonSelected(HostEndReason.RenterNeverMovedIn) }

        options += SelectionOption(
            title = resources.getString(R.string.no_x_already_moved_out, renter.firstName),
            reason = HostEndReason.RenterAlreadyMovedOut,
            isSelected = selectedReason == HostEndReason.RenterAlreadyMovedOut,
        ) { onReasonSelected(HostEndReason.RenterAlreadyMovedOut) }

        options += SelectionOption(
            title = resources.getString(R.string.yes_x_items_are_still_in, renter.firstName),
            reason = HostEndReason.RenterStillInSpace,
            isSelected = selectedReason == HostEndReason.RenterStillInSpace,
        ) { onReasonSelected(HostEndReason.RenterStillInSpace) }

        return options
    }

    /**
     * Setting the value here, rather than rebuilding directly, lets the mediator source drive the
     * refresh.
     */
    private fun onReasonSelected(reason: HostEndReason) {
        this.selectedReason.value = reason
    }





    private fun onEndReservationClicked() {
        // Stops a second request while one is in flight, on top of the button being disabled.
        if (screenState.value?.showLoading == true) return
        onNetworkCallStarted()

        viewModelScope.launch {
            // The reason is read when the coroutine runs, so it is the selection that was current
            // when the call started.
            val response = reservationRepository.hostEndReservation(
                reservationId = reservation.id,
                reason = selectedReason.value?.serverValue ?: ""
            )
            if (response is Success) {
                onNetworkCallSuccess(response)
            } else if (response is NetworkError) {
                onNetworkCallFailed(response)
            }
        }
    }

    data class ScreenState(
        val showLoading: Boolean,
        val questionTitle: String,
        val selectionOptions: List<SelectionOption>,
        val ctaButtonText: String,
        val ctaButtonEnabled: Boolean,
        val showFinalPayoutInfo: Boolean,
        val ctaButtonAction: () -> Unit,
        val errorDialog: ErrorDialog?,
        val errorDialogDismiss: () -> Unit
    )

    data class ErrorDialog(val message: String)

    sealed class Event {
        data class NotifyParentAndClose(val reservation: Reservation): Event()
        data class GoToEvictionPage(val reservation: Reservation): Event()
    }

    private fun onNetworkCallFailed(response: NetworkError<Reservation>) {
        // Re-enables the button only if a reason is still selected, so the host can retry after
        // dismissing the dialog.
        screenState.value = screenState.value?.copy(
            showLoading = false,
            ctaButtonEnabled = selectedReason.value != null,
            errorDialog = ErrorDialog(response.message),
        )
    }

    private fun onNetworkCallSuccess(response: Success<Reservation>) {
        screenState.value = screenState.value?.copy(
            showLoading = false,
        )

        // The state is updated before the event fires, so the view sees loading cleared before it
        // closes.
        event.value = Event.NotifyParentAndClose(response.data)
    }

    private fun onNetworkCallStarted() {
        screenState.value = screenState.value?.copy(
            showLoading = true,
            ctaButtonEnabled = false,
        )
    }

    /**
     * Each object's serverValue is the string the repository sends as the end reason.
     */
    sealed class HostEndReason(val serverValue: String) {
        object RenterNeverMovedIn : HostEndReason("never_moved_in")
        object RenterAlreadyMovedOut : HostEndReason("already_moved_out")
        object RenterStillInSpace : HostEndReason("renter_still_in_space")
    }

    data class SelectionOption(
        val title: String,
        val reason: HostEndReason,
        val isSelected: Boolean,
        val clickAction: () -> Unit,
    )
}
