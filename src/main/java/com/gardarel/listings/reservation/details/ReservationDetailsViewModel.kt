/*
 * Holds and assembles all state for one reservation's details screen, with a detail tab and a
 * payouts tab. Loading starts in init: coroutines fill the reservation bundle, upcoming payouts
 * and payout history, each kept as its own LiveData. Every such LiveData feeds the uiState
 * mediator, which rebuilds the full ReservationInfoScreenState from the current bundle on any
 * change and stays unset until a bundle arrives. User actions such as approval, messaging and
 * photo upload first set their state to Loading so the screen shows progress, then launch work on
 * viewModelScope. One-shot results reach the screen as NavigationEvent values on a
 * SingleLiveEvent.
 */
package com.gardarel.listings.reservation.details

import android.content.res.Resources
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.Photo
import com.gardarel.models.Reservation
import com.gardarel.listings.reservation.details.ReservationStatus
import com.gardarel.models.User
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import com.gardarel.repositories.network.earnings.PayoutTransaction
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.review.ReviewRequestPromptResponse
import com.squareup.moshi.JsonDataException

import conversation.ConversationDependenciesFactory
import conversation.ConversationStarter
import app.di.chatviewmodel.StartConversationDependencies
import dates.parseDateTime
import formatting.formatCurrency
import kotlinx.coroutines.launch
import listinghelper.ListingHelper
import listinghelper.describeListing
import livedata.SingleLiveEvent
import logging.Logger
import app.models.Money
import app.remoteconfig.RemoteConfigRepository
import reservationflags.hasProtectionPlan
import app.reservation.details.ActionToSolsaVik
import reservationui.ApproveClickAction
import reservationui.CancelUploadAction
import reservationui.DeclineClickAction
import app.reservation.details.DetailTabState
import reservationui.PayoutHistoryLoadCompletion
import reservationui.PayoutHistoryLoadTask
import app.reservation.details.PayoutsTabState
import com.gardarel.listings.reservation.details.RefreshRequestLambda
import reservationui.RemovePhotoAction
import reservationui.ReservationLoadTask
import reservationui.RetryPayoutsAction
import reservationui.RetryUploadAction
import reservationui.ReviewRequestClickAction
import reservationui.UpcomingPayoutsLoadTask
import app.reservation.details.YetToUploadPhoto
import resource.Failure
import app.review.Loading
import resource.NetworkCallExecutor
import app.review.Resource
import app.review.Success
import app.ui.theme.ActionButtonData

import org.joda.time.DateTime

