/*
 * Drives a bottom sheet in which a host ends one or more selected reservations, either by picking
 * a move-out reason or by switching to an eviction request form. User actions write into a few
 * MutableStateFlows: the selected reason, the typed eviction text, the request results and the
 * screen toggle. Combine/stateIn chains turn those into immutable screen-state objects whose
 * buttons and options carry method references back into this ViewModel. Repository calls run in
 * viewModelScope, and on Success the matching BottomSheetData callback is invoked and a Dismissed
 * event is emitted. screenState carries the whole state, and eventsFlow carries one-off dismissal
 * events.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.end

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kizitonwose.calendar.compose.g_2
import com.gardarel.chat.conversation.bookingdetail.OnEndedCallback
import com.gardarel.models.Reservation
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import components.ActionButtonData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HostEndActiveResBottomSheetViewModel @AssistedInject constructor(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    @Assisted private val bottomSheetData: BottomSheetData,
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is dropped rather than kept for a later
     * collector.
     */
    private val events: MutableSharedFlow<ViewEvent> = MutableSharedFlow()
    val eventsFlow: SharedFlow<ViewEvent> = events.asSharedFlow()

    /**
     * Per-sheet input supplied through Factory.create. The same selectedReservationIds list is
     * sent to the repository and handed to whichever success callback fires;
     * bookingGroupTransactionId may be null and is forwarded unchanged.
     */
    data class BottomSheetData(
        val selectedReservationIds: List<Int>,
        val bookingGroupTransactionId: Int?,
        val onEndedSuccessfully: OnEndedCallback,
        val onEvictionRequestedSuccessfully: g_2,
    )

    /**
     * Emitted after a successful end or eviction request and whenever a dismiss button is pressed.
     */
    sealed class ViewEvent {
        object Dismissed : ViewEvent()
    }

    /**
     * Null before any end request, otherwise the Resource stored once the call returns; its
     * Loading and Failure states drive the questionnaire buttons and error text.
     */
    private val endReservationResult = MutableStateFlow<Resource<Reservation>?>(null)
    /**
     * Null until the host taps an option; while null the questionnaire CTA is disabled and
     * onQuestionnaireCTAClicked does nothing.
     */
    private val selectedEndReason = MutableStateFlow<EndReason?>(null)

    /**
     * Rebuilds all three options on every reason change, so only the option matching the current
     * reason has isSelected true, and none does with no selection. Each clickAction writes its own
     * reason back into selectedEndReason, closing the loop. Lazily starts collecting at the first
     * subscriber and keeps running after that, so emptyList is seen only before then.
     */
    private val selectionOptions: StateFlow<List<SelectionOption>> =
        selectedEndReason.map { endReason ->
            listOf(
                SelectionOption(
                    title = resources.getString(R.string.host_end_reservation_questionnaire_reason_never_moved_in),
                    reason = EndReason.NeverMovedIn,
                    isSelected = endReason == EndReason.NeverMovedIn,
                    clickAction = ::onNeverMovedInSelected,
                ),
                SelectionOption(
                    title = resources.getString(R.string.host_end_reservation_questionnaire_reason_already_moved_out),
                    reason = EndReason.AlreadyMovedOut,
                    isSelected = endReason == EndReason.AlreadyMovedOut,
                    clickAction = ::onAlreadyMovedOutSelected,
                ),
                SelectionOption(
                    title = resources.getString(R.string.host_end_reservation_questionnaire_reason_renter_still_in_space),
                    reason = EndReason.RenterStillIn,
                    isSelected = endReason == EndReason.RenterStillIn,
                    clickAction = ::onRenterStillInSelected,
                ),
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    /**
     * Joins the chosen reason, the options and the request result into one questionnaire state.
     * For example, with AlreadyMovedOut chosen and a request Loading, the CTA shows the end text
     * and a spinner and is disabled, the dismiss button is disabled, and payout info is shown.
     */
    private val questionnaireScreenStateFlow: StateFlow<QuestionnaireScreenState> = combine(
        selectedEndReason,
        selectionOptions,
        endReservationResult,
    ) { endReason, options, endReservationTransactionResource ->
        val ctaText = when (endReason) {
            // Only RenterStillIn changes the CTA text, since for that reason the CTA opens the
            // eviction form instead of sending an end request.
            EndReason.RenterStillIn -> resources.getString(R.string.host_end_reservation_questionnaire_cta_remove_renter)
            EndReason.AlreadyMovedOut,
            EndReason.NeverMovedIn,
            null,
                -> resources.getString(R.string.host_end_reservation_questionnaire_cta_end)
        }

        QuestionnaireScreenState(
            selectionOptions = options,
            ctaButtonData = ActionButtonData(
                text = ctaText,
                isLoading = endReservationTransactionResource is Loading,
                isEnabled = (endReason != null) && (endReservationTransactionResource !is Loading),
                onClick = ::onQuestionnaireCTAClicked,
            ),
            showFinalPayoutInfo = when (endReason) {
                EndReason.AlreadyMovedOut, EndReason.NeverMovedIn -> true
                EndReason.RenterStillIn, null -> false
            },
            errorMessage = when (endReservationTransactionResource) {
                // Only a Failure supplies text; null, Loading and Success all leave the message
                // empty.
                null, is Loading, is Success -> null
                is Failure -> endReservationTransactionResource.errorMessage
            },
            showDestructiveCtaStyle = when (endReason) {
                // Destructive styling covers both leaving reasons and the unselected state; only
                // RenterStillIn gets the plain style.
                EndReason.AlreadyMovedOut, EndReason.NeverMovedIn, null -> true
                EndReason.RenterStillIn -> false
            },
            dismissButtonData = ActionButtonData(
                text = resources.getString(R.string.host_end_reservation_questionnaire_cta_not_now),
                isLoading = false,
                isEnabled = endReservationTransactionResource !is Loading,
                onClick = ::onDismissClicked,
            ),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = QuestionnaireScreenState(
            selectionOptions = emptyList(),
            ctaButtonData = ActionButtonData(
                text = resources.getString(R.string.host_end_reservation_questionnaire_cta_end),
                isLoading = false,
                isEnabled = false,
                onClick = ::onQuestionnaireCTAClicked,
            ),
            showFinalPayoutInfo = false,
            errorMessage = null,
            showDestructiveCtaStyle = false,
            dismissButtonData = ActionButtonData(
                text = resources.getString(R.string.host_end_reservation_questionnaire_cta_not_now),
                isLoading = false,
                isEnabled = false,
                onClick = ::onDismissClicked,
            ),
        ),
    )

    /**
     * Each selection handler replaces the reason outright; tapping the already chosen option sets
     * an equal value, so the StateFlow emits nothing new.
     */
    private fun onNeverMovedInSelected() {
        selectedEndReason.update { EndReason.NeverMovedIn }
    }

    private fun onAlreadyMovedOutSelected() {
        selectedEndReason.update { EndReason.AlreadyMovedOut }
    }

    private fun onRenterStillInSelected() {
        selectedEndReason.update { EndReason.RenterStillIn }
    }

    /**
     * Dispatches on the reason chosen at tap time: nothing happens without a choice, the two
     * leaving reasons send an end request, and RenterStillIn only flips the sheet to the eviction
     * form with no network call.
     */
    private fun onQuestionnaireCTAClicked() {
        when (selectedEndReason.value) {
            null -> Unit
            EndReason.NeverMovedIn, EndReason.AlreadyMovedOut -> viewModelScope.launch {
                // The first selected id is the primary reservation, while the whole list, that id
                // included, goes as additionalReservationIds; e.g. [12, 15] sends 12 plus [12,
                // 15]. An empty list returns before any state changes.
                val selectedReservationId = bottomSheetData.selectedReservationIds.firstOrNull() ?: return@launch
                // Read again inside the coroutine because the selection may have changed since the
                // tap; null here aborts the request.
                val selectedReason = selectedEndReason.value ?: return@launch
                // The previous result is passed through RefreshCoordinator.refresh before the
                // call, and the questionnaire buttons check this stored value for Loading while
                // the request runs.
                endReservationResult.update { RefreshCoordinator.refresh(it) }
                val result = reservationRepository.endReservation(
                    reservationId = selectedReservationId,
                    reason = selectedReason.reason,
                    additionalReservationIds = bottomSheetData.selectedReservationIds,
                    notes = "",
                    bookingGroupTransactionId = bottomSheetData.bookingGroupTransactionId,
                )
                // The callback and Dismissed run before the result is stored, and the result is
                // stored for Success and Failure alike, so a Failure leaves the sheet open showing
                // its message.
                if (result is Success) {
                    bottomSheetData.onEndedSuccessfully(bottomSheetData.selectedReservationIds)
                    events.emit(ViewEvent.Dismissed)
                }
                endReservationResult.value = result
            }
            EndReason.RenterStillIn -> showEvictionScreen.value = true
        }
    }

    /**
     * Launched because emit suspends until collectors have received the event.
     */
    private fun onDismissClicked() {
        viewModelScope.launch {
            events.emit(ViewEvent.Dismissed)
        }
    }

    // Eviction State
    private val evictionResult = MutableStateFlow<Resource<Reservation>?>(null)
    /**
     * Starts empty, so the confirm button stays disabled until the host types non-blank text.
     */
    private val enteredEvictionReason = MutableStateFlow("")

    /**
     * Follows the same shape as the end request: the first selected id is primary, the typed
     * reason and group id pass through unchanged, and the full selection list is sent too. On
     * Success the eviction callback gets the selection before Dismissed is emitted; an empty
     * selection returns without touching evictionResult.
     */
    private fun onConfirmEvictionClicked() {
        viewModelScope.launch {
            val selectedReservationId = bottomSheetData.selectedReservationIds.firstOrNull() ?: return@launch
            val evictionReason = enteredEvictionReason.value
            evictionResult.update { RefreshCoordinator.refresh(it) }
            val result = reservationRepository.requestEviction(
                selectedReservationId,
                evictionReason,
                bottomSheetData.bookingGroupTransactionId,
                bottomSheetData.selectedReservationIds,
            )
            if (result is Success) {
                bottomSheetData.onEvictionRequestedSuccessfully.invoke(bottomSheetData.selectedReservationIds)
                events.emit(ViewEvent.Dismissed)
            }
            evictionResult.value = result
        }
    }

    private fun onEnteredEvictionReasonChanged(reason: String) {
        enteredEvictionReason.update { reason }
    }

    /**
     * Confirm needs both a non-Loading result and a reason that is not blank; three spaces keep it
     * disabled, while any visible character enables it.
     */
    private val confirmEvictionButtonDataFlow: StateFlow<ActionButtonData> = combine(evictionResult, enteredEvictionReason) { evictionResource, evictionReason ->
        ActionButtonData(
            text = resources.getString(R.string.host_remove_renter_cta_confirm),
            isLoading = evictionResource is Loading,
            isEnabled = (evictionResource !is Loading)
                && evictionReason.isNotBlank(),
            onClick = ::onConfirmEvictionClicked,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ActionButtonData(
            text = resources.getString(R.string.host_remove_renter_cta_confirm),
            isLoading = false,
            isEnabled = false,
            onClick = ::onConfirmEvictionClicked,
        ),
    )

    /**
     * combine over a single flow hands the lambda an array, destructured here into its one
     * element. This flow's current value is read as the eviction form's initial dismiss button.
     */
    private val neverMindEvictionButtonDataFlow: StateFlow<ActionButtonData> = combine(evictionResult) { (evictionTransactionResource) ->
        ActionButtonData(
            text = resources.getString(R.string.host_end_reservation_questionnaire_cta_not_now),
            isEnabled = evictionTransactionResource !is Loading,
            onClick = ::onDismissClicked,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ActionButtonData(
            text = resources.getString(R.string.host_end_reservation_questionnaire_cta_not_now),
            isLoading = false,
            isEnabled = false,
            onClick = ::onDismissClicked,
        ),
    )

    /**
     * Builds the eviction form from the result, the typed text and the confirm button state. Its
     * initial value has a no-op text handler; the handler that writes enteredEvictionReason
     * arrives with the first combined emission. It reads the two button flows' values at
     * construction, so both must stay declared above it.
     */
    private val evictionFormScreenStateFlow: StateFlow<EvictionFormScreenState> = combine(
        evictionResult,
        enteredEvictionReason,
        confirmEvictionButtonDataFlow,
    ) { evictionTransactionResource, evictionReason, confirmButtonData ->
        EvictionFormScreenState(
            confirmEvictionButtonData = confirmButtonData,
            enteredReasonForEviction = evictionReason,
            onEnteredEvictionReasonChanged = ::onEnteredEvictionReasonChanged,
            errorMessage = when (evictionTransactionResource) {
                null, is Loading, is Success -> null
                is Failure -> evictionTransactionResource.errorMessage
            },
            dismissButtonData = ActionButtonData(
                text = resources.getString(R.string.host_end_reservation_questionnaire_cta_not_now),
                isEnabled = evictionTransactionResource !is Loading,
                onClick = ::onDismissClicked,
            ),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = EvictionFormScreenState(
            enteredReasonForEviction = "",
            onEnteredEvictionReasonChanged = {},
            confirmEvictionButtonData = confirmEvictionButtonDataFlow.value,
            errorMessage = null,
            dismissButtonData = neverMindEvictionButtonDataFlow.value,
        ),
    )

    /**
     * Set to true by the RenterStillIn CTA; screenState carries it next to both sub-states so the
     * sheet can switch between questionnaire and eviction form.
     */
    private val showEvictionScreen: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Joins the screen toggle with both sub-states into one value. Its initial value reads the
     * current values of the flows above, which works only because properties initialize in
     * declaration order and each one is declared before this; until collection starts those are
     * their own initial values.
     */
    val screenState: StateFlow<ScreenState> = combine(showEvictionScreen, questionnaireScreenStateFlow, evictionFormScreenStateFlow) { showEvictionScreen, questionnaireState, evictionState ->
        ScreenState(
            showEvictionScreen = showEvictionScreen,
            questionnaireScreenState = questionnaireState,
            evictionFormScreenState = evictionState,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ScreenState(
            showEvictionScreen = showEvictionScreen.value,
            questionnaireScreenState = questionnaireScreenStateFlow.value,
            evictionFormScreenState = evictionFormScreenStateFlow.value,
        ),
    )

    /**
     * Resources and ReservationRepository come from the dependency graph, while the caller passes
     * BottomSheetData for each sheet.
     */
    @AssistedFactory
    interface Factory {
        fun create(data: BottomSheetData): HostEndActiveResBottomSheetViewModel
    }

    /**
     * Each reason carries the string sent to the repository; only NeverMovedIn and AlreadyMovedOut
     * reach endReservation, since RenterStillIn opens the eviction form instead.
     */
    sealed class EndReason(val reason: String) {
        object NeverMovedIn : EndReason("never_moved_in")
        object AlreadyMovedOut : EndReason("already_moved_out")
        object RenterStillIn : EndReason("renter_still_in_space")
    }

    data class ScreenState(
        val showEvictionScreen: Boolean,
        val questionnaireScreenState: QuestionnaireScreenState,
        val evictionFormScreenState: EvictionFormScreenState,
    )

    data class QuestionnaireScreenState(
        val selectionOptions: List<SelectionOption>,
        val ctaButtonData: ActionButtonData,
        val showFinalPayoutInfo: Boolean,
        val errorMessage: String?,
        val showDestructiveCtaStyle: Boolean,
        val dismissButtonData: ActionButtonData,
    )

    /**
     * clickAction is a reference to one of the selection handlers, bound again each time the
     * options list is rebuilt.
     */
    data class SelectionOption(
        val title: String,
        val reason: EndReason,
        val isSelected: Boolean,
        val clickAction: () -> Unit,
    )

    /**
     * onEnteredEvictionReasonChanged is how the form's text field writes back into
     * enteredEvictionReason, which in turn feeds the confirm button's enabled rule.
     */
    data class EvictionFormScreenState(
        val enteredReasonForEviction: String,
        val confirmEvictionButtonData: ActionButtonData,
        val errorMessage: String?,
        val dismissButtonData: ActionButtonData,
        val onEnteredEvictionReasonChanged: (String) -> Unit,
    )
}
