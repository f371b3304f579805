/*
 * Holds the rental duration screen's own copy of the checkout state and derives whether Next is
 * enabled. onCheckoutStateUpdated brings parent state in, durationSelected edits it, and each new
 * value of localStateData re-runs updateNextButtonState through the mediator.
 */
package com.gardarel.checkout.rentalduration

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.checkout.ReservationCheckoutState
import javax.inject.Inject

class RentalDurationPresenter @Inject constructor() : ViewModel() {

    val localStateData = MutableLiveData<ReservationCheckoutState>()

    /**
     * Starts true before any state arrives; after that it tracks whether the local duration is
     * non-blank.
     */
    val nextButtonEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = true

        addSource(localStateData) {
            updateNextButtonState()
        }
    }

    fun durationSelected(duration: String) {
        // A pick is dropped when no local state exists yet, and re-picking the same duration emits
        // nothing.
        if (localStateData.value?.rentalDuration != duration) {
            localStateData.value?.let {
                localStateData.value = it.copy(rentalDuration = duration)
            }
        }
    }

    private fun updateNextButtonState() {
        nextButtonEnabled.value = !(localStateData.value?.rentalDuration.isNullOrBlank())
    }

    // Takes the new state when there is no local state yet or the rental duration changed.
    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        if (localStateData.value?.rentalDurationChanged(newState) != false) {
            localStateData.value = newState
        }
    }

}
