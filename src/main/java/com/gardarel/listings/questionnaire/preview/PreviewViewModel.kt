/*
 * Drives the listing questionnaire's preview page. The listing state passed to setListingData, the
 * feature types fetched at construction and the feature id set all feed uiState, which rebuilds a
 * PreviewState through PreviewStateBuilder whenever any of them changes. Each listing change also
 * launches VehicleOptionsLoader. Submitting sends the listing for review and toggles
 * submittingState around the network call. Outcomes reach the screen as one-shot events on
 * navigationEvents, and failures carry a callback that reruns the same method.
 */
package com.gardarel.listings.questionnaire.preview

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.listing.repository.LQState
import app.models.ListingReviewStatus
import app.review.ErrorResource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import livedata.SingleLiveEvent
import app.vehicle.SubmitCoroutine
import app.vehicle.VehicleOptionsLoader
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.Photo
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

class PreviewViewModel(
    val resources: Resources,
    val listingRepository: ListingRepository,
    val userRepository: UserRepository,
    store: UserPreferences,
    private val logger: Logger
) : QuestionnaireViewModel(LQScreen.PreviewScreen) {

    /**
     * Holds the listing being previewed. In this class it is written only by setListingData.
     */
    private val _listing = MutableLiveData<LQState>()

    val listing: LiveData<LQState> = _listing

    private val _isSubmitting = MutableLiveData<Boolean>()

    val _features = MutableLiveData<List<ListingFeatureType>>()

    val submittingState: LiveData<Boolean> = _isSubmitting

    /**
     * Every listing change launches VehicleOptionsLoader with this view model. The source lambda
     * itself assigns nothing to ids.
     */
    val featureIds: MediatorLiveData<Set<String>> =
        MediatorLiveData<Set<String>>().also { ids ->
            ids.addSource(listing) {
                viewModelScope.launch {
                    VehicleOptionsLoader(this@PreviewViewModel).loadFeatureIds()
                }
            }
        }

    val uiState: MediatorLiveData<PreviewState> =
        MediatorLiveData<PreviewState>().apply {
            // function is not relying on any parameter to calculate the value
            // so as soon as any source changes, the state is reevaluated
            addSource(listing) {
                refreshState()
            }
            addSource(_features) {
                refreshState()
            }
            addSource(featureIds) {
                refreshState()
            }
            // This stays the state until the first build returns a non-null result.
            value = PreviewState.NavigateToScreen
        }

    val navigationEvents = SingleLiveEvent<PreviewEvent>()

    /**
     * Fetching starts at construction, so feature types can arrive before or after the listing.
     */
    init {
        refreshFeatureList()
    }

    /**
     * Reads the current values when the coroutine runs. The listing may be null, and missing
     * features or ids are passed as empty. A null build result leaves uiState unchanged.
     */
    private fun refreshState() {
        viewModelScope.launch {
            PreviewStateBuilder(
                resources, _listing.value, _features.value.orEmpty(),
                featureIds.value.orEmpty(), this@PreviewViewModel
            ).build()?.let { uiState.value = it }
        }
    }

    fun submitListing() {
        viewModelScope.launch {
            // Without a listing from setListingData, the submit does nothing and submittingState
            // is not touched.
            val listing = listing.value ?: return@launch

            _isSubmitting.value = true
            // A null id is sent to the repository as 0.
            val listingId = listing.id?.toInt() ?: 0
            val result = listingRepository.submitForReview(listingId)

            // The flag is cleared before branching, so it is false whichever result arrives.
            _isSubmitting.value = false

            when {
                // Only a ReviewPending status counts as submitted. The event carries a copy with
                // the status "Review Pending", and the listing LiveData itself is not updated.
                // SubmitCoroutine then runs in its own coroutine.
                result is Success && result.data.statusEnum == ListingReviewStatus.ReviewPending -> {
                    val updatedListing = listing.copy(status = "Review Pending")

                    navigationEvents.value =
                        PreviewEvent.NotifySubmittedForReview(updatedListing)
                    viewModelScope.launch {
                        SubmitCoroutine(this@PreviewViewModel).run()
                    }
                }

                // A successful call with any other status prompts a retry with a fixed message.
                // Choosing retry calls submitListing again.
                result is Success -> navigationEvents.value = PreviewEvent.PromptRetryDialog(
                    resources.getString(R.string.could_not_submit_confirm_latest_version),
                    ::submitListing
                )

                // Failures show the error's own message, and retrying reruns submitListing.
                result is ErrorResource -> navigationEvents.value = PreviewEvent.PromptRetryDialog(
                    result.message,
                    ::submitListing
                )
            }
        }
    }

    /**
     * Setting this triggers both a feature id reload and a uiState rebuild, because listing is a
     * source of both.
     */
    fun setListingData(state: LQState) {
        _listing.value = state
    }

    fun refreshFeatureList() {
        viewModelScope.launch {
            // On Success, _features is updated, which through its uiState source triggers
            // refreshState.
            val result = listingRepository.getFeatureTypes(null, null)

            when {
                result is Success -> _features.value = result.data
                // An error result shows its own message; any other result shows a generic message,
                // and both can be retried with refreshFeatureList.
                result is ErrorResource -> navigationEvents.value = PreviewEvent.PromptRetryDialog(result.message, ::refreshFeatureList)
                else -> navigationEvents.value = PreviewEvent.PromptRetryDialog(
                    resources.getString(R.string.something_went_wrong_try_again),
                    ::refreshFeatureList
                )
            }
        }
    }

    sealed class PreviewState {
        /**
         * Describes one preview row. Only title, description and editButtonData must be passed,
         * and the other fields default to null.
         */
        data class InfoRowData(
            val title: String,
            val description: String,
            val titleCompanion: String? = null,
            val attentionNote: String? = null,
            val toolTipInfo: String? = null,
            val editButtonData: ActionButtonData?,
            val photos: List<Photo>? = null
        )

        /**
         * Holds the full preview page. extraRow is the only row that may be absent.
         */
        class ContentState(
            val title: String?,
            val subtitle: String?,
            val photosRow: InfoRowData,
            val descriptionRow: InfoRowData,
            val priceRow: InfoRowData,
            val discountRow: InfoRowData,
            val sizeRow: InfoRowData,
            val addressRow: InfoRowData,
            val spaceTypeRow: InfoRowData,
            val featuresRow: InfoRowData,
            val extraRow: InfoRowData?,
            val accessRow: InfoRowData,
            val isEnabled: Boolean,
            val isVisible: Boolean
        ) : PreviewState()

        object NavigateToScreen : PreviewState()
    }
}
