/*
 * Drives a review prompt for a listing: it collects a star rating and optional text, submits them
 * through the review repository and, after a high rating, switches to a prompt that links to an
 * external review site. Several MutableStateFlows (rating, text, submit response, host user,
 * external data and its show flag) are combined into one eagerly started StateFlow of ScreenState.
 * Picking a star from the zero-selection state submits that rating at once. The submit button
 * sends the rating again with the text, then either dismisses the prompt or loads external review
 * data and shows the external state. Dismissing, alerts, error toasts and opening a browser are
 * sent as one-shot events through a buffered event flow.
 */
package com.gardarel.neighborutils.reviews

import analytics.Scopes
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.appresources.material3.components.ReviewAction
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.R
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ExternalReviewType
import com.gardarel.repositories.network.review.ExternalReviewUrlResponse
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.toLoading
import com.gardarel.utils.MutableBufferedEventFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import toast.ToastData

/**
 * The assisted rating and reviewText seed the rating and text flows. When rating is non-null and
 * shouldAddRatingToReview is true, init also submits that rating straight away.
 */
class ReviewPromptViewModel @AssistedInject constructor(
    private val resources: Resources,
    store: SessionStore,
    private val logger: Logger,
    private val reviewRepository: ReviewRepository,
    private val userRepository: UserRepository,
    private val reservationRepository: ReservationRepository,
    @Assisted private val promptData: ReviewPromptData,
    @Assisted("rating") rating: Int?,
    @Assisted("reviewText") reviewText: String?,
    @Assisted("shouldAddRatingToReview") shouldAddRatingToReview: Boolean,
    @Assisted private val onReviewSubmitted: ((Review) -> Unit)?,
) : ViewModel() {
    /**
     * Stays null when promptData.hostId is null, because no fetch is launched in that case.
     */
    private val hostUserFlow = MutableStateFlow<Resource<User>?>(null)
    private val reviewTextFlow = MutableStateFlow(reviewText)
    private val ratingFlow = MutableStateFlow(rating)
    /**
     * Starts true when jumpToExternalPrompt is true, so the first combined state is already
     * ExternalReviewState.
     */
    private val showExternalReviewOptionsFlow = MutableStateFlow(promptData.jumpToExternalPrompt == true)
    private val submitReviewResponseFlow = MutableStateFlow<Resource<Review>?>(null)

    /**
     * Pre-seeded as Success when promptData already carries a response, which makes
     * loadExternalPromptData skip the network call.
     */
    private val externalReviewDataFlow = MutableStateFlow<Resource<ExternalReviewUrlResponse>?>(
        promptData.externalPromptUrlResponse?.let { remaining -> Success(remaining) },
    )

    data class ExternalReviewDataBundle(
        val resource: Resource<ExternalReviewUrlResponse>?,
        val showExternalReviewFlag: Boolean,
    )

    /**
     * Packs the flag and the resource into one value so that the screen-state combine below needs
     * only five flows.
     */
    private val externalReviewDataBundleFlow = combine(
        showExternalReviewOptionsFlow.asStateFlow(),
        externalReviewDataFlow,
    ) { showExternalReviewFlag: Boolean, resource: Resource<ExternalReviewUrlResponse>? ->
        ExternalReviewDataBundle(
            showExternalReviewFlag = showExternalReviewFlag,
            resource = resource,
        )
    }

    private val events = MutableBufferedEventFlow<UiEvent>(viewModelScope)
    val uiEvents = events

    /**
     * The UI renders one of these states, and the state carries callbacks the UI invokes rather
     * than calling methods on the view model directly.
     */
    sealed class ScreenState {
        sealed class ReviewScreenState(
            open val title: String,
            open val hostProfileUrl: String?,
            open val listingPhotoUrl: String?,
            open val ratingInputState: ReviewAction,
        ) : ScreenState() {

            data class RegularScreenState(
                override val title: String,
                override val hostProfileUrl: String?,
                override val listingPhotoUrl: String?,
                override val ratingInputState: ReviewAction,
                val reviewTextInfo: ReviewTextInfo,
                val isLoading: Boolean,
                val submitButtonClickAction: () -> Unit,
            ) : ReviewScreenState(title, hostProfileUrl, listingPhotoUrl, ratingInputState)

            /**
             * Shown while there is no rating of at least 1, and it offers only the star input.
             */
            data class ZeroSelectionScreenState(
                override val title: String,
                override val hostProfileUrl: String?,
                override val listingPhotoUrl: String?,
                override val ratingInputState: ReviewAction,
            ) : ReviewScreenState(title, hostProfileUrl, listingPhotoUrl, ratingInputState)
        }

        /**
         * Every field except screen is derived from the external review resource, and all of them
         * fall back to false or null while that data is absent.
         */
        data class ExternalReviewState(
            val isLoading: Boolean,
            val isGoogle: Boolean,
            val hasGoogleBusinessPin: Boolean,
            val screen: String,
            val reviewType: ExternalReviewType?,
            val linkUrl: String?,
            val onLeaveAReviewClickedAction: () -> Unit,
        ) : ScreenState()
    }

    /**
     * Eager sharing starts collecting at construction. The initial value is built from all-null
     * inputs, so it is always a ZeroSelectionScreenState until the combine first emits.
     */
    private val _screenState = combine(
        ratingFlow,
        reviewTextFlow,
        submitReviewResponseFlow,
        hostUserFlow,
        externalReviewDataBundleFlow,
    ) { rating, reviewText, submitReviewResponse, hostUserResponse, showExternalReviewBundle ->
        prepareScreenState(
            rating = rating,
            reviewText = reviewText,
            submitReviewResponse = submitReviewResponse,
            hostUserResponse = hostUserResponse,
            showExternalReviewBundle = showExternalReviewBundle,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = prepareScreenState(
            rating = null,
            reviewText = null,
            submitReviewResponse = null,
            hostUserResponse = null,
            showExternalReviewBundle = null,
        ),
    )

    val screenState: StateFlow<ScreenState> get() = _screenState

    /**
     * Work starts in this order: the scope is set on the logger, the host fetch is launched, the
     * optional rating is submitted and the optional external data load is started.
     */
    init {
        logger.setScope(Scopes.RESERVATIONS)
        promptData.hostId?.let { hostId ->
            viewModelScope.launch {
                // The host user arrives asynchronously, so the title and photo first use
                // promptData values or defaults and then refresh when this resolves.
                hostUserFlow.value = userRepository.getUser(userId = hostId)
            }
        }
        if (rating != null && shouldAddRatingToReview) {
            ratingFlow.value = rating
            handleAddRating(rating)
        }
        if (promptData.jumpToExternalPrompt == true) {
            viewModelScope.launch {
                loadExternalPromptData()
            }
        }
    }

    fun dismiss() {
        viewModelScope.launch {
            events.emit(UiEvent.Dismiss, true)
        }
    }

    /**
     * When the data is not yet a Success, it is fetched for the listing. A Failure, or a response
     * showing the prompt was already clicked, dismisses the prompt, but the response is stored
     * either way. An existing Success that was already clicked just dismisses without refetching.
     */
    private suspend fun loadExternalPromptData() {
        val currentState = externalReviewDataFlow.value
        if (currentState !is Success) {
            externalReviewDataFlow.update { it.toLoading() }
            val response = reviewRepository
                .getExternalReviewUrl(promptData.listingId)
            if (response is Failure) {
                dismiss()
            } else if (response.data?.hasClickedExternalReviewPrompt == true) {
                dismiss()
            }
            externalReviewDataFlow.value = response
        } else if (currentState.data.hasClickedExternalReviewPrompt == true) {
            dismiss()
        }
    }

    /**
     * The external state takes priority whenever its flag is true, even before any data has
     * loaded. Otherwise a rating of 1 or more gives RegularScreenState, and a rating that is null,
     * 0 or negative gives ZeroSelectionScreenState.
     */
    private fun prepareScreenState(
        rating: Int?,
        reviewText: String?,
        submitReviewResponse: Resource<Review>?,
        hostUserResponse: Resource<User>?,
        showExternalReviewBundle: ExternalReviewDataBundle?,
    ): ScreenState = when {
        showExternalReviewBundle != null && showExternalReviewBundle.showExternalReviewFlag ->
            with(showExternalReviewBundle) {
                ScreenState.ExternalReviewState(
                    isLoading = resource is Loading,
                    isGoogle = resource?.data?.isGoogle() == true,
                    hasGoogleBusinessPin = resource?.data?.let {
                        // Only GOOGLE_ACTUAL counts as having a business pin, and missing data
                        // yields false.
                        it.type == ExternalReviewType.GOOGLE_ACTUAL
                    } == true,
                    screen = promptData.screenName,
                    reviewType = resource?.data?.type,
                    linkUrl = resource?.data?.reviewUrl,
                ) {
                    onLeaveExternalReviewClicked()
                }
            }

        else -> {
            // The fetched host is used only once its request has succeeded; Loading and Failure
            // both count as no host.
            val hostUser = (hostUserResponse as? Success)?.data
            // The title falls back in order: promptData.promptTitle, then a formatted default
            // using promptData.hostName, then the fetched user's name, then the no-name string.
            val title = promptData.promptTitle
                ?: resources.getString(
                    R.string.review_prompt_default_title,
                    promptData.hostName ?: hostUser?.name
                    ?: resources.getString(R.string.default_host_name_no_name),
                    resources.getString(R.string.app_name_neighbor),
                )

            when {
                // For example, rating 0 falls through to the zero-selection branch, while rating 1
                // gives the regular screen.
                rating != null && rating >= 1 ->
                    ScreenState.ReviewScreenState.RegularScreenState(
                        title = title,
                        hostProfileUrl = promptData.profilePhotoUrl ?: hostUser?.profilePhotoUrl(),
                        listingPhotoUrl = promptData.listingPhotoUrl,
                        ratingInputState = ReviewAction(rating) { rating ->
                            ratingFlow.value = rating
                        },
                        reviewTextInfo = ReviewTextInfo(reviewText.orEmpty()) { text ->
                            reviewTextFlow.value = text
                        },
                        isLoading = submitReviewResponse is Loading,
                        submitButtonClickAction = ::handleSubmit,
                    )

                else -> ScreenState.ReviewScreenState.ZeroSelectionScreenState(
                    title = title,
                    hostProfileUrl = promptData.profilePhotoUrl ?: hostUser?.profilePhotoUrl(),
                    listingPhotoUrl = promptData.listingPhotoUrl,
                    ratingInputState = ReviewAction(ratingFlow.value) { rating ->
                        ratingFlow.value = rating
                        // Picking a star here stores it, which moves the next emission to
                        // RegularScreenState, and also submits that rating with the current text.
                        handleAddRating(rating)
                    },
                )
            }
        }
    }

    /**
     * The call is fire-and-forget: its result is neither stored nor shown, so failures here are
     * silent.
     */
    fun handleAddRating(rating: Int) {
        viewModelScope.launch {
            reviewRepository.submitReview(
                reviewableId = promptData.listingId,
                rating = rating,
                review = reviewTextFlow.value.orEmpty(),
            )
        }
    }

    /**
     * Nothing happens when no rating is set.
     */
    fun handleSubmit() {
        ratingFlow.value?.let { rating ->
            viewModelScope.launch {
                // The Loading value sets isLoading on RegularScreenState while the request runs.
                submitReviewResponseFlow.value = Loading(null)
                val submitReviewResponse = reviewRepository.submitReview(
                    reviewableId = promptData.listingId,
                    rating = rating,
                    review = reviewTextFlow.value.orEmpty(),
                )
                when (submitReviewResponse) {
                    is Success -> {
                        // Only the "Pending" and "Published" statuses produce an alert; any other
                        // status emits nothing.
                        val alerterMessage = when (submitReviewResponse.data.status) {
                            "Pending" ->
                                UiEvent.AlerterMessage(
                                    R.drawable.ic_alerter_check,
                                    message = resources.getString(R.string.alerter_review_submitted_and_pending),
                                    iconColorRes = R.color.material_neutral_neutral05,
                                )

                            "Published" ->
                                UiEvent.AlerterMessage(
                                    R.drawable.ic_alerter_check,
                                    message = resources.getString(R.string.alerter_review_submitted),
                                    iconColorRes = R.color.material_neutral_neutral05,
                                )

                            else -> null
                        }
                        alerterMessage?.let {
                            events.emit(it, true)
                        }
                        onReviewSubmitted?.invoke(submitReviewResponse.data)

                        // Ratings 1 to 3 store the response and end the coroutine early, which
                        // skips the store at the end of this block. For example, rating 3
                        // dismisses, while ratings 4 and 5 go on to the external prompt.
                        if (rating < 4) {
                            dismiss()
                            submitReviewResponseFlow.value = submitReviewResponse
                            return@launch
                        }
                        // The load suspends until the data is fetched before the flag is set, so
                        // the external state usually appears with data. It may also dismiss here
                        // on failure or when the prompt was already clicked.
                        loadExternalPromptData()
                        showExternalReviewOptionsFlow.value = true
                    }

                    is Failure -> {
                        // On a failure the rating and text stay in their flows, so the user can
                        // press submit again.
                        events.emit(UiEvent.NeighborErrorToast(ErrorUtils.toToastData(submitReviewResponse, null)), true)
                    }
                }
                // Storing Success or Failure clears the Loading value and with it the spinner.
                submitReviewResponseFlow.value = submitReviewResponse
            }
        }
    }

    // external review
    private fun onLeaveExternalReviewClicked() {
        viewModelScope.launch {
            externalReviewDataFlow.value?.data?.let {
                it.reviewUrl?.let { url ->
                    logger.logEvent(
                        "press submit external review",

                        mapOf(
                            Pair("hasGoogleBusinessPin", it.type == ExternalReviewType.GOOGLE_ACTUAL),
                            Pair("externalReviewType", it.mType),
                        ),
                    )

                    events.emit(UiEvent.OpenExternalBrowser(url = url), true)
                    promptData.reservationId?.let { reservationId ->
                        reservationRepository.setReservationMetadata(
                            reservationId,
                            "external_review_prompt_clicked",
                            "true",
                        )
                    }
                }
            }
            // Sent whether or not a URL was found, so a tap on the button always dismisses the
            // prompt.
            events.emit(UiEvent.Dismiss, true)
        }
    }

    /**
     * Pairs the current text with the callback that writes edits back into reviewTextFlow.
     */
    data class ReviewTextInfo(val enteredValue: String, val valueUpdated: (value: String) -> Unit)

    /**
     * One-shot events the UI consumes from uiEvents, as opposed to the persistent ScreenState.
     */
    sealed class UiEvent {
        object Dismiss : UiEvent()
        data class AlerterMessage(
            val icon: Int?,
            val imageRes: Int? = null,
            val message: String,
            val iconColorRes: Int?,
        ) : UiEvent()

        data class OpenExternalBrowser(val url: String) : UiEvent()
        data class NeighborErrorToast(val toastData: ToastData) : UiEvent()
    }

    @AssistedFactory
    interface ReviewPromptViewModelFactory {
        fun create(
            promptData: ReviewPromptData,
            @Assisted("rating") rating: Int?,
            @Assisted("reviewText") reviewText: String?,
            @Assisted("shouldAddRatingToReview") shouldAddRatingToReview: Boolean,
            onReviewSubmitted: ((Review) -> Unit)?,
        ): ReviewPromptViewModel
    }
}
