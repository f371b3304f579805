/*
 * Loads two lists from the review repository, prompts a host can still send review requests for
 * and reviews already posted for the host, and keeps each result as a Resource in LiveData. The
 * init block wires MediatorLiveData chains: each Resource, together with the dismissed reservation
 * ids, is rebuilt into a section of ReviewListItem rows, and the two sections plus a pull-refresh
 * flag are merged into one ScreenState. Each load method sets a Loading state that keeps or drops
 * the previous data, starts a repository call in viewModelScope, and turns a failed job into an
 * ErrorResource. The init block must finish wiring every source before its final refreshAll call,
 * so that the first results reach the screen. Row callbacks lead back into the load methods or
 * emit one-shot navigation events.
 */
package app.rental.ui

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.ScreenTracer
import app.links.formatSizeLabel
import livedata.SingleLiveEvent
import app.navigation4.TabState
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import com.gardarel.js.R
import com.gardarel.models.AvailableReviewRequestPrompt
import com.gardarel.models.User
import com.gardarel.repositories.network.review.AvailableReviewRequestPromptResponse
import com.gardarel.repositories.network.review.PostedReviewsForHostResponse
import com.gardarel.repositories.network.review.ReviewRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Host-mode preview limit: the number of rows whose reservation id is not in dismissedPromptIds
 * that are taken before the available list is cut.
 */
private const val REVIEW_PROMPTS_ROWS_LIMIT = 2

