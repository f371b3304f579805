/*
 * Holds the start-date screen's copy of the checkout state and derives whether the next button is
 * enabled from whether that state has a start date.
 */
package com.gardarel.checkout.startdate

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.utils.format
import java.util.Date
import javax.inject.Inject

class StartDatePresenter @Inject constructor() : ViewModel() {
  val localStateData = MutableLiveData<ReservationCheckoutState>()
  val nextButtonEnabled =
      MediatorLiveData<Boolean>().apply {
        value = false
        addSource(localStateData) { updateNextButtonState() }
      }

  /**
   * let runs even on null, so the flag becomes false whenever the state or its date is missing.
   */
  private fun updateNextButtonState() =
      localStateData.value?.startDate?.first.let { nextButtonEnabled.value = it != null }

  fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
    // Take the new state when there is none yet or its start date differs
    if (localStateData.value?.startDateChanged(newState) != false) {
      localStateData.value = newState
    }
  }

  fun startDateEntered(date: Date) {
    if (localStateData.value?.startDate?.first != date) {
      // With no state yet, copy yields null and the state is set to null.
      localStateData.value =
          localStateData.value?.copy(startDate = date to date.format("MMMM dd, yyyy"))
    }
  }
}
