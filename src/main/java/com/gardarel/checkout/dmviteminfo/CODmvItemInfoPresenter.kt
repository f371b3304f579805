/*
 * View model for a checkout step where the user fills in one or more DmvItemInfo entries.
 * screenState is rebuilt by refreshState whenever either the local checkout state or the fetched
 * DmvItemType list changes. Each rebuilt ScreenState carries callbacks that write a modified copy
 * of localStateData, which in turn triggers the next rebuild. Nothing is emitted until
 * onCheckoutStateUpdated has supplied a state; the item types are fetched once from init, and
 * fetched again only through onRetryClicked after a failure.
 */
package com.gardarel.checkout.dmviteminfo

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
import com.gardarel.repositories.network.dmvitems.DmvItemInfo
import com.gardarel.repositories.network.dmvitems.DmvItemType
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.abtest.ProtectionPlanInCheckoutExperiment
import com.gardarel.utils.abtest.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CODmvItemInfoPresenter @Inject constructor(
    val resources: Resources,
    val reservationRepository: ReservationRepository,
    val remoteConfig: RemoteConfigRepository
) : ViewModel() {
    /**
     * Evaluated once at construction, so this presenter never picks up later changes to the
     * experiment arm.
     */
    val showProtectionPlan: Boolean =
        remoteConfig.protectionPlanInCheckoutExperiment.activeArm == ProtectionPlanInCheckoutExperiment.ExperimentArm.ShowProtectionPlan

    val localStateData = MutableLiveData<ReservationCheckoutState>()

    /**
     * Stays null until loadPage sets Loading, then holds the repository result.
     */
    var availableDMVItemTypes = MutableLiveData<Resource<List<DmvItemType>>>()

    /**
     * Either source firing recomputes the whole ScreenState, so every field edit rebuilds all item
     * boxes.
     */
    val screenState =
        MediatorLiveData<Resource<ScreenState>>().also {
            it.addSource(localStateData) { refreshState() }
            it.addSource(availableDMVItemTypes) { refreshState() }
        }

    val event = LiveEvent<Event>()

    /**
     * Fallback label for the title and add button when the state names no single matching item
     * type.
     */
    val defaultTypeName = resources.getString(R.string.vehicle)

    init {
        loadPage()
    }

    private fun refreshState() {
        // Returning here means no ScreenState is emitted before onCheckoutStateUpdated has run.
        val stateData = localStateData.value ?: return
        // While loading, the previous ScreenState stays attached as data, so the view can keep
        // showing it.
        screenState.value = when (val types = availableDMVItemTypes.value) {
            is Loading -> Loading(screenState.value?.data)
            is NetworkError -> types.mapErrorType()
            is Success -> Success(prepareScreenState(stateData, types.data))
            null -> Loading(screenState.value?.data)
        }
    }

    private fun prepareScreenState(
        stateData: ReservationCheckoutState,
        allDmvItemTypes: List<DmvItemType>
    ): ScreenState {
        val dmvItemInfoList = stateData.dmvItemInfoList
        // Example: params ["a"] matching a type labelled "Truck" give the lowercased "truck" in
        // the title and add button text; zero or two params, or no match, fall back to
        // defaultTypeName.
        val dmvParamValue = if (stateData.dmvItemTypeParams.size == 1) {
            val myDmvItemType = allDmvItemTypes
                .firstOrNull { it.paramValue == stateData.dmvItemTypeParams.first() }
            myDmvItemType?.label ?: defaultTypeName
        } else {
            defaultTypeName
        }

        val title =
            resources.getString(R.string.enter_x_info, dmvParamValue.lowercase())

        val subtitle = if (showProtectionPlan) {
            resources.getString(R.string.only_the_vehicle_more)
        } else {
            resources.getString(R.string.we_will_send_this_to_host)
        }

        val addButtonString =
            resources.getString(R.string.add_x, dmvParamValue.lowercase())

        // all returns true on an empty list, so Next would be enabled with no items.
        val enableNextButton = dmvItemInfoList.all { it.isInfoCompleted() }

        // Matches the size guard in onItemRemoveClicked, so the last remaining item cannot be
        // removed.
        val showRemoveButton = dmvItemInfoList.size > 1

        return ScreenState(
            title,
            subtitle,
            addButtonString,
            enableNextButton,
            { onAddNewItemClicked() },
            { onNextClicked() },
            dmvItemInfoList.mapIndexed { index, info ->
                DMVItemInfoBox(
                    info,
                    showRemoveButton,
                    removeButtonAction = { onItemRemoveClicked(index) },
                { updateItem(index) { info -> info.copy(platNumber = it) } },
                { updateItem(index) { info -> info.copy(make = it) } },
                { updateItem(index) { info -> info.copy(model = it) } },
                { updateItem(index) { info -> info.copy(year = it) } },
                { updateItem(index) { info -> info.copy(color = it) } },
            )
        },
        )
    }

    /**
     * Replaces only the item at index with the result of modification and ignores out-of-range
     * indices. Writing localStateData triggers refreshState through the mediator.
     */
    private fun updateItem(
        index: Int,
        modification: (DmvItemInfo) -> DmvItemInfo
    ) {
        val stateData = localStateData.value ?: return
        val itemInfoList = stateData.dmvItemInfoList
        if (itemInfoList.size > index && index >= 0) {
            val item = itemInfoList[index]
            val updateItem = modification(item)
            val changedInfoList =
                itemInfoList.mapIndexed { itemIndex, info -> if (index == itemIndex) updateItem else info }
            localStateData.value = stateData.copy(dmvItemInfoList = changedInfoList)
        }
    }

    private fun onItemRemoveClicked(index: Int) {
        val stateData = localStateData.value ?: return
        val itemInfoList = stateData.dmvItemInfoList
        if (itemInfoList.size > 1 && itemInfoList.size > index && index >= 0) {
            // Drops only the item at index and keeps the order of the rest.
            val changedInfoList = itemInfoList.filterIndexed { itemIndex, _ ->
                (itemIndex != index)
            }
            localStateData.value = stateData.copy(dmvItemInfoList = changedInfoList)
        }
    }

    private fun onAddNewItemClicked() {
        val stateData = localStateData.value ?: return
        val mutableItemInfoList = stateData.dmvItemInfoList.toMutableList()
        // The new item goes at the end with all fields blank, so it makes Next disabled until it
        // is filled in, if isInfoCompleted rejects empty fields.
        mutableItemInfoList.add(makeBlankInfoItem())

        localStateData.value = stateData.copy(dmvItemInfoList = mutableItemInfoList)
    }

    private fun onNextClicked() {
        event.value =
            Event.NavigateToDir(CODmvItemInfoFragmentDirections.actionCODmvItemInfoFragmentToReservationCheckoutStorageInventoryFragment())
    }

    private fun loadPage() {
        // A fetch in progress or a successful result blocks refetching. Setting Loading before
        // launching also stops a second call from starting a parallel fetch.
        if (availableDMVItemTypes.value is Success || availableDMVItemTypes.value is Loading) return
        availableDMVItemTypes.value = Loading()
        viewModelScope.launch {
            availableDMVItemTypes.value = reservationRepository.getAllDmvItems()
        }
    }

    /**
     * The incoming state is taken only on the first call, or when the item type selection or the
     * item info differ from the local state; otherwise it is ignored and local edits stay.
     */
    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        val stateData = localStateData.value
        if (stateData == null ||
            (stateData.dmvItemTypeSelectionChanged(newState) ||
                    stateData.dmvItemInfoChanged(newState))
        ) {
            val stateItemInfoList = newState.dmvItemInfoList
            // An empty list becomes one blank item, so the screen always shows at least one box.
            val itemInfoList = if (stateItemInfoList.isNotEmpty()) {
                stateItemInfoList
            } else {
                listOf(makeBlankInfoItem())
            }
            localStateData.value = newState.copy(dmvItemInfoList = itemInfoList)
        }
    }

    private fun makeBlankInfoItem(): DmvItemInfo {
        return DmvItemInfo("", "", "", "", "")
    }

    /**
     * Refetches only when the last result was not Success or Loading, as guarded in loadPage.
     */
    fun onRetryClicked() {
        loadPage()
    }

    /**
     * Immutable snapshot the view renders; its lambdas route clicks back into this presenter.
     */
    data class ScreenState(
        val title: String,
        val subtitle: String,
        val addNewButtonText: String,
        val enableNextButton: Boolean,
        val onAddVehicleClicked: () -> Unit,
        val nextButtonClickAction: () -> Unit,
        val infoItems: List<DMVItemInfoBox>
    )

    // View state for one item box, including whether to show the remove button.
    data class DMVItemInfoBox(
        val dmvItemInfo: DmvItemInfo,
        val showRemoveButton: Boolean,
        val removeButtonAction: () -> Unit,
        val platNumberUpdateAction: (String) -> Unit,
        val makeUpdateAction: (String) -> Unit,
        val modelUpdateAction: (String) -> Unit,
        val yearUpdateAction: (String) -> Unit,
        val colorUpdateAction: (String) -> Unit,
    )

    /**
     * Sent through LiveEvent so navigation reaches observers once rather than on every
     * re-observation.
     */
    sealed class Event {
        data class NavigateToDir(val directions: NavDirections) : Event()
    }
}
