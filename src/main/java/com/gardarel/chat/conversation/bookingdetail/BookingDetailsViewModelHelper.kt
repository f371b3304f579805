/*
 * Loads one booking group's details and turns them into screen state and one-off screen events. A
 * single state flow of fetched details feeds screenStateFlow, which falls back to the booking
 * group passed in, and the row builder, whose rows are combined with isRefreshing into
 * screenState. Construction subscribes reservation, inquiry, review and app-event streams to
 * refreshData and then starts the first load. refreshData and loadData each drop calls while their
 * mutex is held. User actions read the latest loaded details and emit BookingDetailEvent values
 * through events, all on the assisted scope.
 */
package com.gardarel.chat.conversation.bookingdetail

import android.content.res.Resources
import com.gardarel.chat.R
import com.gardarel.chat.conversation.MgmtLendingAction
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector.BookingSelectorBottomSheetViewModel
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineRequestHelperFactory
import com.gardarel.chat.conversation.home.OnRefreshCallback
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import com.gardarel.models.BookingGroup
import com.gardarel.models.BookingGroupDetails
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.stripe.StripeState
import com.gardarel.neighborutils.stripe.StripeStateProvider
import com.gardarel.repositories.IdleResource
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SuccessResource
import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.toLoading
import com.gardarel.utils.DispatcherProvider
import com.gardarel.utils.MutableBufferedEventFlow
import com.gardarel.utils.requestCodeRange
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import query.BookingGroupSectionQuery
import session.AccountType
import session.AppEventNotifier
import session.SessionManager

/**
 * Shared booking detail logic: loads the booking group details, builds the screen state
 * and emits screen events.
 */
