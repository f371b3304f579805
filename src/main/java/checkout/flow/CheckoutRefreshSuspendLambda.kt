/*
 * Reloads checkout state. It fetches the user and listing metadata, runs each load step, and
 * publishes results into uiState. It then preselects vehicles from the checkout arguments.
 */
package checkout.flow

import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.models.VehicleOption
import com.gardarel.models.hasVehicleStorage
import errors.AppException
import app.remoteconfig.FeatureFlag
import kotlinx.coroutines.launch
import app.review.Success
import util.mapResource

suspend fun CheckoutViewModel.refresh() {
    val userResource = userRepository.getUser(listing.userId, false)
    val metadataResource =
        listingRepository
            .getListingMetadata(listing.id, false)
    metadataResource.mapResource {
        // Quick move-in needs vehicle storage in the metadata and a flag value of exactly 1. A
        // null hasVehicleStorage() counts as false.
        val enabled =
            (it.hasVehicleStorage() == true) && featureFlags.evaluate(FeatureFlag.RenterQuickMoveInFlag) == 1
        // The flag is only ever switched on here, never back off
        if (enabled) {
            this.isUserLoaded = true
        }
        // If uiState.value is null, copy is skipped and the state stays null.
        uiState.value = uiState.value?.copy(listingMetadata = it, isUserLoaded = this.isUserLoaded)
    }
    loadExistingReservations()
    loadActiveReservations()
    loadAvailability()
    loadTermsAcceptance()

    if (userResource is Success) {
        currentUser = userResource.data
        uiState.value = uiState.value?.copy(user = userResource.data)
    }

    // The summary reloads in its own coroutine only when the last result wasn't Success. Refresh
    // does not wait for it.
    if (summaryResult.value !is Success) {
        viewModelScope.launch {
            coroutineLoadSummary()
        }
    }

    loadUserOrganization()
    loadLocationTos()

    if (listing.canStoreVehicle == true) {
        // When the advanced listing config is enabled, only the first matching vehicle is kept.
        val limit = listing.advancedListingConfig?.isEnabled == true
        val currentOptions = uiState.value?.allowedVehicleOptions ?: listOf()
        try {
            // Vehicles whose type matches no allowed option key are dropped. A null or empty list
            // leaves selectedVehicles unchanged.
            checkoutArgs.vehicleInfo
                ?.takeIf { listing.canStoreVehicle == true && it.isNotEmpty() }
                ?.filter { info ->
                    currentOptions.any {
                            option: VehicleOption ->
                            option.key == info.vehicleType
                    }
                }
                ?.let { vehicles ->
                    this.uiState.value = this.uiState.value?.copy(
                        selectedVehicles = if (limit) vehicles.take(1) else vehicles
                    )
                }
        } catch (e: AppException) {
            // Failures go to eventBus instead of leaving refresh.
            this.eventBus.value = e
        }
    }
}