class ReviewPromptsViewModel(
    internal val reviewRepository: ReviewRepository,
    internal val logger: Logger,
    private val resources: Resources,
    private val sessionManager: SessionManager,
    private val screenMode: ScreenMode
) : ViewModel() {

    /**
     * In HostMode the available list is cut to a preview and the posted-reviews section is built.
     * In GuestMode the whole page is shown with a trailing status row, and postedItems is never
     * set, so the posted section adds nothing to the screen.
     */
    sealed class ScreenMode {
        object HostMode : ScreenMode()
        object GuestMode : ScreenMode()
    }

    /** Builds the view model for a [ScreenMode]; the component supplies the rest. */
    fun interface Factory {
        fun create(screenMode: ScreenMode): ReviewPromptsViewModel
    }

    /** A tab that this screen asks the main screen to show; null asks for none. */
    val requestedTab = MutableLiveData<TabState?>()

    /**
     * Latest state of the available-prompts request; Loading may still carry the previous page, so
     * rows stay visible during a refresh.
     */
    internal val availablePromptsState =
        MutableLiveData<Resource<AvailableReviewRequestPromptResponse>>()

    private val postedReviewsState =
        MutableLiveData<Resource<PostedReviewsForHostResponse>>()

    /**
     * Tracks the size of the loaded page and falls back to 0 whenever no data is held, for example
     * right after a Loading(null) reset.
     */
    val availablePromptCount = MediatorLiveData<Int>().apply {
        addSource(availablePromptsState) { state ->
            value = state?.data?.page?.size ?: 0
        }
    }

    /**
     * Reservation ids checked in two places: in the host preview they do not count toward
     * REVIEW_PROMPTS_ROWS_LIMIT, and rows holding them are flagged isRecentlyCompleted.
     */
    internal val dismissedPromptIds = MutableLiveData<Set<Int>>()
    /**
     * Each tracker's finishLoading is called only after a repository result has been stored in its
     * state.
     */
    private val availableTracker: ScreenTracer = logger.createScreenTracer("review available for prompt")
    private val postedTracker: ScreenTracer = logger.createScreenTracer("review posted reviews")

    /**
     * Each reference is kept so a load with refresh and resetStates both true can cancel the
     * request still running before it starts a new one.
     */
    private var availableLoadJob: Job? = null
    private var postedLoadJob: Job? = null

    /**
     * Row types of the single screen list; emitScreenState puts the available section before the
     * posted section.
     */
    sealed class ReviewListItem {
        data class HeaderRow(
            val title: String,
            val showLeadingStar: Boolean,
            val showHighlighted: Boolean
        ) : ReviewListItem()

        data class ErrorCard(val message: String, val onRetryClicked: () -> Unit) : ReviewListItem()
        object LoadingItem : ReviewListItem()

        data class EmptyItem(val message: String) : ReviewListItem()

        /**
         * Renter and listing block shared by both row kinds; the click callback drops a null
         * reservation id, so only a real id produces a navigation event.
         */
        data class TopPart(
            val renterName: String,
            val renterProfilePhoto: String?,
            val listingTitle: String,
            val reservationId: Int?,
            val onReservationClicked: (reservationId: Int?) -> Unit
        )

        data class AvailableForReviewRequestRow(
            val topPart: TopPart,
            val isRecentlyCompleted: Boolean,
            val dismissAction: () -> Unit,
            val requestReviewAction: () -> Unit
        ) : ReviewListItem()


        data class PostedReviewRow(
            val reviewId: Int,
            val topPart: TopPart,
            val rating: Int,
            val reviewComment: String?
        ) : ReviewListItem()

        data class ViewAllAvailableForPromptItem(
            val onViewAllClicked: () -> Unit
        ) : ReviewListItem()
    }


    /**
     * Rows of each section, rebuilt by the init block whenever a source of that section changes.
     */
    private val availableItems = MediatorLiveData<List<ReviewListItem>>()
    private val postedItems = MediatorLiveData<List<ReviewListItem>>()


    sealed class ReviewsNavigationEvent {
        object NavigateBack : ReviewsNavigationEvent()
        data class LaunchReservationDetailScreen(
            val reservationId: Int,
        ) : ReviewsNavigationEvent()
    }


    /**
     * Drives the pull-refresh indicator. It starts false, the pull callback sets it to true, and
     * the watcher on availablePromptsState clears it once no initial fetch is running.
     */
    private val pullRefreshEnabled = MediatorLiveData<Boolean>()

    data class ScreenState(
        val items: List<ReviewListItem>,
        val showPullRefresh: Boolean,
        val onPullRefreshRequested: () -> Unit
    )

    /**
     * While true, the watcher on availablePromptsState leaves pullRefreshEnabled as it is; the
     * pull callback resets it to false.
     */
    internal var refreshPending = false

    val screenState = MediatorLiveData<ScreenState>()


    /**
     * Each navigation event is delivered once, so a reservation screen is not reopened when an
     * observer subscribes again.
     */
    val navigationEvents = SingleLiveEvent<ReviewsNavigationEvent>()

    /**
     * Concatenates the available rows and then the posted rows, treating a section with no value
     * yet as empty. The method runs on every change of any of its four sources, so the whole list
     * is rebuilt each time.
     */
    private fun emitScreenState() {
        val mergedList = mutableListOf<ReviewListItem>()
        mergedList.addAll(availableItems.value ?: emptyList())
        mergedList.addAll(postedItems.value ?: emptyList())

        val refreshEnabled = pullRefreshEnabled.value ?: false

        screenState.value = ScreenState(
            items = mergedList,
            showPullRefresh = refreshEnabled,
            onPullRefreshRequested = {
                loadAvailablePrompts(resetStates = false, refresh = true)

                loadPostedReviews(resetStates = false, refresh = true)
                refreshPending = false
                pullRefreshEnabled.value = true

            }

        )
    }


    /**
     * With refresh and resetStates both true, the running job is cancelled and the state drops to
     * Loading(null), so the section shows only a spinner. In every other case, a call made while
     * Loading returns at once; for example, (true, false) during a fetch does nothing.
     */
    fun loadAvailablePrompts(refresh: Boolean, resetStates: Boolean) {
        val restartRunning = refresh && resetStates
        if (restartRunning) {
            availableLoadJob?.cancel(null)
        }
        if (!restartRunning && availablePromptsState.value is Loading<*>) {
            return
        }
        // resetStates chooses between clearing the rows and keeping the last page under the
        // Loading wrapper.
        if (resetStates) {
            availablePromptsState.value = Loading(null)
        } else {
            availablePromptsState.value = Loading(availablePromptsState.value?.data)
        }
        // viewModelScope runs on the main thread, so the result can be assigned to the LiveData
        // directly.
        val loadJob = viewModelScope.launch {
            availablePromptsState.value = reviewRepository.getAvailableReviewPrompt(null, null)
            availableTracker.finishLoading()
        }
        // The state moves to ErrorResource only when the job ends with a throwable other than a
        // cancellation. A normal finish has already stored the repository result.
        loadJob.invokeOnCompletion { throwable ->
            if (throwable != null && throwable !is CancellationException) {
                availablePromptsState.value = ErrorResource(
                    resources.getString(R.string.error_loading_reviews),
                    details = resources.getString(R.string.failed_to_load_data_please_try_again)
                )
            }
        }
        // Replaces the reference to the earlier job only after the completion handler is attached.
        availableLoadJob = loadJob
    }

    /**
     * Same states and cancellation rules as loadAvailablePrompts, applied to postedReviewsState
     * and postedLoadJob.
     */
    fun loadPostedReviews(refresh: Boolean, resetStates: Boolean) {
        val restartRunning = refresh && resetStates
        if (restartRunning) {
            postedLoadJob?.cancel(null)
        }
        if (!restartRunning && postedReviewsState.value is Loading<*>) {
            return
        }
        if (resetStates) {
            postedReviewsState.value = Loading(null)
        } else {
            postedReviewsState.value = Loading(postedReviewsState.value?.data)
        }
        val loadJob = viewModelScope.launch {
            postedReviewsState.value = reviewRepository.getPostedReviewsForHost(null, null)
            postedTracker.finishLoading()
        }
        loadJob.invokeOnCompletion { throwable ->
            if (throwable != null && throwable !is CancellationException) {
                postedReviewsState.value = ErrorResource(
                    resources.getString(R.string.error_loading_reviews),
                    details = resources.getString(R.string.failed_to_load_data_please_try_again)
                )

            }
        }
        postedLoadJob = loadJob

    }

    init {
        // Both the prompt state and the dismissed ids affect which rows are kept and how they are
        // flagged, so a change in either one rebuilds the section.
        listOf(availablePromptsState, dismissedPromptIds).forEach { source ->
            availableItems.addSource(source) {
                val newAvailableList = mutableListOf<ReviewListItem>()

                // The header is always first, even while loading or after an error.
                newAvailableList += ReviewListItem.HeaderRow(
                    title = resources.getString(R.string.available_for_review_requests),
                    showLeadingStar = false,
                    showHighlighted = false,
                )

                val stateValue = availablePromptsState.value

                val page: List<AvailableReviewRequestPrompt>? = stateValue?.data?.page

                // No page held: an error shows a card whose retry restarts the load with a reset,
                // and a Loading state, or no state at all, shows a spinner row.
                if (page == null) {

                    if (stateValue is ErrorResource<*>) {
                        newAvailableList += ReviewListItem.ErrorCard(stateValue.message) {
                            loadAvailablePrompts(
                                true,
                                true
                            )
                        }
                    } else {
                        newAvailableList += ReviewListItem.LoadingItem
                    }
                } else {

                    if (page.isEmpty()) {
                        newAvailableList += ReviewListItem.EmptyItem(
                            message = resources.getString(R.string.past_renters_who_havent_submitted_more)
                        )
                    } else {

                        // takeWhile keeps rows until two rows not in the dismissed set have been
                        // taken; rows in the set pass through without counting. Example: with ids
                        // A, B, C, D and B in the set, A counts 1, B is kept uncounted, C counts
                        // 2, and D stops the scan, so A, B and C are shown.
                        val shownItems = if (screenMode == ScreenMode.HostMode) {
                            // Rows that were already completed are shown but do not count towards the preview limit
                            var countedRows = 0
                            page.takeWhile { previewItem ->
                                if (countedRows >= REVIEW_PROMPTS_ROWS_LIMIT) {
                                    false
                                } else {
                                    // The counter lives outside the lambda, so the order of the
                                    // scan decides which rows are shown.
                                    val currentDismissed = dismissedPromptIds.value ?: emptySet()
                                    val alreadyDismissed =
                                        currentDismissed.contains(previewItem.reservationId)
                                    if (!alreadyDismissed) {
                                        countedRows++
                                    }
                                    true
                                }
                            }
                        } else {
                            page
                        }


                        // Each kept prompt becomes a row that holds its own dismiss and
                        // review-request callbacks for that prompt.
                        newAvailableList +=
                            shownItems
                                .map { prompt ->
                                    val renterName = User.NameFormatter.formatDisplayName(
                                        prompt.firstName,
                                        prompt.lastName
                                    )

                                    val renterProfilePhoto = prompt.profilePhoto?.url
                                    val listingTitle = formatSizeLabel(
                                        prompt.width,
                                        prompt.length,
                                        prompt.storageType,
                                        null
                                    )

                                    val topPart = ReviewListItem.TopPart(
                                        renterName = renterName,
                                        renterProfilePhoto = renterProfilePhoto,
                                        listingTitle = listingTitle,
                                        reservationId = prompt.reservationId,
                                        onReservationClicked = { reservationId ->
                                            if (reservationId != null) {
                                                launchReservationDetailScreen(
                                                    reservationId
                                                )
                                            }
                                        }
                                    )

                                    // Uses the same set that the preview count skips, so a row
                                    // kept past the count is also flagged.
                                    val isRecentlyCompleted =
                                        (dismissedPromptIds.value ?: emptySet()).contains(prompt.reservationId)
                                    ReviewListItem.AvailableForReviewRequestRow(
                                        topPart = topPart,
                                        isRecentlyCompleted = isRecentlyCompleted,
                                        dismissAction = SendReviewRequestLambda(this@ReviewPromptsViewModel, prompt),
                                        requestReviewAction = {
                                            viewModelScope.launch { ReviewPromptLoader(this@ReviewPromptsViewModel, prompt).load() }
                                        }
                                    )
                                }

                        // "View all" appears only when the preview dropped rows; in the example
                        // above, 4 rows against 3 shown adds it.
                        if (screenMode == ScreenMode.HostMode && page.size > shownItems.size) {
                            newAvailableList += ReviewListItem.ViewAllAvailableForPromptItem(
                                onViewAllClicked = { ResetStateAction(this@ReviewPromptsViewModel)() }
                            )
                        }
                        // Guest mode appends the request status below the existing rows: an error
                        // card, or a spinner while a refresh with kept data runs. Host mode adds
                        // no such trailing row.
                        if (screenMode != ScreenMode.HostMode) {
                            if (stateValue is ErrorResource<*>) {
                                newAvailableList += ReviewListItem.ErrorCard(
                                    stateValue.message,
                                    onRetryClicked = { loadAvailablePrompts(true, true) }
                                )

                            } else if (stateValue is Loading<*>) {
                                newAvailableList += ReviewListItem.LoadingItem
                            }
                        }

                    }
                }
                // Setting this value triggers screenState's source, which re-emits the merged
                // list.
                availableItems.value = newAvailableList
            }
        }


        // Only host mode builds this section; in guest mode postedItems never gets a value.
        postedItems.addSource(postedReviewsState) {
            if (screenMode == ScreenMode.HostMode) {
                val newPostedList = mutableListOf<ReviewListItem>()

                val stateValue = postedReviewsState.value

                val response = stateValue?.data
                val page = stateValue?.data?.page
                // With a response, the header formats the average, or 0.0 when it is null, and the
                // total, or 0 when it is null, and is highlighted only when the total is above
                // zero. Without data, during a reset load or after a failed first load, it shows
                // the plain reviews label.
                val headerRro = if (response != null) {
                    val average = response.averageRating ?: 0.0
                    val totalReviews = response.total ?: 0

                    val headerText = resources.getString(
                        R.string.X_average_rating_in_bracket_Y_reviews,
                        average,
                        totalReviews
                    )

                    if (totalReviews > 0) {
                        ReviewListItem.HeaderRow(
                            title = headerText,
                            showLeadingStar = true,
                            showHighlighted = true,
                        )
                    } else {
                        ReviewListItem.HeaderRow(
                            title = headerText,
                            showLeadingStar = true,
                            showHighlighted = false,
                        )
                    }

                } else {
                    val totalReviewsLabel = resources.getString(R.string.reviews)

                    ReviewListItem.HeaderRow(
                        title = totalReviewsLabel,
                        showLeadingStar = true,
                        showHighlighted = false,
                    )
                }

                newPostedList += headerRro

                if (page == null) {
                    if (stateValue is ErrorResource<*>) {
                        newPostedList += ReviewListItem.ErrorCard(
                            stateValue.message,
                            onRetryClicked = { loadPostedReviews(true, true) }
                        )
                    } else {
                        newPostedList += ReviewListItem.LoadingItem
                    }

                } else {

                    if (page.isEmpty()) {
                        newPostedList += ReviewListItem.EmptyItem(
                            message = resources.getString(R.string.reviews_will_show_up_here)
                        )
                    } else {

                        // A missing first or last name is replaced with the unknown label before
                        // the display name is formatted.
                        val postedReviewItems = page.map { item ->

                            val firstName = item.firstName
                                ?: resources.getString(R.string.unknown)
                            val lastName = item.lastName
                                ?: resources.getString(R.string.unknown)
                            val fullName = User.NameFormatter.formatDisplayName(firstName, lastName)

                            val topPart = ReviewListItem.TopPart(
                                renterName = fullName,
                                renterProfilePhoto = item.profilePhoto?.url,
                                listingTitle = formatSizeLabel(
                                    item.width,
                                    item.length,
                                    item.storageType,
                                    null
                                ),
                                reservationId = item.reservationId,
                                onReservationClicked = { reservationId ->
                                    if (reservationId != null) {
                                        launchReservationDetailScreen(
                                            reservationId)
                                    }
                                }
                            )
                            ReviewListItem.PostedReviewRow(
                                reviewId = item.reviewId,
                                topPart = topPart,
                                rating = item.star,
                                reviewComment = item.comment
                            )
                        }

                        newPostedList += postedReviewItems
                        // Same trailing status rule as guest mode in the available section: the
                        // kept rows stay and the error or spinner follows them.
                        if (stateValue is ErrorResource<*>) {
                            newPostedList += ReviewListItem.ErrorCard(
                                stateValue.message,
                                onRetryClicked = { loadPostedReviews(true, true) }
                            )
                        } else if (stateValue is Loading<*>) {

                            newPostedList += ReviewListItem.LoadingItem
                        }
                    }
                }

                postedItems.value = newPostedList
            }
        }

        // The watcher observes only availablePromptsState and reads postedReviewsState directly.
        // It clears the flag once neither list is in an initial fetch (Loading with no data) and
        // the flag is true, unless refreshPending is set when the coroutine runs.
        listOf(availablePromptsState).forEach { source ->
            pullRefreshEnabled.addSource(source) {
                val isPostedFetching = postedReviewsState.value is Loading<*>
                val isPostedInitialFetch =
                    isPostedFetching && (postedReviewsState.value?.data == null)

                val isAvailableFetching = availablePromptsState.value is Loading<*>
                val isAvailableInitialFetch =
                    isAvailableFetching && (availablePromptsState.value?.data == null)

                if (!isPostedInitialFetch && !isAvailableInitialFetch && pullRefreshEnabled.value == true) {
                    viewModelScope.launch {
                        if (!refreshPending) {
                            pullRefreshEnabled.value = false
                        }

                    }
                }
            }
        }
        // Gives the flag a value before screenState starts observing it, so emitScreenState never
        // starts with the indicator in an unknown state.
        pullRefreshEnabled.value = false
        // Each of the four sources re-emits the complete ScreenState, so any change to rows,
        // dismissals or the refresh flag reaches the observer.
        screenState.addSource(pullRefreshEnabled) { emitScreenState() }
        screenState.addSource(dismissedPromptIds) { emitScreenState() }
        screenState.addSource(availableItems) { emitScreenState() }
        screenState.addSource(postedItems) { emitScreenState() }
        // Runs last so that the first results flow through sources that are already wired; the
        // defaults reload without clearing the rows.
        refreshAll()



    }

    /**
     * Does nothing when no one is logged in. Each load method returns right after launching its
     * job, so the two requests run at the same time. The defaults (true, false) never interrupt a
     * running load and keep old rows, while (true, true) cancels both loads and restarts them from
     * empty states.
     */
    fun refreshAll(forceReload: Boolean = true, showLoading: Boolean = false) {

        val loggedIn = sessionManager.isLoggedIn()


        if (loggedIn) {


            viewModelScope.launch {

                loadAvailablePrompts(refresh = forceReload, resetStates = showLoading)

                loadPostedReviews(refresh = forceReload, resetStates = showLoading)
            }
        }
    }

    /** Set when a reservation's reviews are opened, so the list reloads on the way back. */
    var shouldRefreshOnResume = false

    private fun launchReservationDetailScreen(reservationId: Int) {
        // The flag is set before the event is emitted, so it is already true when the observer
        // handles the navigation.
        shouldRefreshOnResume = true
        navigationEvents.value =
            ReviewsNavigationEvent.LaunchReservationDetailScreen(reservationId)
    }


    /**
     * Declares the same create signature as Factory, taking a ScreenMode and returning this view
     * model.
     */
    interface ReviewViewModelFactory {
        fun create(screenMode: ScreenMode): ReviewPromptsViewModel
    }


}
