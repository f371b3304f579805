/*
 * Drives a host's reservation-cancel screen: the host picks one of a fixed list of reasons, types
 * free text when the reason needs it, then submits through ReservationRepository.endHosting. Each
 * change to selectedReason or enteredCustomReason reruns updateScreenState, which builds a fresh
 * ScreenState whose lambdas the view calls to write those inputs back, closing the loop.
 * Submitting marks the state as loading and launches a coroutine. Success hands the returned
 * Reservation to events as NotifyParentAndClose; an error clears loading and sets an ErrorDialog.
 */
package com.gardarel.listings.reservation.cancel

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import com.gardarel.neighborutils.HostCancelReason
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.js.R
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

class CancelReservationViewModel(
    val resources: Resources,
    val repository: ReservationRepository,
    val reservation: Reservation,
) : ViewModel() {

    /**
     * List order sets the on-screen option order, which differs from the order the CancelReason
     * objects are declared in.
     */
    val reasons = listOf(
        CancelReason.DidntMeetNeeds,
        CancelReason.StorageNotNeeded,
        CancelReason.FoundStorageElsewhere,
        CancelReason.RenterWantsToLive,
        CancelReason.RenterWantsToWork,
        CancelReason.Other,
    )
    val selectedReason = MutableLiveData<CancelReason>()
    val enteredCustomReason = MutableLiveData<String>()
    val events = SingleLiveEvent<ViewEvent>()
    /**
     * Rebuilt from the two inputs above; the loading flag and error dialog are instead set by
     * copying the current value.
     */
    val screenState = MediatorLiveData<ScreenState>()

    init {
        // MediatorLiveData runs these callbacks only while screenState has an active observer.
        screenState.addSource(selectedReason) { updateScreenState() }
        screenState.addSource(enteredCustomReason) { updateScreenState() }
        // Seeds a state before any observer attaches; with nothing selected the button starts
        // disabled.
        updateScreenState()
    }

    fun updateScreenState() {
        val selected = selectedReason.value

        val selectionOptions = reasons.map {
            SelectionOption(
                reason = it,
                title = resources.getString(it.reasonTextId),
                isSelected = it == selected,
                clickAction = {
                    selectedReason.value = it
                },
            )
        }

        // Loading is carried over from the previous state, so input changed during a request
        // cannot re-enable the button.
        val showLoading = screenState.value?.showLoading ?: false
        val customReason = enteredCustomReason.value
        // Example: Other selected with text "  " gives false because blank text does not count;
        // DidntMeetNeeds with null text gives true.
        val ctaButtonEnabled = isReasonComplete(selected, customReason) && !showLoading

        // Every rebuild sets errorDialog to null, so any input change closes an open dialog; the
        // submit lambda first copies the state to loading with the button off, before the request
        // starts.
        screenState.value = ScreenState(
            showLoading = showLoading,
            selectionOptions = selectionOptions,
            ctaButtonEnabled = ctaButtonEnabled,
            ctaButtonAction = {
                screenState.value?.let { screenState.value = it.copy(showLoading = true, ctaButtonEnabled = false) }

                viewModelScope.launch {
                    // The current values are read at click time rather than captured, and a null
                    // reason or text is sent as an empty string.
                    when (
                        val result = repository.endHosting(
                            reason = selectedReason.value?.reason?.serverValue ?: "",
                            reservationId = reservation.id,
                            details = enteredCustomReason.value ?: "",
                        )
                    ) {
                        is Success -> {
                            // The button is left disabled on success, so the same cancel cannot be
                            // sent twice while the parent closes.
                            screenState.value?.let { screenState.value = it.copy(showLoading = false) }
                            events.value = ViewEvent.NotifyParentAndClose(result.data)
                        }
                        is Loading -> Unit
                        is ErrorResource -> {
                            // The button is re-enabled only if the inputs are still complete,
                            // allowing a retry after the dialog.
                            screenState.value?.let {
                                screenState.value = it.copy(
                                    showLoading = false,
                                    ctaButtonEnabled =
                                        isReasonComplete(selectedReason.value, enteredCustomReason.value),
                                    errorDialog = ErrorDialog(result.message),
                                )
                            }
                        }
                    }
                }
            },
            errorDialog = null,
            errorDialogDismiss = {
                screenState.value?.let { screenState.value = it.copy(errorDialog = null) }
            },
            showCustomReasonText = selected?.requiresCustomText ?: false,
            enteredCustomReason = customReason,
            enteredCustomReasonUpdated = {
                enteredCustomReason.value = it
            },
        )
    }

    /**
     * A reason is chosen and, when it needs custom text, that text is not blank.
     */
    private fun isReasonComplete(reason: CancelReason?, customReason: String?): Boolean =
        reason != null && (!reason.requiresCustomText || !customReason.isNullOrBlank())

    /**
     * Holds everything the view renders plus the callbacks it invokes; new lambdas are created on
     * every rebuild.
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
        val enteredCustomReasonUpdated: (String) -> Unit,
    )

    data class SelectionOption(
        val title: String,
        val reason: CancelReason,
        val isSelected: Boolean,
        val clickAction: () -> Unit,
    )

    data class ErrorDialog(
        val message: String,
    )

    /**
     * Pairs a server-side HostCancelReason with its display string and whether free text must
     * accompany it.
     */
    sealed class CancelReason(
        val reason: HostCancelReason,
        @StringRes val reasonTextId: Int,
        val requiresCustomText: Boolean = false,
    ) {
        object RenterWantsToLive : CancelReason(
            reason = HostCancelReason.RenterWantsToLive,
            reasonTextId = R.string.they_want_to_live_in_my_space,
        )

        object DidntMeetNeeds : CancelReason(
            reason = HostCancelReason.DidntMeetNeeds,
            reasonTextId = R.string.my_space_didnt_meet_their_needs,
        )

        object RenterWantsToWork : CancelReason(
            reason = HostCancelReason.RenterWantsToWork,
            reasonTextId = R.string.they_want_to_use_my_space_as_a_workspace,
        )

        object StorageNotNeeded : CancelReason(
            reason = HostCancelReason.StorageNotNeeded,
            reasonTextId = R.string.they_no_longer_need_storage,
        )

        object FoundStorageElsewhere : CancelReason(
            reason = HostCancelReason.FoundStorageElsewhere,
            reasonTextId = R.string.they_found_storage_elsewhere,
        )

        // The only reason that shows the text field and needs non-blank text before submitting.
        object Other : CancelReason(
            reason = HostCancelReason.Other,
            reasonTextId = R.string.text_other,
            requiresCustomText = true,
        )
    }

    /**
     * Delivered through events, a SingleLiveEvent, as opposed to the state kept in screenState.
     */
    sealed class ViewEvent {
        data class NotifyParentAndClose(
            val reservation: Reservation,
        ) : ViewEvent()
    }
}
