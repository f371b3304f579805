/*
 * Copies photo and shape changes from an incoming bundle into the local draft and the variations.
 * It logs an analytics event the first time photos appear for a draft that has an id. A null
 * bundle is ignored.
 */
package app.photos

import app.analytics.events.AnalyticsEvent
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment
import com.gardarel.repositories.network.listing.LQDataBundle

class LQStateLambda(
    private val fragment: LQPhotoUploadFragment
): (LQDataBundle?) -> Unit {
    override fun invoke(bundle: LQDataBundle?) {
        if (bundle == null) return

        with (fragment) {
            val currentState = viewModel.localDraft.value
            val newState = bundle.lqState
            val listingId = currentState?.id

            // True only when the draft had no photo list, the bundle carries one and the draft has
            // an id; an empty list still counts as present.
            val photosAddedFirstTime = currentState?.photos == null && newState.photos != null && listingId != null

            if (photosAddedFirstTime) {
                val event = AnalyticsEvent.CompleteListingQuestionnaire(
                    listingId.toInt()
                )
                viewModel.analyticsLogger.trackEvent(event)
            }

            // Writes only when photos or shapes differ, so repeated identical bundles leave the
            // draft and variations untouched.
            if (currentState?.photos != newState.photos || currentState?.photoShapes != newState.photoShapes) {
                viewModel.localDraftLiveData.value = viewModel.localDraft.value?.copy(
                    photos = newState.photos,
                    photoShapes = newState.photoShapes
                )
                viewModel.updateVariations { it.copy(photos = newState.photos) }
            }

        }

    }

}
