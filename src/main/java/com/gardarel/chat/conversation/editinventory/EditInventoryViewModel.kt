/*
 * Loads a reservation's metadata, the reservation itself, its listing and the listing's storage
 * domains, fills an inventory form helper from them, and sends the edited inventory back through
 * the reservation repository. Each source has its own nullable Resource state flow.
 * dataResourceFlow merges the four into one status, and the footer button is derived from the
 * form's UI state plus saveState. screenState combines both with the form state for the UI.
 * Loading starts in init and again on retry, and saving runs when the form helper calls its onSave
 * callback.
 */
package com.gardarel.chat.conversation.editinventory

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationVehicle
import com.gardarel.models.StorageClassInfo
import com.gardarel.models.StorageDomainNW
import com.gardarel.neighborutils.inventoryform.EditMode
import com.gardarel.neighborutils.inventoryform.FormState
import com.gardarel.neighborutils.inventoryform.FormUiState
import com.gardarel.neighborutils.inventoryform.InventoryFormHelper
import com.gardarel.neighborutils.mapSuccess
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.toStorageClasses
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.gardarel.repositories.toLoading
import com.gardarel.utils.MutableBufferedEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import ui.ActionButtonData
import kotlin.reflect.KFunction

/**
 * reservationId stays fixed for the ViewModel's lifetime and is used for every repository call and
 * for the form's EditMode.Existing.
 */
