/*
 * A ViewModel that drives the host's screen for cancelling a reservation. It keeps the chosen
 * reason and the typed custom text in LiveData, and any change to either rebuilds a full
 * ScreenState through a MediatorLiveData. Each state holds the options, whether the button is
 * enabled, and callbacks that route view actions back into the presenter. Pressing the button
 * shows loading, then calls the repository in viewModelScope. Success emits a one-shot close
 * event; failure clears loading and attaches an error dialog.
 */
package com.gardarel.listings.reservation.cancel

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

class HostCancelReservationPresenter(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val reservation: Reservation,
    private val renter: User
) : ViewModel() {

    /**
     * The order of this list is the order in which the options are built and shown.
     */
    private val allAvailableReasons = listOf(
        HostCancellationReason.DidntMeetNeeds,
        HostCancellationReason.StorageNotNeeded,
        HostCancellationReason.FoundStorageElseWhere,
        HostCancellationReason.RenterWantsToLive,
        HostCancellationReason.RenterWantsToWork,
        HostCancellationReason.Other
    )

    private val selectedReason = MutableLiveData<HostCancellationReason>()
    private val enteredCustomText = MutableLiveData<String>()

    val event = LiveEvent<Event>()
    /**
     * Every emission comes from refreshScreenState, which runs whenever either source changes and
     * once from init.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        addSource(selectedReason) { refreshScreenState() }
        addSource(enteredCustomText) { refreshScreenState() }
    }

    /**
     * Sets a first state right away, so the network and dismiss handlers, which only copy an
     * existing state, have one to work on.
     */
    init {
        refreshScreenState()
    }

    private fun refreshScreenState() {
        val options = makeSelectionOptions()
        val reason = selectedReason.value
        val ctaAction = { onCancelReservationClicked() }
        // Loading is carried over from the last state, because this method never changes it; only
        // the network handlers do.
        val showLoading = screenState.value?.showLoading ?: false
        val customText = enteredCustomText.value
        // For example, with Other selected, text "  " leaves the button disabled and "late"
        // enables it; with no reason selected it is always disabled.
        val buttonEnabled = when {
            reason == null -> false
            // Keeps the button disabled when a refresh runs during a request.
            showLoading -> false
            reason.requireCustomReason -> !customText.isNullOrBlank()

            else -> true
        }

        val showCustomTextField = reason?.requireCustomReason ?: false

        // errorDialog is reset to null on every rebuild, so selecting a reason or typing also
        // clears a shown error.
        screenState.value = ScreenState(
            showLoading = showLoading,
            selectionOptions = options,
            ctaButtonEnabled = buttonEnabled,
            ctaButtonAction = ctaAction,
            errorDialog = null,
            errorDialogDismiss = { onErrorDialogDismissed() },
            showCustomReasonText = showCustomTextField,
            enteredCustomReason = customText,
            enteredCustomReasonUpdated = { onCustomReasonUpdated(it) }
        )
    }

    private fun onCustomReasonUpdated(updatedReason: String) {
        enteredCustomText.value = updatedReason
    }

    private fun onErrorDialogDismissed() {
        screenState.value?.copy(errorDialog = null)?.let { screenState.value = it }
    }

    private fun makeSelectionOptions(): List<SelectionOption> {
        val currentSelectedOption = selectedReason.value
        return allAvailableReasons.map { reason ->
            SelectionOption(
                title = resources.getString(reason.readableStringRes),
                reason = reason,
                isSelected = currentSelectedOption == reason,
                clickAction = { onReasonSelected(reason) })
        }
    }

    private fun onReasonSelected(reason: HostCancellationReason) {
        selectedReason.value = reason
    }

    private fun onCancelReservationClicked() {
        // Loading is set before the coroutine starts, and while it lasts a rebuild keeps the
        // button disabled, which blocks repeated taps.
        onNetworkCallStarted()
        // Custom text is sent with any reason if some was typed earlier, since switching reasons
        // does not clear it.
        viewModelScope.launch {
            // Arguments: reservation id, reason server value, custom reason text
            val networkCallResult = reservationRepository.hostEndReservation(
                reservation.id,
                selectedReason.value?.serverValue ?: "",
                enteredCustomText.value ?: ""
            )
            when (networkCallResult) {
                is Success -> onNetworkCallSuccess(networkCallResult)
                is NetworkError -> onNetworkCallFailed(networkCallResult)
            }
        }

    }

    private fun onNetworkCallFailed(networkError: NetworkError<Reservation>) {
        // If no state exists, nothing is updated.
        screenState.value?.let {
            screenState.value = it.copy(showLoading = false)
            // Loading is cleared first so the rebuild re-enables the button, and the dialog is
            // added afterwards because the rebuild resets errorDialog to null.
            refreshScreenState()
            screenState.value = screenState.value?.copy(errorDialog = ErrorDialog(networkError.message))
        }
    }

    private fun onNetworkCallSuccess(success: Success<Reservation>) {
        // The button stays disabled because the state is copied, not rebuilt, before the close
        // event is sent.
        screenState.value?.copy(showLoading = false)?.let { screenState.value = it }
        event.value = Event.NotifyParentAndClose(success.data)
    }

    private fun onNetworkCallStarted() {
        screenState.value?.copy(showLoading = true, ctaButtonEnabled = false)?.let { screenState.value = it }
    }

    /**
     * serverValue is what the repository receives; among the listed reasons, only Other sets
     * requireCustomReason, which shows the text field and requires non-blank text.
     */
    sealed class HostCancellationReason(
        val serverValue: String,
        val readableStringRes: Int,
        val requireCustomReason: Boolean = false
    ) {
        object DidntMeetNeeds : HostCancellationReason(
            serverValue = "didnt_meet_needs",
            readableStringRes = R.string.didnt_meet_renters_needs
        )

        object StorageNotNeeded : HostCancellationReason(
            serverValue = "storage_not_needed",
            readableStringRes = R.string.renter_does_not_need_storage_anymore

        )

        object FoundStorageElseWhere : HostCancellationReason(
            serverValue = "found_storage_elsewhere",
            readableStringRes = R.string.found_storage_elsewhere
        )

        object RenterWantsToLive : HostCancellationReason(
            serverValue = "renter_wants_to_live",
            readableStringRes = R.string.renter_wants_to_live_in_my_space
        )

        object RenterWantsToWork : HostCancellationReason(
            serverValue = "renter_wants_to_work",
            readableStringRes = R.string.renter_wants_to_user_my_space_as_a_workspace

        )

        object Other : HostCancellationReason(
            serverValue = "other",
            readableStringRes = R.string.text_other,
            requireCustomReason = true
        )
    }


    /**
     * An immutable snapshot for the view; the lambdas call back into the presenter, which then
     * publishes a new snapshot.
     */
    data class ScreenState(
        val showLoading: Boolean,
        val selectionOptions: List<SelectionOption>,
        val ctaButtonEnabled: Boolean,
        val ctaButtonAction: () -> Unit,
        val errorDialog: ErrorDialog?,
        val errorDialogDismiss: () -> Unit,
        val showCustomReasonText: Boolean,
        val enteredCustomReason: String?,
        val enteredCustomReasonUpdated: (String) -> Unit
    )

    data class SelectionOption(
        val title: String,
        val reason: HostCancellationReason,
        val isSelected: Boolean,
        val clickAction: () -> Unit
    )

    data class ErrorDialog(val message: String)

    /**
     * Sent through LiveEvent so that each event is delivered once and is not replayed to a new
     * observer.
     */
    sealed class Event {
        data class NotifyParentAndClose(val reservation: Reservation) : Event()
    }
}
