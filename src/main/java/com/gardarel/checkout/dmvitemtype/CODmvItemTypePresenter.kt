/*
 * Backs a checkout screen where the user picks DMV item types. It loads the available types from
 * the reservation repository and merges them with the selections held in the checkout state. It
 * then publishes a combined screen state, plus one-shot navigation and phone-dialer events.
 * screenState is rebuilt whenever the checkout state or the loaded types change, so both a toggle
 * and a finished load redraw the options. Checkout state must arrive through
 * onCheckoutStateUpdated; until then, clicking an option changes nothing, because the copy is
 * applied to a null state.
 */
package com.gardarel.checkout.dmvitemtype

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.dmvitems.DmvItemType
import com.gardarel.repositories.network.reservation.ReservationRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CODmvItemTypePresenter @Inject constructor(
    val resources: Resources,
    val reservationRepository: ReservationRepository
) : ViewModel() {

    val localStateData = MutableLiveData<ReservationCheckoutState>()
    var availableDMVItemTypes = MutableLiveData<Resource<List<DmvItemType>>>()
    /**
     * Either source firing rebuilds the whole ScreenState from both current values, not just the
     * part that changed.
     */
    val screenState = MediatorLiveData<Resource<ScreenState>>().apply {
        addSource(localStateData) { refreshState() }
        addSource(availableDMVItemTypes) { refreshState() }
    }

    val event = LiveEvent<Event>()

    init {
        loadPage()
    }

    private fun loadPage() {
        // Skip if the types are already loaded or being loaded
        if (availableDMVItemTypes.value is Success || availableDMVItemTypes.value is Loading) {
            return
        }

        // Setting Loading before the coroutine starts makes a repeated call return early while the
        // request is still in flight.
        availableDMVItemTypes.value = Loading()
        viewModelScope.launch {
            availableDMVItemTypes.value = reservationRepository.getAllDmvItems()

            // Runs only after the result is stored, so pruning compares against the fetched list.
            removeUnavailableTypesFromSavedState()
        }
    }

    // When the screen loads and available types are determined, some left-over selections may have been removed
    private fun removeUnavailableTypesFromSavedState() {
        val selectedIds = localStateData.value?.dmvItemTypeParams
        val availableIds = availableDMVItemTypes.value?.data?.map { it.paramValue }

        if (selectedIds == null || availableIds == null) {
            return
        }

        // For example, selected [a, b] with available [b, c] becomes [b]. Writing the state back
        // triggers another refresh.
        val validSelectedIds = selectedIds.filter { availableIds.contains(it) }
        localStateData.value = localStateData.value?.copy(dmvItemTypeParams = validSelectedIds)
    }

    private fun refreshState() {
        // Loading and null carry over the previous screen data, so the list can stay visible
        // during a retry.
        screenState.value = when (val typesResource = availableDMVItemTypes.value) {
            is Loading -> Loading(screenState.value?.data)
            is NetworkError -> typesResource.mapErrorType()
            is Success -> Success(prepareScreenState(typesResource.data))
            null -> Loading(screenState.value?.data)
        }
    }

    private fun prepareScreenState(dmvItemTypes: List<DmvItemType>): ScreenState {
        // A missing checkout state yields an empty set: every option is unselected and the button
        // reads "none of these".
        val selectedIds = localStateData.value?.dmvItemTypeParams?.toSet().orEmpty()

        val options = dmvItemTypes.map {
            SelectionOption(
                option = it,
                isSelected = selectedIds.contains(it.paramValue),
                onOptionClickedAction = { onSelectionOptionClicked(it) }
            )
        }

        val nextButtonText = if (selectedIds.isEmpty())
            resources.getString(R.string.none_of_these)
        else
            resources.getString(R.string.next)

        return ScreenState(
            ::onCallNeighborClicked,
            nextButtonText,
            ::onNextClicked,
            options
        )
    }

    private fun onNextClicked() {
        val currentScreenState = screenState.value?.data
        val selections = localStateData.value?.dmvItemTypeParams
        // This reads isSelected from the last built screen state; it matches localStateData only
        // if screenState has refreshed since the last toggle. Selecting A (needs info) and B goes
        // to the info screen; selecting only B goes to storage inventory.
        val requiresAddtlInfo = currentScreenState?.selectionOptions?.filter { it.isSelected }
            ?.any { it.option.requireAdditionalInfo } ?: false
        val hasAnySelections = selections?.isNotEmpty() ?: false

        event.value = if (hasAnySelections && requiresAddtlInfo) {
            val directions =
                CODmvItemTypeFragmentDirections.actionCODmvItemTypeFragmentToCODmvItemInfoFragment()
            Event.NavigateToDir(directions)
        } else {
            val directions =
                CODmvItemTypeFragmentDirections.actionCODmvItemTypeFragmentToReservationCheckoutStorageInventoryFragment()
            Event.NavigateToDir(directions)
        }
    }

    private fun onCallNeighborClicked() {
        val phoneNumber = resources.getString(
            R.string.protection_plan_help_number_dialable
        )
        event.value = Event.InitiatePhoneDialer(phoneNumber)
    }

    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        // Accepts the first state, and after that only states whose DMV item selections differ
        // from the current ones. A new state with the same selections is dropped, including its
        // other fields.
        val selectionsChanged = localStateData.value?.dmvItemTypeSelectionChanged(newState) ?: false
        if (selectionsChanged || localStateData.value == null) {
            localStateData.value = newState
        }
    }

    private fun onSelectionOptionClicked(clickedOption: DmvItemType) {
        val currentSelections = localStateData.value?.dmvItemTypeParams.orEmpty()
        // Toggles membership: with selections [x], clicking x gives [] and clicking y gives [x,
        // y].
        val updatedSelections = if (currentSelections.contains(clickedOption.paramValue)) {
            currentSelections.minus(clickedOption.paramValue)
        } else {
            currentSelections.plus(clickedOption.paramValue)
        }

        localStateData.value = localStateData.value?.copy(dmvItemTypeParams = updatedSelections)
    }

    /**
     * Carries the click callbacks, so the view only renders the state and invokes the callbacks.
     */
    data class ScreenState(
        val onGiveUsACallClickAction: () -> Unit,
        val nextButtonText: String,
        val nextButtonClickAction: () -> Unit,
        val selectionOptions: List<SelectionOption>
    )

    data class SelectionOption(
        val option: DmvItemType,
        val isSelected: Boolean,
        val onOptionClickedAction: () -> Unit
    )

    sealed class Event {
        data class NavigateToDir(val directions: NavDirections) : Event()
        data class InitiatePhoneDialer(val phoneNumber: String) : Event()
    }

    /**
     * Reloads only when the last result was neither Success nor Loading, which in practice means
     * after an error.
     */
    fun onRetryClicked() {
        loadPage()
    }
}