class EditInventoryViewModel(
    resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    private val logger: Logger,
    private val inventoryFormHelperFactory: InventoryFormHelper.Factory,
    private val reservationId: Int,
) : ViewModel() {

    private val publicEvents = MutableBufferedEventFlow<ScreenEvent>(viewModelScope)
    val events = publicEvents

    /**
     * Exposes handleIntent as a function reference so the screen can pass intents without holding
     * the ViewModel's type.
     */
    val processIntent: KFunction<Unit> = ::handleIntent

    /**
     * Null means the source has not been requested yet; dataResourceFlow counts null as neither
     * failure nor loading.
     */
    private val metadataState = MutableStateFlow<Resource<List<ReservationMetadatum>>?>(null)
    private val reservationState = MutableStateFlow<Resource<Reservation>?>(null)
    private val listingState = MutableStateFlow<Resource<Listing>?>(null)
    private val storageDomainsState = MutableStateFlow<Resource<List<StorageDomainNW>>?>(null)
    private val inventoryState = MutableStateFlow<Resource<Boolean>?>(null)
    /**
     * Only its Loading case is read, to drive the footer save button's spinner and disabled state.
     */
    private val saveState = MutableStateFlow<Resource<Boolean>?>(null)

    /**
     * onSave launches saveInventory in viewModelScope, so a save keeps running in the ViewModel's
     * scope rather than the caller's.
     */
    private val inventoryFormHelper: InventoryFormHelper = inventoryFormHelperFactory.create(
        scope = viewModelScope,
        mode = EditMode.Existing(reservationId),
        onSave = { viewModelScope.launch { saveInventory() } },
    )
    val inventoryFormEvents = inventoryFormHelper.events

    // A failure in any source wins over loading; success only once every source has loaded.
    private val dataResourceFlow: StateFlow<Resource<Boolean>> = combine(
        metadataState,
        reservationState,
        listingState,
        storageDomainsState
    ) { metadata, reservation, listing, storageDomains ->
        val resources = listOf<Resource<*>?>(metadata, reservation, listing, storageDomains)
        // Example: metadata Success, reservation Failure("x") and listing Loading give
        // Failure("x"), because failures are checked before loading.
        val firstFailure = resources.filterIsInstance<Resource.Failure<*>>().firstOrNull()
        val firstLoading = resources.filterIsInstance<Resource.Loading<*>>().firstOrNull()
        when {
            firstFailure != null -> Resource.Failure(firstFailure.message)
            firstLoading != null -> Resource.Loading()
            else -> Resource.Success(true, Resource.DataSource.Idle)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.Loading())

    /**
     * Only a Loaded form gets the save flags overlaid; a Ready form's button passes through
     * unchanged, and an Empty form has no footer.
     */
    private val footerButtonDataFlow: StateFlow<ActionButtonData?> = combine(
        inventoryFormHelper.uiState,
        saveState,
    ) { uiState, resource ->
        val saveLoading = resource is Resource.Loading
        when (uiState) {
            is FormUiState.Loaded -> uiState.actionButtonData?.copy(
                saveButtonLoading = saveLoading,
                saveButtonEnabled = !saveLoading,
            )
            is FormUiState.Ready -> uiState.actionButtonData
            FormUiState.Empty -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Once the form reports a non-empty state, dataResource is ignored, so a failed retry after a
     * successful load still shows Ready; with an Empty form, a failure gives Error and anything
     * else gives Empty.
     */
    val screenState: StateFlow<ScreenState> = combine(
        dataResourceFlow,
        footerButtonDataFlow,
        inventoryFormHelper.uiState,
    ) { dataResource, footerButtonData, formUiState ->
        when (formUiState) {
            FormUiState.Empty -> when (dataResource) {
                is Resource.Failure -> ScreenState.Error(dataResource.message)
                else -> ScreenState.Empty
            }
            else -> ScreenState.Ready(
                formUiState = formUiState,
                footerButtonData = footerButtonData,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState.Empty)

    init {
        viewModelScope.launch { loadData() }
    }

    fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            // emitAsync sends Close without suspending, since handleIntent is not a suspend
            // function.
            ScreenIntent.CloseClicked -> publicEvents.emitAsync(
                ScreenEvent.Close
            )
            // Retry reruns the whole chain, including the form load if all sources succeed.
            ScreenIntent.RetryClicked -> viewModelScope.launch { loadData() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the form helper's uiStateObserver from the storage domain selection's uiState
        // when the ViewModel is cleared.
        inventoryFormHelper.storageDomainSelectionViewModel.uiState.removeObserver(inventoryFormHelper.uiStateObserver)
    }

    private suspend fun loadData() {
        // toLoading is applied to each previous value, so all four states show loading before any
        // request starts.
        metadataState.update { it.toLoading() }
        reservationState.update { it.toLoading() }
        listingState.update { it.toLoading() }
        storageDomainsState.update { it.toLoading() }

        // bypassCache = true makes every load, including retries, ask the repository for fresh
        // reservation data.
        val metadata = reservationRepository.getMetadata(reservationId = reservationId, bypassCache = true)
        val reservation = reservationRepository.getReservation(
            reservationId = reservationId,
            bypassCache = true,
        )
        // The listing needs the reservation's listingId, so it is fetched only after a successful
        // reservation; a reservation failure is copied so its message carries forward, and any
        // other outcome becomes Failure("Unknown error").
        val listing = when (reservation) {
            is Resource.Success -> listingRepository.getListing(reservation.data.listingId, false)
            is Resource.Failure -> reservation.copy()
            else -> Resource.Failure("Unknown error")
        }
        // Storage domains depend on the listing id in the same way, so one upstream failure
        // cascades its message down the chain.
        val storageDomains = when (listing) {
            is Resource.Success -> reservationRepository.getStorageDomains(listingId = listing.data.id)
            is Resource.Failure -> listing.copy()
            else -> Resource.Failure("Unknown error")
        }

        // States are published only after every request has returned, so observers go straight
        // from loading to the final results.
        metadataState.value = metadata
        reservationState.value = reservation
        listingState.value = listing
        storageDomainsState.value = storageDomains

        // The form is loaded only when all four succeed; vehicleIsChecked is null when the
        // "vehicle_contains_items" key or its value is missing.
        if (
            reservation is Resource.Success &&
            listing is Resource.Success &&
            storageDomains is Resource.Success &&
            metadata is Resource.Success
        ) {
            inventoryFormHelper.load(
                FormState(
                    listing = listing.data,
                    storageClassInfo = buildStorageClassInfos(
                        vehicles = reservation.data.vehicles,
                        storageDomains = storageDomains.data,
                    ),
                    note = reservation.data.notes,
                    domains = storageDomains.data,
                    vehicleIsChecked = metadata.data
                        .find { item -> item.key == "vehicle_contains_items" }
                        ?.value
                        ?.toBoolean(),
                )
            )
        }

        // The inventory is fetched last, whether or not the form was loaded.
        inventoryState.update { reservationRepository.getInventory(reservationId = reservationId, bypassCache = true) }
    }

    /**
     * Returns null when vehicles is null; otherwise each vehicle is matched to a storage domain by
     * vehicleDomain, and a vehicle with no matching domain is left out.
     */
    private fun buildStorageClassInfos(
        vehicles: List<ReservationVehicle>?,
        storageDomains: List<StorageDomainNW>,
    ): MutableList<StorageClassInfo>? =
        vehicles?.mapNotNull { vehicle ->
            val domain = storageDomains.find { it.getValue() == vehicle.vehicleDomain } ?: return@mapNotNull null
            // A domain with no classes, or no class equal to vehicleClass, also drops the vehicle.
            val storageClass = domain.getClasses()?.find { it.getValue() == vehicle.vehicleClass } ?: return@mapNotNull null
            // Adds a keyed field only for each vehicle property that is non-null, so missing plate
            // or make data adds no entry.
            val fields = listOfNotNull(
                vehicle.licensePlate?.let { StorageClassInfo.StorageClassField("license_plate", it) },
                vehicle.licensePlateState?.let { StorageClassInfo.StorageClassField("license_plate_state", it) },
                vehicle.make?.let { StorageClassInfo.StorageClassField("make", it) },
                vehicle.model?.let { StorageClassInfo.StorageClassField("model", it) },
                vehicle.year?.let { StorageClassInfo.StorageClassField("year", it) },
                vehicle.color?.let { StorageClassInfo.StorageClassField("color", it) },
            )
            // Check entries with a null value are dropped; a null checks list stays null.
            val checks = vehicle.reservationVehicleChecks
                ?.mapNotNull { it.value }
                ?.toMutableList()
            // Positional constructor arguments: the vehicle id as a string, the class's vehicle
            // type, domain value, length, class value, checks and fields, with null in the fourth,
            // ninth and tenth slots.
            StorageClassInfo(
                vehicle.id.toString(),
                storageClass.getAssociatedVehicleType(),
                domain.getValue(),
                null,
                vehicle.length,
                storageClass.getValue(),
                checks,
                fields,
                null,
                null,
            )
        }?.toMutableList()

    /**
     * Reads the form helper's current classes, domains, validity and notes at call time;
     * loadedByOperator is taken from isValid.
     */
    private suspend fun saveInventory() {
        saveState.update { it.toLoading() }
        val result = reservationRepository.updateInventory(
            reservationId = reservationId,
            storageClasses = toStorageClasses(
                storageClasses = inventoryFormHelper.classes.value,
                domains = inventoryFormHelper.formState.value?.domains,
            ),
            loadedByOperator = inventoryFormHelper.isValid.value,
            notes = inventoryFormHelper.notes.value,
        )
        // Close is emitted only on success, before saveState is updated.
        if (result is Resource.Success) {
            publicEvents.emit(ScreenEvent.Close, true)
        }
        // Replaces Loading with the result, so a failure re-enables the save button while keeping
        // the Failure.
        saveState.update { result.mapSuccess { true } }
    }

    /**
     * Builds the ViewModel for one reservation id.
     */
    interface Factory {
        fun create(reservationId: Int): EditInventoryViewModel
    }
}
