/*
 * Backs the screen for deactivating a listing. The user picks a reason through onReasonSelected,
 * which stores it in selectedReason. Two mediators derive from that choice whether the confirm
 * button is enabled and whether the free-text field is shown. Confirming publishes Loading at
 * once, then calls the repository in viewModelScope and replaces deactivateResource with the
 * repository's result. The chosen reason's serverValue and the entered text are the request's only
 * inputs besides the listing id.
 */
package com.gardarel.listings.edit.deactivate

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.Listing
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.launch

class DeactivateListingPresenter(
    private val listingRepository: ListingRepository,
    private val listing: Listing,
    private val logger: NeighborLogger
) : ViewModel() {

    // Every object declared inside DeactivationReason, found through reflection.
    val allReasons: List<DeactivationReason> = DeactivationReason::class.nestedClasses.map {
        // The cast requires every nested class to be an object subclass; a non-object nested class
        // has a null objectInstance and makes the cast throw while the presenter is being built.
        it.objectInstance as DeactivationReason
    }

    private val selectedReason = MutableLiveData<DeactivationReason>()

    val enteredCustomReason = MutableLiveData<String>()

    val deactivateResource = MutableLiveData<Resource<Listing>>()

    fun onConfirmDeactivationClicked() {
        // This is set synchronously before the coroutine starts, so observers see the pending
        // state even before the request suspends.
        deactivateResource.value = Loading()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here. With no reason picked or no text entered, the request sends empty strings
            // instead of null.
            deactivateResource.value = listingRepository.deactivate(
                listingId = listing.id,
                reason = selectedReason.value?.serverValue.orEmpty(),
                explanation = enteredCustomReason.value.orEmpty()
            )
        }
    }

    val enableConfirmationButton: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Seeding false keeps the button disabled before any selection; without it the value
            // would stay null until the first pick.
            value = false
            addSource(selectedReason) { this.value = (it != null) }
        }

    val showCustomText: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // This has no initial value, so observers get nothing until the first pick. After
            // that, only Other yields true.
            addSource(selectedReason) { this.value = (it == DeactivationReason.Other) }
        }

    fun onReasonSelected(deactivationReason: DeactivationReason) {
        selectedReason.value = deactivationReason
    }

    /**
     * Each reason pairs the label shown in the list with the string sent to the repository as the
     * deactivation reason.
     */
    sealed class DeactivationReason(@StringRes val textResId: Int, val serverValue: String) {
        object HostFilledOwnSpace : DeactivationReason(
            textResId = R.string.text_host_filled_own_space,
            serverValue = "host_filled_own_space",
        )

        object FilledByDifferentRenter : DeactivationReason(
            textResId = R.string.text_filled_by_different_renter,
            serverValue = "filled_by_different_renter",
        )

        object HostDoesntOwnSpace : DeactivationReason(
            textResId = R.string.text_host_doesnt_own_space,
            serverValue = "host_doesnt_own_space",
        )

        object UncomfortableWithNeighbor : DeactivationReason(
            textResId = R.string.text_uncomfortable_with_neighbor,
            serverValue = "uncomfortable_with_neighbor",
        )

        object NotWorthEffort : DeactivationReason(
            textResId = R.string.text_not_worth_effort,
            serverValue = "not_worth_effort",
        )

        object NoIntentionToRent : DeactivationReason(
            textResId = R.string.text_no_intention_to_rent,
            serverValue = "no_intention_to_rent",
        )

        object Other : DeactivationReason(
            textResId = R.string.text_other,
            serverValue = "other",
        )
    }
}