public class ReservationDetailsViewModel(
    val reservationId: Int,
    val reservationRepository: ReservationRepository,
    val earningsRepository: EarningsRepository,
    val reviewRepository: ReviewRepository,
    val networkCallExecutor: NetworkCallExecutor,
    val resources: Resources,
    val logger: Logger,
    val conversationStarter: ConversationStarter,
    val conversationDependenciesFactory: ConversationDependenciesFactory,
    val approveOnLoad: Boolean,
    val navigateOnLoad: Boolean,
    startOnPayouts: Boolean,
    val closeOnLoad: Boolean,
    remoteConfigRepository: RemoteConfigRepository,
    val listingHelper: ListingHelper) : ViewModel() {
    /**
     * Set once navigateOnLoadIfNeeded has acted, so the on-load behaviour runs at most once per
     * ViewModel.
     */
    var navigationHandled = false

    /**
     * Must be true, together with a loaded bundle, before navigateOnLoadIfNeeded does anything.
     */
    var dataLoaded = false

    /**
     * One-shot navigation and message events for the screen.
     */
    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val reservationBundle = MutableLiveData<ReservationDataBundle>()
    val approvalState = MutableLiveData<Resource<Reservation>>()
    val messageState = MutableLiveData<Resource<StartConversationDependencies>>()

    val reviewRequestState =
        MutableLiveData<Resource<ReviewRequestPromptResponse>>()
    val payoutsState = MutableLiveData<Resource<List<PayoutTransaction>>>()
    val payoutHistoryState = MutableLiveData<Resource<PayoutHistoryResponse>>()
    /**
     * Keyed by photo id; holds the local bitmap of a photo uploaded in this session so its tile
     * can show it directly.
     */
    val bitmapCache = LinkedHashMap<Int, Bitmap>()
    /**
     * Keyed by photo id; read as the display name of each uploaded photo tile, and may have no
     * entry.
     */
    val photoNames = LinkedHashMap<Int, String>()
    val photoUploads = MutableLiveData<List<YetToUploadPhoto>>(emptyList())
    /**
     * Starts empty and is replaced by the reservation's photos on each new bundle; selectPhoto
     * also appends to it after an upload succeeds.
     */
    val photos: MediatorLiveData<List<Photo>> = MediatorLiveData<List<Photo>>(
        emptyList()).apply {
        addSource(reservationBundle, ObserverAdapter(ReservationPhotosMapper(this)))
    }
    /**
     * Starts at None and switches to Payouts only when the screen was opened with startOnPayouts.
     */
    val selectedTab =
        MutableLiveData<SelectedTab>(SelectedTab.None).apply {
            value = if (startOnPayouts) SelectedTab.Payouts else SelectedTab.None
        }
    /**
     * Watches both payout states; while neither is Loading it reads false, and with no value yet
     * isRefreshing falls back to false.
     */
    val isLoading: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            val sources = listOf(payoutsState, payoutHistoryState)
            for (state in sources) {
                addSource(state, ObserverAdapter<Any?>(
                    LoadingStateObserver(sources, this)))
            }
        }

    /**
     * Built on first access, which only happens when a reservation has a vehicles metadata entry.
     */
    val dmvItemInfoAdapter = lazy(DmvItemInfoAdapterProvider.INSTANCE)

    // Rebuilds the whole screen state whenever any of its sources changes.
    val uiState =
        MediatorLiveData<ReservationInfoScreenState>().apply {
            // All ten sources share one rebuild rule, so a change to any of them yields a complete
            // new state; these properties are declared above, so they are already initialized when
            // this block runs.
            for (src in listOf<LiveData<*>>(reservationBundle,
                approvalState,
                messageState,
                reviewRequestState,
                payoutsState,
                payoutHistoryState,
                selectedTab,
                isLoading,
                photoUploads,
                photos)) {
                addSource(src, ObserverAdapter<Any?>({ reservationBundle.value?.let { data -> value = buildUiState(data) } }))
            }
        }

    /**
     * Turns one bundle plus the current action, payout and photo states into the list of detail
     * items and payout rows. Optional items are added as null and dropped at the end, so the order
     * of adds fixes the on-screen order.
     */
    private fun buildUiState(data: ReservationDataBundle): ReservationInfoScreenState {
        val renterName = data.renter.displayName(true)
        val messageRenterButtonData = createMessageAction()
        val items = ArrayList<DetailItem?>()

        val status = data.reservation.status
        val statusBanner = when (status) {
            ReservationStatus.Requested -> {
                // A request expires one day after it was made.
                val expiresAt = data.reservation.createdAt?.let { parseDateTime(it).plusDays(1) }
                // Shows a concrete deadline only while the expiry is still ahead; a missing
                // creation time or a past expiry gets the generic message.
                if (expiresAt != null && !expiresAt.isBeforeNow) {
                    val time = expiresAt.toString("h:mm aa")
                    val tomorrow = DateTime().withTimeAtStartOfDay().plusDays(1)
                    // Example: a request made at 3:00 PM yesterday expires at 3:00 PM today,
                    // before the start of tomorrow, so the label is "today"; the same request
                    // viewed the day before gets "tomorrow"; anything later gets a full date.
                    val day = if (expiresAt.isBefore(tomorrow)) {
                        resources.getString(R.string._today)
                    } else if (expiresAt.isBefore(tomorrow.plusDays(1))) {
                        resources.getString(R.string._tomorrow)
                    } else {
                        resources.getString(R.string._on_x, expiresAt.toString("MMMM d, yyyy"))
                    }
                    ReservationStatusBanner.AwaitingResponse(
                        status.label(resources),
                        resources.getString(R.string.be_sure_to_respond_X_or_this_request_will_expire, "$time $day"))
                } else {
                    ReservationStatusBanner.AwaitingResponse(
                        status.label(resources),
                        resources.getString(R.string.be_sure_to_respond_soon_or_this_request_will_expire))
                }
            }

            ReservationStatus.Active, ReservationStatus.Upcoming -> {
                // Uses the creation time of the approved_at metadata entry; the banner gets null
                // when that entry is missing.
                val approvedAt = data.reservationMetadata
                    .firstOrNull { it.key == "approved_at" }
                    ?.createdAt
                    ?.let { DateTime.parse(it) }
                ReservationStatusBanner.Approved(status.label(resources), approvedAt, data.renter.displayName(true))
            }

            ReservationStatus.Canceled, ReservationStatus.Declined, ReservationStatus.Completed ->
                ReservationStatusBanner.Ended(resources.getString(R.string.ended), data.renter.displayName(true))

            else -> ReservationStatusBanner.Plain(status.label(resources))
        }
        items.add(DetailItem.Status(statusBanner))

        val messageResource = messageState.value
        // Only upcoming reservations get the inline message prompt; its spinner follows
        // messageState.
        val messagePrompt = if (data.reservation.status == ReservationStatus.Upcoming) {
            DetailItem.MessagePrompt(data.renter.firstName,
                ActionButtonData(contentDescription = resources.getString(R.string.send_a_message),
                    showLoading = messageResource is Loading<*>,
                    onClick = MessagePromptAction(this)))
        } else {
            null
        }
        items.add(messagePrompt)

        // Closed counts as a past rental here, while Declined and any other status use the "wanted
        // to" wording.
        val verb = when (data.reservation.status) {
            ReservationStatus.Requested -> resources.getString(R.string.wants_to_rent_your)
            ReservationStatus.Upcoming -> resources.getString(R.string.is_going_to_rent_your)
            ReservationStatus.Active -> resources.getString(R.string.is_renting_your)
            ReservationStatus.Completed, ReservationStatus.Canceled, ReservationStatus.Closed ->
                resources.getString(R.string.was_renting_your)
            else -> resources.getString(R.string.wanted_to_rent_your)
        }
        val listingPhotoUrl = data.listing.photos?.firstOrNull()?.url
        items.add(DetailItem.Header(data.renter.profilePhotoUrl,
            data.renter.displayName(true),
            verb,
            describeListing(data.listing, data.listingMetadata),
            data.listing.name ?: "",
            listingPhotoUrl,
            hasProtectionPlan(data.reservationMetadata),
            RenterClickAction(this, data),
            ListingClickAction(this, data)))

        // Approve shows a spinner while approval is Loading, and decline is disabled for the same
        // period, so neither can be pressed twice.
        val approveButton = if (data.reservation.status == ReservationStatus.Requested) {
            ActionButtonData(contentDescription = resources.getString(R.string.approve_reservation),
                showLoading = approvalState.value is Loading<*>,
                icon = R.drawable.ic_check_circle_fill_bold,
                onClick = ApproveClickAction(this))
        } else {
            null
        }
        val declineButton = if (data.reservation.status == ReservationStatus.Requested) {
            ActionButtonData(contentDescription = resources.getString(R.string.decline_reservation),
                isEnabled = approvalState.value !is Loading<*>,
                icon = R.drawable.ic_close_circle_fill_bold,
                onClick = DeclineClickAction(this))
        } else {
            null
        }
        // A review request is offered only for Active or Completed reservations; once the request
        // succeeds the button reads as sent and stays disabled.
        val reviewRequestButton = if (data.reservation.status != ReservationStatus.Completed &&
            data.reservation.status != ReservationStatus.Active) {
            null
        } else {
            val reviewState = reviewRequestState.value
            val reviewLoading = reviewState is Loading<*>
            val reviewSent = reviewState is Success<*>
            ActionButtonData(contentDescription = if (reviewSent) resources.getString(R.string.review_request_sent)
                else resources.getString(R.string.send_review_request),
                showLoading = reviewLoading,
                isEnabled = !reviewSent && !reviewLoading,
                onClick = ReviewRequestClickAction(this))
        }
        // Requested reservations get their message button in the footer instead, so each status
        // shows it in only one of the two places.
        val messageButton = if (data.reservation.status != ReservationStatus.Requested) createMessageAction() else null
        items.add(DetailItem.ActionButtons(approveButton, declineButton, reviewRequestButton, messageButton))

        val reservation = data.reservation
        // Parsed as ISO text by Joda on every rebuild.
        val startDate = DateTime.parse(data.reservation.startDate)
        val endDate = data.reservation.endDate.value
        // The expected duration is shown only while the stay is current or still ahead.
        val expectedDuration = if (setOf(ReservationStatus.Active, ReservationStatus.Requested, ReservationStatus.Upcoming)
                .contains(reservation.status)) {
            data.reservationMetadata.firstOrNull { it.key == "expected_duration" }?.value
        } else {
            null
        }
        // Converts a decimal price to whole cents by rounding, e.g. 12.5 becomes 1250.
        val price = reservation.price?.let { Money(Math.round(it.toDouble() * 100).toInt()) }
        // Requested and upcoming reservations always get a payment title, naming the terms too
        // when acknowledgement is required; active ones get a title only when the terms need
        // acknowledging.
        val acknowledgementTitle = if (setOf(ReservationStatus.Requested, ReservationStatus.Upcoming)
                .contains(reservation.status)) {
            if (data.tosData?.requiresAcknowledgement == true) {
                resources.getString(R.string.payment_and_toc_ack_title, data.renter.firstName)
            } else {
                resources.getString(R.string.payment_ack_title, data.renter.firstName)
            }
        } else if (reservation.status == ReservationStatus.Active) {
            if (data.tosData?.requiresAcknowledgement == true) {
                resources.getString(R.string.toc_ack_title, data.renter.firstName)
            } else {
                null
            }
        } else {
            null
        }
        // Upcoming reservations show the first payout as "amount on date"; the amount is divided
        // by 100 before formatting, so 12345 becomes 123.45.
        val nextPayout = if (reservation.status == ReservationStatus.Upcoming) {
            payoutsState.value?.data?.firstOrNull()?.let { transaction ->
                resources.getString(R.string.X_on_Y,
                    formatCurrency(2, transaction.amount.toDouble() / 100),
                    transaction.date.toString("MMMM d, yyyy"))
            }
        } else {
            null
        }
        // All other statuses show only the date of the first payout in the list.
        val lastPayoutDate = if (reservation.status != ReservationStatus.Upcoming) {
            payoutsState.value?.data?.firstOrNull()?.date?.toString("MMMM d, yyyy")
        } else {
            null
        }
        items.add(DetailItem.Summary(startDate,
            endDate,
            expectedDuration,
            price,
            acknowledgementTitle,
            nextPayout,
            lastPayoutDate,
            hasProtectionPlan(data.reservationMetadata),
            ReservationSummaryAction(this)))

        val vehiclesJson = data.reservationMetadata.firstOrNull { it.key == "vehicles" }?.value
        // Only JsonDataException is caught and logged; in that case the vehicle list is treated as
        // absent.
        val vehicles = if (vehiclesJson != null) {
            try {
                dmvItemInfoAdapter.value.fromJson(vehiclesJson)
            } catch (e: JsonDataException) {
                logger.log("Could not parse dmv item info: $vehiclesJson")
                null
            }
        } else {
            null
        }
        val vehicleDescriptions = vehicles?.map { info ->
            val licensePlate = info.licensePlate
            val make = info.make
            val color = info.color
            val year = info.year
            val model = info.model
            // An entry whose five fields are all blank maps to null, and those nulls are removed
            // by the blank filter below.
            if (!(licensePlate.isNullOrBlank() && model.isNullOrBlank() && color.isNullOrBlank() &&
                    year.isNullOrBlank() && make.isNullOrBlank())) {
                // Builds "year make model color (plate)" and skips blank parts; year 2015, make
                // Honda and plate ABC give "2015 Honda (ABC)".
                val builder = StringBuilder()
                if (!year.isNullOrBlank()) {
                    builder.append("$year ")
                }
                if (!make.isNullOrBlank()) {
                    builder.append("$make ")
                }
                if (!model.isNullOrBlank()) {
                    builder.append("$model ")
                }
                if (!color.isNullOrBlank()) {
                    builder.append("$color ")
                }
                if (!licensePlate.isNullOrBlank()) {
                    builder.append("($licensePlate)")
                }
                builder.toString().trim()
            } else {
                null
            }
        } ?: emptyList()

        val vehicleTypes = data.reservationMetadata.firstOrNull { it.key == "vehicle_types" }?.value
        // The metadata holds option keys separated by commas; the text is split as is, and only
        // options with no sub-options whose key is listed are kept.
        val allowedOptions = if (vehicleTypes != null) {
            val typeKeys = vehicleTypes.split(",")
            data.allowedVehicleOptions.filter { it.subOptions.isEmpty() && typeKeys.contains(it.key) }
        } else {
            null
        }
        val vehicleTypeNames = allowedOptions?.map { it.vehicleType.displayName } ?: emptyList()
        // Joins the item description, vehicle type names and vehicle descriptions in that order
        // with ", ", dropping null or blank parts; a description "Boxes" plus type "Car" gives
        // "Boxes, Car".
        val storedItems = (listOf(data.reservation.itemDescription) + (vehicleTypeNames + vehicleDescriptions))
            .filter { !it.isNullOrBlank() }
            .joinToString()
        val storageTitle = when (data.reservation.status) {
            ReservationStatus.Active -> resources.getString(R.string.storing)
            ReservationStatus.Upcoming -> resources.getString(R.string.will_be_storing)
            ReservationStatus.Canceled, ReservationStatus.Completed, ReservationStatus.Closed ->
                resources.getString(R.string.stored)
            ReservationStatus.Requested -> resources.getString(R.string.wants_to_store)
            else -> resources.getString(R.string.storage)
        }
        items.add(DetailItem.Storage(storageTitle, storedItems))

        // Pending uploads come first, then uploaded photos, and the add-photo tile is always last,
        // even when both lists are empty.
        val uploadItems: List<DetailItem.PhotoItem> = photoUploads.value?.map { upload ->
            DetailItem.PhotoItem.Uploading(upload, RetryUploadAction(this), CancelUploadAction(this))
        } ?: emptyList()
        val photoItems: List<DetailItem.PhotoItem> = photos.value?.map { photo ->
            DetailItem.PhotoItem.Uploaded(photo,
                bitmapCache[photo.id],
                photoNames[photo.id],
                PhotoClickAction(this, photo),
                RemovePhotoAction(this))
        } ?: emptyList()
        items.add(DetailItem.Photos(uploadItems + photoItems + DetailItem.PhotoItem.AddPhoto(AddPhotoAction(this))))

        // buildUiState is only called with the current bundle, so this reads the same data; the
        // footer holds the requested-status message button and an end or cancel button for active
        // or upcoming stays.
        val footer = reservationBundle.value?.let { bundle ->
            val footerMessageButton =
                if (bundle.reservation.status == ReservationStatus.Requested) createMessageAction() else null
            val endLabel = when (bundle.reservation.status) {
                ReservationStatus.Active -> resources.getString(R.string.end_reservation)
                ReservationStatus.Upcoming -> resources.getString(R.string.cancel_reservation)
                else -> null
            }
            val endButton = if (endLabel != null) {
                ActionButtonData(contentDescription = endLabel, onClick = EndReservationAction(this))
            } else {
                null
            }
            DetailItem.Footer(footerMessageButton, endButton)
        }
        items.add(footer)
        // Drops the null placeholders for items that do not apply to this status.
        val detailTabState = DetailTabState(items.filterNotNull())

        val payoutItems = ArrayList<PayoutListItem>()
        val historyState = payoutHistoryState.value
        val history = historyState?.data
        // Earlier history data is kept while a reload is in progress, so old rows stay visible
        // with a loading row after them.
        if (history != null) {
            val transactions = history.transactions
            if (transactions.isEmpty()) {
                payoutItems.add(PayoutListItem.Empty)
            } else {
                var previousYear: Int? = null
                var previousMonth: Int? = null
                // Grouping assumes transactions with the same month are next to each other. A year
                // change emits a year header and a month header flagged true; a month change
                // inside the same year emits only a month header flagged false.
                transactions.forEachIndexed { index, transaction ->
                    val year = transaction.date.year
                    val month = transaction.date.monthOfYear
                    // The next transaction decides whether this payout is the last of its month
                    // and of its year, and the last payout counts as both.
                    val next = if (index + 1 <= transactions.lastIndex) transactions[index + 1] else null
                    val nextYear = next?.date?.year
                    val nextMonth = next?.date?.monthOfYear
                    if (previousYear == null || year != previousYear) {
                        payoutItems.add(PayoutListItem.YearHeader(transaction.date.toString("yyyy")))
                        payoutItems.add(PayoutListItem.MonthHeader(transaction.date.toString("MMMM"), true))
                    } else if (previousMonth == null || month != previousMonth) {
                        payoutItems.add(PayoutListItem.MonthHeader(transaction.date.toString("MMMM"), false))
                    }
                    // The index is appended to the id, so two transactions with the same id still
                    // get distinct row keys.
                    payoutItems.add(PayoutListItem.Payout("${transaction.id}-$index",
                        transaction,
                        nextMonth == null || month != nextMonth || year != nextYear,
                        nextYear == null || year != nextYear,
                        PayoutClickAction(this, transaction)))
                    previousYear = year
                    previousMonth = month
                }
            }
        }
        // Loading and error rows are appended after any rows already built, so a failed reload
        // keeps the previous list above the retry row.
        if (historyState is Loading<*>) {
            payoutItems.add(PayoutListItem.Loading)
        }
        if (historyState is Failure<*>) {
            payoutItems.add(PayoutListItem.Error(historyState.message, RetryPayoutsAction(this)))
        }
        val payoutsTabState = PayoutsTabState(payoutItems)

        // pendingTabSwitch mirrors selectedTab, and the refresh indicator follows isLoading.
        return ReservationInfoScreenState(renterName = renterName,
            messageRenterButtonData = messageRenterButtonData,
            detailTabState = detailTabState,
            payoutsTabState = payoutsTabState,
            pendingTabSwitch = selectedTab.value ?: SelectedTab.None,
            isRefreshing = isLoading.value ?: false,
            onRefreshRequested = RefreshRequestLambda(this))
    }

    /**
     * Runs after all property initializers above, so the states that loadData writes already
     * exist.
     */
    init {
        loadData()
    }

    /**
     * Does nothing until a bundle is loaded; approval is set to Loading before the launch so the
     * buttons update before the request runs.
     */
    fun startApproval() {
        reservationBundle.value?.let { data ->
            approvalState.value = Loading()
            val reservation = data.reservation
            viewModelScope.launch(block = ApproveReservationTask(this, reservation, data))
        }
    }

    /**
     * Runs once, after both a bundle and dataLoaded are present. Navigation to the
     * requested-reservation flow takes priority over auto-approval, and closeOnLoad applies only
     * when neither of those fires. The handled flag is set even when no branch matches, so a later
     * call will not retry.
     */
    fun navigateOnLoadIfNeeded() {
        if (navigationHandled) return
        val bundle = reservationBundle.value
        if (bundle != null && dataLoaded) {
            navigationHandled = true
            if (navigateOnLoad && bundle.reservation.status == ReservationStatus.Requested) {
                reservationBundle.value?.let { data ->
                    navigationEvents.value = NavigationEvent.GraphNavigation(ActionToSolsaVik(data))
                }
            } else if (approveOnLoad && bundle.reservation.status == ReservationStatus.Requested) {
                startApproval()
            } else if (closeOnLoad) {
                navigationEvents.value = NavigationEvent.LaunchPhotoPicker
            }
        }
    }

    /**
     * Reuses the conversation dependencies from an earlier success, adding the message body and
     * listing; otherwise it fetches them once for the reservation's userId. Taps while a fetch is
     * in flight are ignored.
     */
    fun launchMessage(messageBody: String?, listing: Listing?) {
        val messageState = messageState

        // Early return if already loading
        if (messageState.value is Loading<*>) return

        val currentState = messageState.value
        val dependencies = currentState?.data

        if (dependencies != null) {
            navigationEvents.value = NavigationEvent.LaunchMessageScreen(startConversationDependencies = dependencies.copy(
                messageBody = messageBody, listings = listOfNotNull(listing)))
            return
        }

        // Without a loaded reservation there is no user to fetch for, so the call does nothing.
        val data = reservationBundle.value ?: return

        messageState.value = Loading()

        viewModelScope.launch {
            val result = conversationStarter.fetchDependencies(data.reservation.userId)
            // Any result is stored, but only a success opens the message screen; after a failure
            // the next tap fetches again when the failure carries no data.
            messageState.value = result
            if (result is Success) {
                navigationEvents.value = NavigationEvent.LaunchMessageScreen(
                    result.data.copy(messageBody = messageBody, listings = listOfNotNull(listing))
                )
            }
        }
    }

    /**
     * Starts the reservation load, the upcoming payouts load and a history reload; payouts are
     * marked Loading with their previous data kept, so the summary keeps its last values until new
     * ones arrive.
     */
    fun loadData() {
        viewModelScope.launch(block = ReservationLoadTask(this))
        val payouts = payoutsState.value?.data
        payoutsState.value = Loading(payouts)
        viewModelScope.launch(block = UpcomingPayoutsLoadTask(this))
        loadPayoutHistory()
    }

    /**
     * Skips the call while a history load is running, so repeated refreshes cannot start parallel
     * loads; previous data is kept in the Loading state.
     */
    fun loadPayoutHistory(refresh: Boolean = true) {
        val historyState = payoutHistoryState
        if (historyState.value !is Loading<*>) {
            historyState.value = Loading(historyState.value?.data)
            viewModelScope.launch(block = PayoutHistoryLoadTask(this, refresh))
                .invokeOnCompletion(PayoutHistoryLoadCompletion(this))
        }
    }

    /**
     * Builds a new button on each call, so its spinner reflects messageState at the time the UI
     * state is rebuilt.
     */
    fun createMessageAction(): ActionButtonData =
        ActionButtonData(contentDescription = (resources.getString(R.string.send_a_message)),
            showLoading = (messageState.value is Loading<*>),
            icon = (R.drawable.ic_messages_hollow),
            onClick = { launchMessage(null, null) })

    /**
     * Uploads a pending photo matched by bitmap and file; a photo with no matching pending entry
     * is ignored. The entry is first marked as uploading with any earlier failure cleared.
     */
    fun selectPhoto(photo: YetToUploadPhoto) {
        val reservationId = reservationBundle.value?.reservation?.id
        val uploads = photoUploads.value ?: return
        uploads.firstOrNull { it.bitmap == photo.bitmap && it.file == photo.file }
            ?.let { found ->
                photoUploads.value =
                    (photoUploads.value ?: emptyList()).map {
                        if (it == found) it.copy(isUploading = true, uploadFailed = false) else it
                    }
                viewModelScope.launch {
                    // The id is read before the launch; if no reservation was loaded at that time,
                    // the coroutine throws here.
                    val id = reservationId
                        ?: throw IllegalStateException("Reservation id is null for photo upload")
                    val upload = reservationRepository.uploadPhoto(id, photo.file, true)
                    if (upload is Success) {
                        (upload.data as ListingPhotoUploadResult).let { result ->
                            bitmapCache[result.id] = found.bitmap
                            photoUploads.value = (photoUploads.value ?: emptyList()).toMutableList()
                                .apply { removeAll { it == found } }.toList()
                            // The new Photo uses the single returned URL for every size; a later
                            // reservation reload replaces this list with the server's photos.
                            photos.value = (photos.value ?: emptyList()).toMutableList().apply {
                                add(Photo(id = (result.id),
                                    thumbnailUrl = (result.url),
                                    thumbnail200Url = (result.url),
                                    thumbnail600Url = (result.url),
                                    thumbnail1200Url = (result.url),
                                    largeUrl = (result.url),
                                    originalFileName = (found.file.name),
                                    createdAt = null))
                            }
                        }
                    } else if (upload is Failure) {
                        // Failure is marked on every pending entry sharing the bitmap, so the tile
                        // offers a retry.
                        photoUploads.value = (photoUploads.value ?: emptyList()).map {
                            if (it.bitmap == found.bitmap) it.copy(isUploading = false, uploadFailed = true) else it
                        }
                    }
                }
            }
    }

    /**
     * One-shot screen actions sent through navigationEvents.
     */
    sealed class NavigationEvent {
        data class GraphNavigation(val navDirections: NavDirections) : ReservationDetailsViewModel.NavigationEvent()

        data object LaunchPhotoPicker : ReservationDetailsViewModel.NavigationEvent()

        data class LaunchMessageScreen(val startConversationDependencies: StartConversationDependencies) : ReservationDetailsViewModel.NavigationEvent()

        data class NotifyParentAboutReservationApproval(
            val reservation: Reservation,
        ) : ReservationDetailsViewModel.NavigationEvent()

        data class LaunchPostApprovalGarreVik(
            val reservationDataBundle: ReservationDataBundle,
        ) : ReservationDetailsViewModel.NavigationEvent()

        data class LaunchPayoutHistory(val payout: PayoutTransaction) : ReservationDetailsViewModel.NavigationEvent()

        data class OpenCustomChromeTab(val url: String) : ReservationDetailsViewModel.NavigationEvent()

        data class OpenRenterProfileScreen(val renter: User) : ReservationDetailsViewModel.NavigationEvent()

        data class ShoFullScreenImage(val photo: Photo) :
            ReservationDetailsViewModel.NavigationEvent()

        data class OpenEditListingScreen(val listing: Listing) :
            ReservationDetailsViewModel.NavigationEvent()

        data class ToastMessage(val message: String) : ReservationDetailsViewModel.NavigationEvent()
    }

    /**
     * Tab the screen should switch to, passed on as pendingTabSwitch.
     */
    sealed class SelectedTab {
        data object Payouts : ReservationDetailsViewModel.SelectedTab()

        data object None : ReservationDetailsViewModel.SelectedTab()
    }
}
