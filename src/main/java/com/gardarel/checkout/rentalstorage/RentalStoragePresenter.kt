/*
 * Keeps a local copy of the checkout state and derives a title and a next-button flag from it. The
 * subtitle is fixed once, at construction, from the remote config experiment arm. Incoming
 * checkout states pass through onCheckoutStateUpdated and typed text through storageEntered. Both
 * write localStateData, whose mediators then recompute title and button state.
 */
package com.gardarel.checkout.rentalstorage

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.utils.abtest.ProtectionPlanInCheckoutExperiment
import com.gardarel.utils.abtest.RemoteConfigRepository
import javax.inject.Inject

class RentalStoragePresenter @Inject constructor(val remoteConfig: RemoteConfigRepository, val resources: Resources) : ViewModel() {

    val localStateData = MutableLiveData<ReservationCheckoutState>()

    private val showProtectionPlan =
        remoteConfig.getProtectionPlanInCheckoutExperiment().activeArm == ProtectionPlanInCheckoutExperiment.ExperimentArm.ShowProtectionPlan

    val subtitle: String = if (showProtectionPlan) {
        resources.getString(R.string.only_the_items_more)
    } else {
        resources.getString(R.string.we_will_send_this_to_host)
    }

    val title = MediatorLiveData<String>().apply {
        addSource(localStateData) {
            updateTitle(this, it)
        }
    }

    val nextButtonEnabled = MediatorLiveData<Boolean>().apply {
        // Starts false, so the button stays disabled until a state arrives.
        value = false
        addSource(localStateData) { updateNextButtonState() }
    }

    private fun updateTitle(
        liveData: MediatorLiveData<String>,
        it: ReservationCheckoutState
    ) {
        // Reads the current stored state. A null item list is not treated as empty, so it gives
        // the "anything else" title.
        liveData.value =
            if (localStateData.value?.dmvItemTypeParams?.isEmpty() == true)
                resources.getString(R.string.what_are_you_storing)
            else
                resources.getString(R.string.are_you_storing_anything_else)
    }

    private fun updateNextButtonState() {
        // For example, a storage of "  " with no items gives false, while any non-empty item list
        // enables the button.
        nextButtonEnabled.value =
            localStateData.value?.rentalStorage.isNullOrBlank().not() || localStateData.value?.dmvItemTypeParams.isNullOrEmpty().not()
    }

    fun storageEntered(storage: String) {
        // Before any state exists, the copy on null leaves the value null, so the entered text is
        // dropped.
        localStateData.value = localStateData.value?.copy(rentalStorage = storage)
    }

    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        // Always accept the first state; afterwards only when the rental storage changed
        if (localStateData.value?.rentalStorageChanged(newState) != false) {
            localStateData.value = newState
        }
    }
}
