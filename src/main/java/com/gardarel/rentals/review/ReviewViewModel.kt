/*
 * Drives a screen where a renter rates a reservation's host and listing with stars and an optional
 * comment. Four private LiveData sources feed one MediatorLiveData: the loaded data bundle, the
 * star count, the comment text and the submission result. A change to any of them rebuilds the
 * whole ScreenState from their current values. Data comes either from a bundle passed in or from
 * chained repository lookups: reservation, then its listing, then that listing's owner, plus the
 * renter's reviews. Submitting creates a review, sends one-off navigation through events on
 * success, and stores the outcome for the button and error text.
 */
package com.gardarel.rentals.review

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import livedata.SingleLiveEvent
import app.links.listingLabel
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.errorFromResources
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.Review
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

class ReviewViewModel(
    private val resources: Resources,
    private val reservationId: Int,
    private val launchMode: String,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val reviewRepository: ReviewRepository,
    private val authUserRepository: SessionManager,
    private val source: String,
    private val initialStars: Int?,
    initialBundle: ReviewDataBundle?,
    private val logger: Logger,
) : ViewModel() {
    /**
     * Holds the Loading, Success or ErrorResource result for the combined data; before anything is
     * set it is null, and updateState shows that as loading too.
     */
    private val reviewBundleLiveData = MutableLiveData<Resource<ReviewDataBundle>>()
    private val reviewLiveData = MutableLiveData<Resource<Review>>()
    private val starsLiveData = MutableLiveData<Int>()
    private val commentLiveData = MutableLiveData<String>()
    /**
     * Each source callback recomputes everything from current values, so the result does not
     * depend on which source changed; as with any MediatorLiveData, callbacks run only while state
     * has an active observer.
     */
    val state = MediatorLiveData<ScreenState>().apply {
        addSource(reviewBundleLiveData) { updateState() }
        addSource(starsLiveData) { updateState() }
        addSource(commentLiveData) { updateState() }
        addSource(reviewLiveData) { updateState() }
    }
    val events = SingleLiveEvent<ScreenEvent>()

    // Comments that mention the app or website get a reminder to focus on the host instead
    private val attentionRegex = "((?i)\\bapp\\b)|(Acme)|((?i)website)".toRegex()

    /**
     * Runs after the fields above are initialised, so state and attentionRegex already exist when
     * setBundle or loadReviewData writes to the sources.
     */
    init {
        if (initialBundle == null) {
            loadReviewData()
        } else {
            setBundle(initialBundle)
        }
    }

    private fun updateState() {
        val reviewDataBundle: Resource<ReviewDataBundle>? = reviewBundleLiveData.value
        // The ErrorState retry reruns the full lookup chain, which first puts the screen back into
        // LoadingState.
        state.value = when (reviewDataBundle) {
            null,
            is Loading,
            -> ScreenState.LoadingState
            is Success -> loadedState(reviewDataBundle.data)
            is ErrorResource -> ScreenState.ErrorState(
                errorMessage = reviewDataBundle.message,
                retryAction = { loadReviewData() },
            )
        }
    }

    private fun loadedState(
        reviewDataBundle: ReviewDataBundle,
    ): ScreenState.LoadedScreenState {
        val title = resources.getString(
            R.string.rate_x_and_their_y,
            reviewDataBundle.host.firstName,
            reviewDataBundle.listing.listingLabel(null),
        )
        val hostProfileUrl = reviewDataBundle.host.profilePhoto?.displayUrl
        val listingPhotoUrl = reviewDataBundle.listing.imageUrl
        // While no star is chosen (0), the text field, attention block and submit button are all
        // null, so only the star picker is offered.
        val selectedStars = starsLiveData.value ?: 0
        val comment = commentLiveData.value ?: ""
        val reviewState: Resource<Review>? = reviewLiveData.value
        val reviewTextInfo = when {
            selectedStars > 0 ->
                ReviewTextInfo(
                    enteredValue = comment,
                    valueUpdated = { commentLiveData.value = it },
                )
            else -> null
        }
        val attentionBlock = when {
            selectedStars > 0 -> {
                // Example: "Great app!" matches the case-insensitive whole word, so the lightbulb
                // reminder shows; "apple" does not, because \b needs a boundary after "app".
                // "Website" matches anywhere, including inside "websites". The middle alternative
                // has no (?i) of its own, so it matches only with its exact case.
                if (attentionRegex.containsMatchIn(comment)) {
                    // has attention terms
                    AttentionBlock(
                        iconDrawable = R.drawable.ic_lightbulb_flash,
                        text = resources.getString(R.string.remember_to_focus_on_your_host_and_their_space),
                        charCount = comment.length,
                    )
                } else {
                    // The character count is the raw comment length; the 400 maximum in
                    // AttentionBlock is only passed to the UI and is not enforced here.
                    AttentionBlock(
                        iconDrawable = null,
                        text = resources.getString(R.string.this_will_be_public_please_be_honest_neighborly_and_kind),
                        charCount = comment.length,
                    )
                }
            }
            else -> null
        }
        val actionButtonData = when {
            selectedStars > 0 ->
                ActionButtonData(
                    text = resources.getString(R.string.submit),
                    isLoading = reviewState is Loading,
                    onClick = {
                        val bundle = (reviewBundleLiveData.value as? Success)?.data
                        if (bundle != null) {
                            // Reads the LiveData values at click time rather than values captured
                            // when this state was built, so the newest stars and text are
                            // submitted.
                            val stars = starsLiveData.value ?: 0
                            val text = commentLiveData.value ?: ""
                            // Setting Loading before the coroutine starts rebuilds the state at
                            // once with isLoading true on the button. A click while the bundle is
                            // not a Success does nothing.
                            reviewLiveData.value = Loading()
                            viewModelScope.launch {
                                submitReview(bundle, stars, text)
                            }
                        }
                    },
                )
            else -> null
        }
        // Only a failed submission produces an error message; Loading, Success or no attempt leave
        // it null.
        val errorMessage = (reviewState as? ErrorResource)?.message
        return ScreenState.LoadedScreenState(
            title = title,
            hostProfileUrl = hostProfileUrl,
            listingPhotoUrl = listingPhotoUrl,
            selectedStars = selectedStars,
            onStarUpdated = { starsLiveData.value = it },
            reviewTextInfo = reviewTextInfo,
            attentionBlock = attentionBlock,
            submissionError = errorMessage,
            submitButtonData = actionButtonData,
        )
    }

    /**
     * Each lookup runs only if the previous one returned data: no reservation means no listing
     * request, and no listing means no host request. The reviews lookup always runs.
     */
    private fun loadReviewData() {
        reviewBundleLiveData.value = Loading()
        viewModelScope.launch {
            val reservationResource = reservationRepository.getReservation(reservationId)
            val listingResource = reservationResource.data?.let { reservation ->
                listingRepository.getListing(reservation.listingId, refreshCache = false)
            }
            val hostResource = listingResource?.data?.let { listing ->
                userRepository.getUser(listing.userId, false)
            }
            val existingReviews = reviewRepository.getPendingAndPublishedReviewsByRenter(
                renterId = authUserRepository.getRetryCount(),
                forceRefresh = false,
            )
            val reservation = reservationResource.data
            val listing = listingResource?.data
            val host = hostResource?.data
            // The bundle is built only when reservation, listing and host are all present. An
            // empty or failed reviews lookup just leaves existingReview null, and only a review
            // for the same listing counts.
            if (reservation != null && listing != null && host != null) {
                val existingReview = existingReviews.data.orEmpty().find { it.listingId == reservation.listingId }
                setBundle(
                    ReviewDataBundle(
                        reservationId = reservationId,
                        reservation = reservation,
                        host = host,
                        listing = listing,
                        existingReview = existingReview,
                    )
                )
            } else {
                // Requests that never ran are null and are dropped by listOfNotNull, so the error
                // is built only from resources that were actually fetched.
                reviewBundleLiveData.value = errorFromResources(listOfNotNull(reservationResource, listingResource, hostResource).toTypedArray()).withData(null)
            }
        }
    }

    private suspend fun submitReview(
        reviewDataBundle: ReviewDataBundle,
        star: Int,
        comment: String?,
    ) {
        val review = reviewRepository.createReview(
            listingId = reviewDataBundle.listing.id,
            level = star,
            body = comment ?: "",
        )
        // On success the parent is told first, with a bundle carrying the new review. The screen
        // then closes: in "modeAskReview" the review is returned as a result, otherwise it simply
        // closes.
        if (review is Success) {
            events.value = ScreenEvent.NotifyReviewSubmissionToParent(
                reviewDataBundle = reviewDataBundle.copy(
                    existingReview = review.data,
                ),
                source = source,
            )
            if (launchMode == "modeAskReview") {
                events.value = ScreenEvent.SetResultAndCloseScreen(
                    updatedReview = review.data,
                )
            } else {
                events.value = ScreenEvent.CloseScreen
            }
        }
        // Stored for success and failure alike. This clears the button's loading flag and, on
        // failure, surfaces the message as submissionError.
        reviewLiveData.value = review
    }

    /**
     * Stars come from initialStars if it is positive, else the existing review's star, else 0.
     * Example: initialStars 4 with an existing 2 gives 4; null or 0 with an existing 2 gives 2.
     * The comment is reset to the existing one, replacing typed text. The bundle is written last,
     * so earlier rebuilds still see no Success.
     */
    fun setBundle(reviewDataBundle: ReviewDataBundle) {
        starsLiveData.value = initialStars?.takeIf { it > 0 }
            ?: reviewDataBundle.existingReview?.star
                ?: 0
        commentLiveData.value =
            reviewDataBundle.existingReview?.comment
                ?: ""
        reviewBundleLiveData.value = Success(
            data = reviewDataBundle,
        )
    }

    sealed class ScreenState {
        data class LoadedScreenState(
            val title: String,
            val hostProfileUrl: String?,
            val listingPhotoUrl: String?,
            val selectedStars: Int,
            val onStarUpdated: (Int) -> Unit,
            val reviewTextInfo: ReviewTextInfo?,
            val attentionBlock: AttentionBlock?,
            val submissionError: String?,
            val submitButtonData: ActionButtonData?,
        ) : ScreenState()
        object LoadingState : ScreenState()
        data class ErrorState(
            val errorMessage: String,
            val retryAction: () -> Unit,
        ) : ScreenState()
    }

    data class ReviewTextInfo(
        val enteredValue: String,
        val valueUpdated: (String) -> Unit,
    )

    /**
     * iconDrawable is null for the neutral reminder and the lightbulb resource when the comment
     * matches attentionRegex.
     */
    data class AttentionBlock(
        @DrawableRes val iconDrawable: Int?,
        val text: String,
        val charCount: Int,
        val charCountMax: Int = 400,
    )

    /**
     * Delivered through a SingleLiveEvent, so each navigation step is meant to be handled once
     * rather than replayed like state.
     */
    sealed class ScreenEvent {
        data class NotifyReviewSubmissionToParent(
            val reviewDataBundle: ReviewDataBundle,
            val source: String,
        ) : ScreenEvent()

        data class SetResultAndCloseScreen(
            val updatedReview: Review,
        ) : ScreenEvent()

        object CloseScreen : ScreenEvent()
    }
}
