/*
 * Holds the address map step's listing state for the view to observe, and turns the footer tap
 * into either a save signal or a navigation event. An incoming LQState is copied into the local
 * LiveData only the first time, or when its latitude or longitude differs from the local copy.
 * Once a state exists, updates that change neither coordinate are ignored. Pin moves rewrite only
 * the coordinates of that local copy.
 */
package com.gardarel.listings.questionnaire.address.map

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.questionnaire.LQLaunchMode
import com.gardarel.listings.questionnaire.getStandardLQFooterText
import com.gardarel.listings.questionnaire.isEditMode
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.listing.LQState

class LQAddressMapPresenter(
    val launchMode: LQLaunchMode,
    val resources: Resources,
    val logger: NeighborLogger
) : ViewModel() {

    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    val navigationEvent = LiveEvent<NavDirections>()
    val footerButtonText = getStandardLQFooterText(launchMode, resources)
    val saveEdit = LiveEvent<Boolean>()
    val showFooter = MutableLiveData(true)

    fun onLQStateUpdated(lqState: LQState) {
        // Example: with local state at (10.0, 20.0), an update with the same coordinates but other
        // fields changed is dropped. Any change to latitude or longitude replaces the whole local
        // state.
        if (localLqStateData.value == null || isModifiedAddressMapData(lqState)) {
            _localLqStateData.value = lqState
        }
    }

    private fun isModifiedAddressMapData(newState: LQState): Boolean {
        return newState.latitude != localLqStateData.value?.latitude ||
            newState.longitude != localLqStateData.value?.longitude
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        // In edit mode the step saves in place through saveEdit instead of advancing. Otherwise
        // the one-shot LiveEvent carries the directions to the description step.
        if (isEditMode(launchMode)) {
            saveEdit.value = true
        } else {
            navigationEvent.value =
                LQAddressMapFragmentDirections.actionLQAddressMapFragmentToLQDescriptionFragment()
        }
    }

    /**
     * zoom is accepted but not stored. Nothing happens until onLQStateUpdated has set an initial
     * state.
     */
    fun onPinUpdated(latitude: Double, longitude: Double, zoom: Float) {
        localLqStateData.value?.let { state ->
            _localLqStateData.value = state.copy(
                latitude = latitude,
                longitude = longitude
            )
        }
    }
}
