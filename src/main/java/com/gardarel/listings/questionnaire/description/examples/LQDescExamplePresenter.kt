/*
 * Picks the example list from the latest LQState: vehicleExamples when canStoreVehicle is true,
 * and nonVehicleExamples when it is false or null.
 */
package com.gardarel.listings.questionnaire.description.examples

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.repositories.network.listing.LQState
import javax.inject.Inject

class LQDescExamplePresenter @Inject constructor() : ViewModel() {

  private val localLQState = MutableLiveData<LQState>()

  val examplesToShow = MediatorLiveData<List<DescExample>>().apply {
    addSource(localLQState) { lqState ->
      value = if (lqState.canStoreVehicle == true) vehicleExamples else nonVehicleExamples
    }
  }

  fun onLQStateAvailable(lqState: LQState) {
    // Must run on the main thread. examplesToShow holds null until this first call.
    localLQState.value = lqState
  }
}
