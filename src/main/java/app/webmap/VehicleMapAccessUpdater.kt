/*
 * Copies spot types from an incoming listing state into the questionnaire's local draft, but only
 * when they differ from the draft's current spot types. A null state leaves the draft untouched.
 */
package app.webmap

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapAccessUpdater(private val fragment: LQVehicleMapFragment) {
    operator fun invoke(d: LQState?) {
        d?.let { listing ->
            if (listing.spotTypes != fragment.questionnaireViewModel
                    .localDraft.value?.spotTypes) {
                // copy keeps every other draft field. If the draft LiveData holds null, the
                // assignment writes null back.
                fragment.questionnaireViewModel.localDraftLiveData.value =
                    fragment.questionnaireViewModel.localDraftLiveData.value?.copy(spotTypes = listing.spotTypes)
            }
        }
    }
}
