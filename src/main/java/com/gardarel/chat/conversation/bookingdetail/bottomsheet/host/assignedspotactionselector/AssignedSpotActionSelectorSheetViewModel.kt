/*
 * Builds the state for a bottom sheet that offers a host two actions on an assigned spot: pick a
 * new spot or unassign it. The caller's BottomSheetData becomes a ScreenState holding two buttons.
 * Tapping either button emits ActionTaken on the event flow and then calls the matching callback
 * with the listing and reservation ids.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.assignedspotactionselector

import actionbutton.ActionButtonData
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.conversation.bookingdetail.OnChangeSpotOptionSelected
import com.gardarel.chat.conversation.bookingdetail.OnUnassignSpotOptionSelected
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AssignedSpotActionSelectorSheetViewModel @AssistedInject constructor(
    private val resources: Resources,
    reservationRepository: ReservationRepository,
    reviewRepository: ReviewRepository,
    @Assisted bottomSheetData: BottomSheetData
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nothing collects is lost.
     */
    val events: MutableSharedFlow<ActionEvent> = MutableSharedFlow()
    val eventFlow: SharedFlow<ActionEvent> = events.asSharedFlow()
    /**
     * combine wraps a single MutableStateFlow that nothing updates, so its lambda gets a
     * one-element array, hence index 0. stateIn with Eagerly and an initial value built from the
     * same data makes screenState.value ready as soon as the view model is constructed.
     */
    val screenState: StateFlow<ScreenState> =
        combine(
            MutableStateFlow(bottomSheetData)
        ) { reservationData ->
            makeScreenState(reservationData[0])
        }.stateIn(viewModelScope, started = SharingStarted.Eagerly, makeScreenState(bottomSheetData))

    private fun makeScreenState(data: BottomSheetData): ScreenState {
        return ScreenState(
            changeSpotButtonData = ActionButtonData(
                title = resources.getString(R.string.select_new_spot),
                icon = iconservice.R.drawable.map,
                onTap = {
                    viewModelScope.launch {
                        // The event is emitted before the callback runs, so collectors have
                        // received ActionTaken before the spot change begins.
                        events.emit(ActionEvent.ActionTaken)
                        data.onChangeSpotOptionSelected(data.blueprintListingId, data.reservationId)
                    }
                }
            ),
            unassignSpotButtonData = ActionButtonData(
                title = resources.getString(R.string.unassign_spot),
                icon = iconservice.R.drawable.x_circle_recolor_error,
                onTap = {
                    viewModelScope.launch {
                        // Same order as the change-spot button: emit first, then call the unassign
                        // callback.
                        events.emit(ActionEvent.ActionTaken)
                        data.onUnassignSpotOptionSelected(data.blueprintListingId, data.reservationId)
                    }
                }
            ),
        )
    }

    /**
     * Both ids are passed through unchanged to whichever callback the tapped button calls.
     */
    data class BottomSheetData(
        val blueprintListingId: Int,
        val reservationId: Int,
        val onChangeSpotOptionSelected: OnChangeSpotOptionSelected,
        val onUnassignSpotOptionSelected: OnUnassignSpotOptionSelected
    )

    sealed class ActionEvent {
        object ActionTaken: ActionEvent()
    }

    data class ScreenState(
        val changeSpotButtonData: ActionButtonData,
        val unassignSpotButtonData: ActionButtonData
    )

    @AssistedFactory
    interface Factory {
        /**
         * The caller supplies the sheet data here, while Dagger injects the other constructor
         * arguments.
         */
        fun create(bottomSheetData: BottomSheetData): AssignedSpotActionSelectorSheetViewModel
    }
}