class BookingDetailsViewModelHelper @AssistedInject constructor(
    private val resources: Resources,
    private val logger: Logger,
    private val sessionManager: SessionManager,
    chatRepository: ChatRepository,
    listingRepository: ListingRepository,
    private val reviewRepository: ReviewRepository,
    private val reservationRepository: ReservationRepository,
    private val urlHelper: NeighborUrlHelper,
    private val userRepository: UserRepository,
    private val bffRepository: BffRepository,
    dispatcherProvider: DispatcherProvider,
    private val declineReservationRequestHelperFactory: DeclineRequestHelperFactory.DeclineRequestHelperBuilder,
    private val appEventNotifier: AppEventNotifier,
    @Assisted private val scope: BookingGroupSectionQuery,
    @Assisted private val resourcePath: String,
    @Assisted private val bookingGroup: BookingGroup?,
    @Assisted mgmtLendingAction: MgmtLendingAction,
    @Assisted private val isReadOnly: Boolean,
    @Assisted private val isEnabled: Boolean,
    @Assisted private val networkOperationHelper: NetworkOperationHelper,
    @Assisted private val onRefresh: OnRefreshCallback?
) : StripeStateProvider {

    @AssistedFactory
    interface BookingDetailsViewModelFactory {
        /**
         * Supplies the per-screen values that dependency injection cannot provide. The scope is
         * also the coroutine scope that every collector and launch in this class runs on.
         */
        fun create(
            scope: BookingGroupSectionQuery,
            resourcePath: String,
            bookingGroup: BookingGroup?,
            mgmtLendingAction: MgmtLendingAction,
            isReadOnly: Boolean,
            isEnabled: Boolean,
            networkOperationHelper: NetworkOperationHelper,
            onRefresh: OnRefreshCallback?
        ): BookingDetailsViewModelHelper
    }

    /**
     * Has no replay, so a value emitted while nothing collects is lost. It is exposed through
     * eventRequestsReadOnly as the StripeStateProvider eventFlow.
     */
    val eventRequests = MutableSharedFlow<Any>()

    val eventRequestsReadOnly: SharedFlow<Any> = eventRequests.asSharedFlow()

    /**
     * Holds the Stripe state. getStateFlow hands out this same mutable instance, and the row
     * builder also reads it.
     */
    val stripeState = MutableStateFlow<StripeState>(StripeState.Idle)

    /**
     * Wraps a new shared flow whose mutable side is not stored anywhere in this class. It is
     * exposed as the StripeStateProvider navigation flow.
     */
    val navigationRequests: SharedFlow<Any> = MutableSharedFlow<Any>().asSharedFlow()

    /**
     * Carries every BookingDetailEvent sent by this class, including review prompts, cancellations
     * and the events sent through triggerScreenEvent.
     */
    val events = MutableBufferedEventFlow<BookingDetailEvent>(scope)

    /**
     * Refers to the same instance as events, not to a copy.
     */
    val eventsFlow = events

    /**
     * Is set by loadData for the duration of a fetch. It is cleared when a resource with data
     * arrives or when the fetch finishes, and it is combined into screenState.
     */
    val isRefreshing = MutableStateFlow(false)

    /**
     * Starts as Idle with no data. loadData first replaces it with its loading form and then with
     * the repository result.
     */
    val bookingGroupDetailResource =
        MutableStateFlow<Resource<BookingGroupDetails?>>(IdleResource(null)).also { resourceFlow ->
            resourceFlow
                .onEach { resource ->
                    if (resource.data != null) {
                        // An emission with data ends the refresh indicator here; one with null
                        // data leaves it for the reload to clear once its fetch has finished.
                        isRefreshing.value = false
                    }
                }
                .launchIn(scope)
        }

    /**
     * refreshData checks whether this is held and drops a refresh request that arrives while one
     * is being set up.
     */
    val refreshMutex = Mutex()

    /**
     * Guards one fetch at a time. loadData returns at once if this is already held.
     */
    val loadMutex = Mutex()

    /**
     * Booking group resource mapped from bookingGroupDetailResource
     */
    val screenStateFlow: StateFlow<Resource<BookingGroup?>> = bookingGroupDetailResource
        .map<Resource<BookingGroupDetails?>, Resource<BookingGroup?>> { resource ->
            val group = resource.data?.bookingGroup ?: bookingGroup
            // The fetched group wins over the constructor's group. For example, with no fetched
            // data and a null constructor group the result is Idle(null).
            if (group != null) {
                SuccessResource(group, Resource.Source.Local)
            } else {
                // Because the upstream is a StateFlow, this lazily started flow can still repeat
                // equal values. The initial value mirrors this mapping for the state before any
                // fetch.
                IdleResource(null)
            }
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = bookingGroup?.let { SuccessResource<BookingGroup?>(it, Resource.Source.Local) }
                ?: IdleResource<BookingGroup?>(null)
        )

    // The helper gets a random request code from the shared range
    private val declineRequestHelper: DeclineRequestHelperFactory =
        declineReservationRequestHelperFactory.create(scope, requestCodeRange.random(), screenStateFlow)

    /**
     * Is declared before screenState because the builder receives it, and property initializers
     * run in declaration order. Only RefreshData is handled here, and it routes to refreshData.
     */
    private val processIntent: (BookingDetailIntent) -> Unit = { intent ->
        when (intent) {
            is BookingDetailIntent.RefreshData -> refreshData()
        }
    }

    /**
     * The builder's rows are combined with isRefreshing through buildScreenState, which also reads
     * the current detail resource directly. The initial value has no rows and shows no refresh.
     */
    val screenState: StateFlow<BookingDetailScreenState> =
        BookingDetailScreenStateBuilder(
            scope = scope,
            resources = resources,
            screenStateFlow = screenStateFlow,
            bookingDetailsState = bookingGroupDetailResource,
            stripeState = stripeState,
            networkOperationHelper = networkOperationHelper,
            declineReservationRequestHelper = declineRequestHelper,
            processIntent = processIntent,
            openExpandedEvent = this@BookingDetailsViewModelHelper::triggerScreenEvent
        )
            .screenRows
            .combine(isRefreshing, transform = this@BookingDetailsViewModelHelper::buildScreenState)
            .stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = buildScreenState(
                    screenRows = listOf(),
                    isRefreshing = false
                )
            )

    /**
     * Runs after all the property initializers above, so the flows and the mutexes exist before
     * the collectors start. Refreshes caused by early stream emissions are dropped while
     * refreshMutex is held.
     */
    init {
        observerReservationUpdates()
        observerInquiryUpdates(listingRepository, chatRepository)
        observerReviewUpdates()
        loadData(refresh = false)
        observeAppEvents()
    }

    /**
     * Each reservation update triggers a refresh that passes true to the repository.
     */
    private fun observerReservationUpdates() {
        reservationRepository.reservationUpdates
            .onEach { refreshData() }
            .launchIn(scope)
    }

    /**
     * Three separate inquiry sources each launch their own collector. Bursts of updates collapse
     * into one refresh because refreshData drops calls while busy.
     */
    private fun observerInquiryUpdates(listingRepository: ListingRepository, chatRepository: ChatRepository) {
        listingRepository.inquiryUpdates
            .onEach { refreshData() }
            .launchIn(scope)
        chatRepository.inquiryUpdates
            .onEach { refreshData() }
            .launchIn(scope)
        networkOperationHelper.inquiryUpdates
            .onEach { refreshData() }
            .launchIn(scope)
    }

    private fun observerReviewUpdates() {
        reviewRepository.reviewUpdates
            .onEach { refreshData() }
            .launchIn(scope)
    }

    /**
     * Any app event refreshes the details, whatever its content.
     */
    private fun observeAppEvents() {
        appEventNotifier.appEvents
            .onEach { refreshData() }
            .launchIn(scope)
    }

    /**
     * Opens the blueprint of the only reservation with a blueprint listing,
     * or lets the user pick a booking when there are several.
     */
    fun openBlueprint() {
        // Keeps only the bookings whose listing has a blueprint. The list is empty when no details
        // are loaded yet.
        val blueprintBookingDetails = bookingGroupDetailResource.value.data?.bookingDetailsMap?.values
            ?.filter { it.listingDetails?.blueprintListingId != null }
            .orEmpty()
        if (blueprintBookingDetails.isEmpty()) {
            triggerScreenEvent { BookingDetailEvent.ShowError("Could not find reservation") }
            return
        }
        // The id is taken only when exactly one booking matches. For example, three matches give
        // null here and open the selector.
        val reservationId = if (blueprintBookingDetails.size == 1) {
            blueprintBookingDetails.firstOrNull()?.reservationDetails?.id
        } else {
            null
        }
        if (reservationId != null) {
            triggerScreenEvent { BookingDetailEvent.OpenBlueprint(reservationId) }
        } else {
            // Is also reached when the single match has no reservation id. Because the list is
            // non-empty, loaded data exists, so showBookingSelector will emit its event.
            showBookingSelector(BookingSelectorBottomSheetViewModel.Purpose.Blueprint)
        }
    }

    /**
     * Is launched on the scope because the external-review lookup suspends. It reads the latest
     * loaded details, so without data no prompt is shown, but a cancellation event is still sent.
     */
    fun handleReviewPrompt(stars: Int?, postCancellation: Boolean) {
        scope.launch {
            val reservationBookingDetails =
                bookingGroupDetailResource.value.data?.reservationBookingDetails
            val reviewResponse = bookingGroupDetailResource.value.data?.review

            val bookingDetails = reservationBookingDetails?.firstOrNull()
            val hostId = bookingDetails?.hostId
            // The listing of an existing review takes precedence over the first reservation's
            // listing. bookingDetailsWithReview then finds the reservation for that listing.
            val listingId = reviewResponse?.listingId ?: bookingDetails?.listingDetails?.id

            val bookingDetailsWithReview = reservationBookingDetails?.firstOrNull {
                it.listingDetails?.id == listingId
            }

            val listingImageUrl = bookingDetailsWithReview?.listingDetails?.photo?.url
                ?: bookingDetails?.listingDetails?.photo?.url

            val reservationId =
                bookingDetailsWithReview?.reservationDetails?.id ?: bookingDetails?.reservationDetails?.id

            val isCommentEmpty = reviewResponse?.comment.isNullOrEmpty()
            val isStarsGreaterThanOrEqual4 = (reviewResponse?.stars ?: 0) >= 4
            // A commented review left while cancelling skips the in-app prompt and may get the external one
            val promptToLeaveInAppReview = isCommentEmpty || !postCancellation
            // Example: after a cancellation with the comment "Great" and 5 stars, the in-app
            // prompt is false and the external prompt is true. A 3-star review with the same
            // comment leaves both false, so no prompt is shown.
            val promptToLeaveExternalReview = !isCommentEmpty && postCancellation && isStarsGreaterThanOrEqual4
            // The repository is only asked for the external review URL when an external prompt is
            // wanted. Its data can be null, and a null response counts as not clicked.
            val externalPromptCheckResponse = if (promptToLeaveExternalReview && listingId != null) {
                reviewRepository.getExternalReviewUrl(listingId).data
            } else {
                null
            }
            val promptToLeaveExternalReviewNotClicked = promptToLeaveExternalReview &&
                externalPromptCheckResponse?.hasClickedExternalReviewPrompt != true
            // A prompt needs host, listing and reservation ids. Missing any one of them skips it
            // silently.
            if ((promptToLeaveInAppReview || promptToLeaveExternalReviewNotClicked) &&
                hostId != null && listingId != null && reservationId != null
            ) {
                // A star value passed by the caller overrides the stored review. It also marks the
                // review as made after a host request.
                val updatedRating = stars ?: reviewResponse?.stars
                val comment = reviewResponse?.comment
                val promptContext = if (postCancellation) {
                    "cancel reservation"
                } else {
                    "reservation detail"
                }

                val event = BookingDetailEvent.ShowReviewPrompt(
                    hostId = hostId,
                    listingId = listingId,
                    reservationId = reservationId,
                    listingUrl = listingImageUrl,
                    reviewedAfterHostRequest = stars != null,
                    rating = updatedRating,
                    comment = comment,
                    promptExternalReview = promptToLeaveExternalReview,
                    promptContext = promptContext,
                    externalReviewUrlResponse = externalPromptCheckResponse
                )
                events.send(event, true)
            }
            // Is sent after any review prompt, whether or not the prompt was shown.
            if (postCancellation) {
                events.send(BookingDetailEvent.ReservationCancelled, true)
            }
        }
    }

    override val eventFlow: SharedFlow<Any>
        get() = eventRequestsReadOnly

    /**
     * Does nothing until details have loaded. This helper is passed as the selector's listener.
     */
    fun showBookingSelector(purpose: BookingSelectorBottomSheetViewModel.Purpose) {
        val bookingGroupDetails = bookingGroupDetailResource.value.data
        if (bookingGroupDetails != null) {
            triggerScreenEvent {
                BookingDetailEvent.ShowBookingSelector(
                    purpose = purpose,
                    bookingGroupDetails = bookingGroupDetails,
                    listener = this
                )
            }
        }
    }

    override fun getStateFlow(): MutableStateFlow<StripeState> = stripeState

    /**
     * The loading state is set synchronously before the coroutine starts. isRefreshing stays false
     * for the first load from init and becomes true for refreshes.
     */
    fun loadData(refresh: Boolean) {

        if (loadMutex.isLocked) {
            return
        }

        bookingGroupDetailResource.update { bookingGroupDetailResource.value.toLoading() }

        scope.launch {
            loadMutex.withLock {
                isRefreshing.value = refresh
                // Replaces the whole resource with the fetch result. isRefreshing is cleared once
                // the fetch has finished, whether or not the result carries data.
                bookingGroupDetailResource.value = bffRepository.getBookingGroupDetails(resourcePath, refresh)
                isRefreshing.value = false
            }
        }
    }

    /**
     * Support message event for updated items of the given reservation
     */
    fun buildUpdatedItemsSupportEvent(reservationId: Int): BookingDetailEvent.ContactSupport {
        val title = resources.getString(R.string.support_title_inappsupport)
        val subject = "Updated Items ($reservationId)"
        val body = "Hello Larkspur team,\n\n" +
                "I have updated my items / vehicles for reservation #$reservationId.\n" +
                "\nPlease find photos of the updated items / vehicles attached.\n\n"

        return BookingDetailEvent.ContactSupport(
            message = title,
            messageSubject = subject,
            messageBody = body
        )
    }

    override val navigation: SharedFlow<Any> get() = navigationRequests

    /**
     * isHost comes from the loaded or constructor group. It falls back to the session's account
     * type only when both are null. bookingCount is 0 when the group or its combinedBookings is
     * null.
     */
    fun buildScreenState(screenRows: List<BookingDetailScreenRow>, isRefreshing: Boolean): BookingDetailScreenState {
        val bookingGroupDetails = bookingGroupDetailResource.value.data
        val bookingGroup = bookingGroupDetails?.bookingGroup ?: bookingGroup
        val isHost = bookingGroup?.isHost() ?: (sessionManager.accountType == AccountType.Host)
        return BookingDetailScreenState(
            isRefreshing = isRefreshing,
            onRefresh = { refreshData() },
            isHost = isHost,
            status = bookingGroup?.mStatus,
            bookingType = bookingGroup?.mBookingType,
            bookingCount = bookingGroup?.combinedBookings.orEmpty().size,
            screenRows = screenRows
        )
    }

    /**
     * onRefresh runs before the reload. loadData returns as soon as it has launched its fetch, so
     * this mutex is released before the fetch ends, and overlapping fetches are held off by
     * loadMutex instead.
     */
    fun refreshData() {
        if (refreshMutex.isLocked) {
            return
        }

        scope.launch {
            refreshMutex.lock()
            try {
                onRefresh?.invoke()
                loadData(refresh = true)
            } finally {
                refreshMutex.unlock()
            }
        }
    }

    /**
     * The event factory runs inside the launched coroutine, so it sees state from when the
     * coroutine runs rather than from when this was called.
     */
    fun triggerScreenEvent(function: () -> BookingDetailEvent) {
        scope.launch {
            events.send(function(), true)
        }
    }

    /**
     * An explicit listingId wins. Otherwise mConversationId is used as the key into
     * bookingDetailsMap. When neither gives an id, no event is sent.
     */
    fun openListing(
        mConversationId: Int? = null,
        listingId: Int? = null
    ) {
        val currentListingId = listingId
            ?: bookingGroupDetailResource.value.data
                ?.bookingDetailsMap?.get(mConversationId)
                ?.listingDetails
                ?.id

        currentListingId?.let {
            triggerScreenEvent {
                BookingDetailEvent.OpenListing(
                    listingId = it
                )
            }
        }
    }

}
