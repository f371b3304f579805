/*
 * Backs a bottom sheet in which a host picks a reason and cancels one or more approved
 * reservations. Three mutable flows (chosen reason, free text and the cancel request result) are
 * combined into one ScreenState, whose lambdas write back into those same flows, so every tap or
 * keystroke produces a new state. The action button launches the repository cancel call. On
 * success it emits GoBack and then invokes the caller's onCancelledSuccessfully with the selected
 * ids.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.cancel

import android.content.res.Resources
import com.gardarel.chat.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.conversation.bookingdetail.SectionFilter
import com.gardarel.models.Reservation
import com.gardarel.neighborutils.HostCancelReason
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.toLoading
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HostCancelApprovedResBottomSheetViewModel(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    val bottomSheetData: BottomSheetData,
) : ViewModel() {

    /**
     * Callers pass only the per-sheet data; the implementation supplies Resources and the
     * repository.
     */
    interface Factory {
        fun create(bottomSheetData: BottomSheetData): HostCancelApprovedResBottomSheetViewModel
    }

    /**
     * The first id in selectedReservationIds is sent as the primary reservation. An empty list
     * makes cancellation fail before any repository call.
     */
    data class BottomSheetData(
        val selectedReservationIds: List<Int>,
        val bookingGroupTransactionId: Int?,
        val onCancelledSuccessfully: SectionFilter,
    )

    /**
     * The order of this list is the order in which the options are shown.
     */
    private val reasonOptions = listOf(
        ReasonOption.DidntMeetNeeds,
        ReasonOption.StorageNotNeeded,
        ReasonOption.FoundStorageElsewhere,
        ReasonOption.RenterWantsToLive,
        ReasonOption.RenterWantsToWork,
        ReasonOption.Other,
    )

    /**
     * Null means no request has been made yet. Loading shows the spinner and disables the button,
     * and a Failure's message becomes errorMessage.
     */
    private val reservationResult = MutableStateFlow<Resource<Reservation>?>(null)
    private val selectedReason = MutableStateFlow<ReasonOption?>(null)
    /**
     * This text is sent with every cancel request, whichever reason is selected.
     */
    private val enteredCustomReason = MutableStateFlow("")

    data class ScreenState(
        val showLoading: Boolean = false,
        val selectionOptions: List<SelectionOption> = emptyList(),
        val ctaButtonEnabled: Boolean = false,
        val ctaButtonAction: () -> Unit = {},
        val showCustomReasonText: Boolean = false,
        val enteredCustomReason: String = "",
        val errorMessage: String? = null,
        val enteredCustomReasonUpdated: (String) -> Unit = {},
    )

    data class SelectionOption(
        val title: String,
        val reason: ReasonOption,
        val isSelected: Boolean,
        val clickAction: () -> Unit,
    )

    /**
     * Only Other has hasCustomText set, so it alone needs non-blank free text before the button
     * enables.
     */
    sealed class ReasonOption(
        val reason: HostCancelReason,
        val titleResId: Int,
        val hasCustomText: Boolean,
    ) {
        object DidntMeetNeeds :
            ReasonOption(HostCancelReason.DidntMeetNeeds, R.string.cancelreservationbad_didnmeetneeds, false)

        object StorageNotNeeded :
            ReasonOption(HostCancelReason.StorageNotNeeded, R.string.cancelreservationbad_sotragenotneeded, false)

        object FoundStorageElsewhere :
            ReasonOption(HostCancelReason.FoundStorageElsewhere, R.string.cancelreservationbad_foundstorageelsewhere, false)

        object RenterWantsToLive :
            ReasonOption(HostCancelReason.RenterWantsToLive, R.string.cancelreservationbad_renterwantstolive, false)

        object RenterWantsToWork :
            ReasonOption(HostCancelReason.RenterWantsToWork, R.string.cancelreservationbad_renterwantstowork, false)

        object Other :
            ReasonOption(HostCancelReason.Other, R.string.booking_reservation_host_cancellation_res_cancelled, true)
    }

    /**
     * Example of ctaButtonEnabled: Other with "  " entered is disabled because the text is blank,
     * while StorageNotNeeded with empty text is enabled unless a request is Loading.
     */
    fun createScreenState(
        selectedReason: ReasonOption?,
        enteredCustomReason: String,
        reservationResult: Resource<Reservation>?,
    ): ScreenState =
        ScreenState(
            showLoading = reservationResult is Loading,
            selectionOptions = reasonOptions.map { reason ->
                SelectionOption(
                    title = resources.getString(reason.titleResId),
                    reason = reason,
                    isSelected = this.selectedReason.value == reason,
                    clickAction = { this.selectedReason.value = reason },
                )
            },
            ctaButtonEnabled = (selectedReason != null) && reservationResult !is Loading && !(selectedReason.hasCustomText && enteredCustomReason.isBlank()),
            ctaButtonAction = { onCancelReservationClicked() },
            showCustomReasonText = selectedReason?.hasCustomText == true,
            enteredCustomReason = enteredCustomReason,
            errorMessage = (reservationResult as? Failure)?.message,
            enteredCustomReasonUpdated = { string ->
                this.enteredCustomReason.value = string
            },
        )

    /**
     * All three inputs are StateFlows with initial values, so combine emits at once. Eagerly
     * starts collecting when the ViewModel is created, replacing the empty default ScreenState
     * before any collector subscribes.
     */
    val screenState = combine(
        selectedReason,
        enteredCustomReason,
        reservationResult,
    ) { selectedReason, enteredCustomReason, reservationResult ->
        createScreenState(selectedReason, enteredCustomReason, reservationResult)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState())

    init {
        createScreenState(selectedReason.value, enteredCustomReason.value, null)
    }

    sealed class NavigationEvent {
        data object GoBack : NavigationEvent()
    }

    /**
     * This flow has no replay or buffer, so GoBack is dropped if nothing is collecting; with
     * collectors present, emit suspends until they take it.
     */
    private val eventChannel = MutableSharedFlow<NavigationEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * The call returns the launched Job, and the request runs in viewModelScope, so it is
     * cancelled if the ViewModel is cleared.
     */
    internal fun onCancelReservationClicked() = viewModelScope.launch {
        // Moving to Loading first makes createScreenState disable the button and show the spinner
        // while the request runs.
        reservationResult.update { prevResult -> prevResult.toLoading() }
        // If no reason is selected, an empty string is sent as the reason.
        val selectedReason = selectedReason.value?.reason?.serverValue ?: ""
        val primaryReservationId = bottomSheetData.selectedReservationIds.firstOrNull()
        if (primaryReservationId == null) {
            // This message reaches the UI through errorMessage, and the button re-enables because
            // the result is no longer Loading.
            reservationResult.update { Failure("No reservation id found") }
            return@launch
        }
        val result = reservationRepository.cancelReservations(
            primaryReservationId = primaryReservationId,
            reason = selectedReason,
            customCancellationReason = enteredCustomReason.value ?: "",
            bookingGroupTransactionId = bottomSheetData.bookingGroupTransactionId,
            selectedReservationIds = bottomSheetData.selectedReservationIds,
        )
        reservationResult.update { result }
        // GoBack is emitted before the callback runs, so the callback waits until any collectors
        // have received the event.
        if (result is Success) {
            eventChannel.emit(NavigationEvent.GoBack)
            bottomSheetData.onCancelledSuccessfully.invoke(bottomSheetData.selectedReservationIds)
        }
    }
}
