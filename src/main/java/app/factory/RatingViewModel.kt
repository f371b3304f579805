/*
 * Holds the state of a rating prompt for a host and listing. The chosen star count and the latest
 * review submission resource sit in two LiveData fields, and a MediatorLiveData merges them into
 * one ScreenState whenever either changes. A count of zero gives a zero-selection screen with a
 * skip action; any other count gives the regular screen with submit, cancel, loading and error.
 * Title and photo URLs are fixed at construction, and a screen-viewed analytics event is logged
 * once per instance.
 */
package app.factory

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.models.Review
import com.gardarel.repositories.network.review.ReviewRepository
import app.analytics.Logger
import io.AnalyticsEvent
import app.links.listingLabel
import app.button.RatingInputState
import livedata.SingleLiveEvent
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource

class RatingViewModel(
    resources: Resources,
    val data: ReviewPromptDialogData,
    val reviewRepository: ReviewRepository,
    val analytics: Logger,
    val reviewSubmissionResourceListener: (Resource<Review>) -> Unit,
) : ViewModel() {
    /**
     * Starts at zero, so the first screen built is the zero-selection variant.
     */
    val currentRatingCount = MutableLiveData(0)
    val reviewResource = MutableLiveData<Resource<Review>>()
    /**
     * Computed once at construction and reused by every screen state built afterwards.
     */
    val title = resources.getString(
        R.string.rate_x_and_their_y,
        data.host.firstName,
        data.listing.listingLabel(data.metadata),
    )
    val hostProfileUrl: String? = data.host.profilePhoto?.displayUrl
    val listingPhotoUrl: String? = data.listing.imageUrl
    /**
     * Both sources feed updateScreenState, which rebuilds the whole state from the current values
     * of both rather than from the value that changed.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        addSource(currentRatingCount) { updateScreenState() }
        addSource(reviewResource) { updateScreenState() }
    }

    private fun updateScreenState() {
        // A null count is treated as zero. The resource is only read for the regular screen, so a
        // submission result that arrives while the count is zero still yields a zero-selection
        // screen.
        val currentRating = currentRatingCount.value ?: 0
        val resource = reviewResource.value
        val newState = if (currentRating == 0) {
            ScreenState.ZeroSelectionScreenState(
                title = title,
                hostProfileUrl = hostProfileUrl,
                listingPhotoUrl = listingPhotoUrl,
                currentRatingState = RatingInputState(
                    selectedRating = currentRating,
                    onRatingSelectionUpdated = ReviewCountUpdater(this),
                ),
                iHaventMovedInButtonClick = ReviewSkipHandler(this),
            )
        } else {
            // Example: a Loading resource gives isLoading true and error null; an ErrorResource
            // gives isLoading false and its message as error; any other or missing resource gives
            // neither.
            ScreenState.RegularScreenState(
                title = title,
                hostProfileUrl = hostProfileUrl,
                listingPhotoUrl = listingPhotoUrl,
                currentRatingState = RatingInputState(
                    selectedRating = currentRating,
                    onRatingSelectionUpdated = ReviewCountSetter(this),
                ),
                isLoading = resource is Loading,
                error = (resource as? ErrorResource)?.message,
                submitButtonClickAction = ReviewLaunchHandler(this),
                cancelButtonClick = ReviewDismissedHandler(this),
            )
        }
        // Each rebuild creates new handler instances, each given this view model.
        screenState.value = newState
    }

    val events = SingleLiveEvent<PendingState>()

    /**
     * Logged once per view model instance, at construction.
     */
    init {
        analytics.trackEvent(AnalyticsEvent.RATING_SCREEN_VIEWED)
    }

    sealed class PendingState {
        object Pending : PendingState()
    }

    /**
     * Common fields are open properties here, so RatingScreen and PhotoHeader can read them
     * without knowing which subtype they have.
     */
    sealed class ScreenState(
        open val title: String,
        open val hostProfileUrl: String?,
        open val listingPhotoUrl: String?,
        open val currentRatingState: RatingInputState,
    ) {
        data class ZeroSelectionScreenState(
            override val title: String,
            override val hostProfileUrl: String?,
            override val listingPhotoUrl: String?,
            override val currentRatingState: RatingInputState,
            val iHaventMovedInButtonClick: () -> Unit,
        ) : ScreenState(title, hostProfileUrl, listingPhotoUrl, currentRatingState)

        data class RegularScreenState(
            override val title: String,
            override val hostProfileUrl: String?,
            override val listingPhotoUrl: String?,
            override val currentRatingState: RatingInputState,
            val isLoading: Boolean = false,
            val error: String?,
            val submitButtonClickAction: () -> Unit,
            val cancelButtonClick: () -> Unit,
        ) : ScreenState(title, hostProfileUrl, listingPhotoUrl, currentRatingState)
    }
}
