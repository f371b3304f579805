/*
 * Applies an incoming bundle to the host view model's bundle LiveData, and adds a pending picked
 * photo once the first bundle arrives. The first bundle is always stored. Later bundles are stored
 * only when their photos or photo shapes differ from the current ones.
 */
package app.photos

import com.gardarel.listings.questionnaire.PhotoPickResult
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment
import com.gardarel.repositories.network.listing.LQDataBundle

class BundleUpdateLambda(
    private val fragment: LQPhotoUploadFragment
): (LQDataBundle) -> Unit {
    override fun invoke(update: LQDataBundle) {
        updatePhotoState(update) }

    private fun updatePhotoState(
        bundle: LQDataBundle
    ) {
        with (fragment) {
            // Captured before the write below, because once that write runs the current bundle is
            // no longer null.
            val nullBeforeUpdate = hostViewModel.currentBundle.value == null
            val photoEvent = hostViewModel.pickResult
            if (hostViewModel.currentBundle.value == null) {
                hostViewModel.bundleLiveData.value = bundle
            } else {
                val stateChanged = bundle.lqState.photos != hostViewModel.currentBundle.value?.lqState?.photos || bundle.lqState.photoShapes != hostViewModel.currentBundle.value?.lqState?.photoShapes
                if (stateChanged) {
                    hostViewModel.bundleLiveData.value = bundle
                }
            }
            // Uses the flag captured before the write, so a picked photo is added only when this
            // call supplied the first bundle.
            if (nullBeforeUpdate && photoEvent is PhotoPickResult.PickedPhoto) {
                hostViewModel.addPhoto(photoEvent.bitmap, photoEvent.file)
                hostViewModel.skipEvent.value = true
            }
        }
    }
}
