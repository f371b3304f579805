package com.gardarel.checkout.rentalneeds

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.checkout.ReservationCheckoutState
import javax.inject.Inject

class RentalNeedsPresenter @Inject constructor() : ViewModel() {

    val localStateData = MutableLiveData<ReservationCheckoutState>()

    val nextButtonEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Next stays disabled until the first checkout state arrives.
        value = false
        addSource(localStateData) { updateNextButtonState() }
    }

    private fun updateNextButtonState() {
        val state = localStateData.value
        // Next button should be enabled only when the rental message is not blank
        nextButtonEnabled.value = !state?.rentalMessage.isNullOrBlank()
    }

    fun rentalMessageEntered(message: String) {
        // With no state yet this assigns null, so the typed message is dropped and Next stays
        // disabled.
        localStateData.value = localStateData.value?.copy(rentalMessage = message)
    }

    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        // Update local state if there is none yet or the rental needs have changed
        if (localStateData.value?.rentalNeedsChanged(newState) != false) {
            // This overwrites any locally typed message with the one in newState.
            localStateData.value = newState
        }
    }
}
