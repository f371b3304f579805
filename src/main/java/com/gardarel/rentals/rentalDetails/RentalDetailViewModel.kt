/*
 * Loads one reservation and everything shown on its rental detail screen, then exposes the results
 * through LiveData fields and single-shot events. Construction starts loadReservation, which
 * fetches the reservation, passes it to loadRentalDetails and afterwards works out the protection
 * purchase state. loadRentalDetails fetches the listing, payments, metadata, host, reviews and
 * protection plan in sequence and stores them in fields. It then fills the price breakdown and
 * review bundle and launches RentalDetailRowsLoader with this view model, so the row-building
 * methods here can be called back. Star selections go through applyRating, which rewrites the
 * rating row inside actionsLiveData and feeds reviewRating.
 */
package com.gardarel.rentals.rentalDetails

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.FormatUtils
import app.analytics.Logger
import app.di.chatviewmodel.StartConversationDependencies
import app.di.chatviewmodel.StartConversationUseCase
import livedata.SingleLiveEvent
import app.models.Money
import app.rentals.edit.EmitDetailsEventLambda
import app.rentals.edit.PaymentDateComparator
import app.rentals.edit.PriceBreakdownInfo
import app.remoteconfig.ProtectionPlanArm
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.ReservationPlanArm
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.errorFromResources
import dates.DateFormatter
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.ListingFeeType
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Payment
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.rentals.review.ReviewDataBundle
import com.gardarel.repositories.network.dmvitems.DmvItemInfo
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * Holds screen state for the reservation identified by reservationId; the two remote-config flags
 * are read once at construction and never re-evaluated.
 */
class RentalDetailViewModel(
    val resources: Resources,
    var reservationId: Int,
    private val localeTag: String,
    internal val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    private val reviewRepository: ReviewRepository,
    private val paymentsRepository: PaymentsRepository,
    internal val userRepository: UserRepository,
    private val sessionStore: UserPreferences,
    private val logger: Logger,
    internal val eventTracker: StartConversationUseCase,
    remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Assigned only after every required fetch in loadRentalDetails succeeds; reading it earlier,
     * or after a failed load, throws UninitializedPropertyAccessException.
     */
    lateinit var reservation: Reservation

    internal var listing: Listing? = null

    private var metadataItems: List<ListingMetadataItem>? = null

    private var priceInfo: ListingPriceInfo? = null

    internal var protectionPlanResponse: RentalProtectionPlanResponse? = null

    private var isNotFacility = false

    val isFeatureOneEnabled: Boolean = remoteConfigRepository.reservationProtectionPlanFlag.getSelectedArm() ==
        ReservationPlanArm.ReservationOnArm

    val isFeatureTwoEnabled: Boolean = remoteConfigRepository.protectionPlanManagementFlag.getSelectedArm() ==
        ProtectionPlanArm.PlanOnArm

    /**
     * Starts true and is set false by loadRentalDetails when the protection response has no
     * quotes, so it reads true until a load succeeds.
     */
    var hasProtectionPlan: Boolean = true
        private set

    /**
     * Like reservation, set only on a successful load; it becomes an empty list when the vehicles
     * entry is missing or its JSON cannot be read.
     */
    lateinit var dmvItemInfos: List<DmvItemInfo>

    /**
     * Built on first use; parses a JSON array into a list of DmvItemInfo and is reused for every
     * later parse.
     */
    internal val dmvItemInfoAdapter by lazy {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, DmvItemInfo::class.java)
        moshi.adapter<List<DmvItemInfo>>(type)
    }

    val startConversationEvents = SingleLiveEvent<Resource<StartConversationDependencies>>()

    /**
     * Holds only payments for this reservation, ordered by PaymentDateComparator; the first
     * element supplies the paid period start date.
     */
    private var payments: List<Payment> = listOf()

    var messageLiveData = MutableLiveData<Resource<String>>()

    val metadataLiveData = MutableLiveData<Resource<ReservationMetadatum>>()

    val itemsLiveData = MutableLiveData<Resource<List<RentalDetailsBox>>>()

    val actionsLiveData = MutableLiveData<Resource<List<RentalDetailsRow>>>()

    /**
     * Holds the renter's first non-deleted review for this listing, or null.
     */
    val reviewLiveData = MutableLiveData<Review?>(null)

    // follows the star count of the existing review, 0 when there is none
    val reviewRating = MediatorLiveData<Int>().apply {
        addSource(reviewLiveData) { value = it?.star ?: 0 }
        value = 0
    }

    val navigationEvents = SingleLiveEvent<RentalDetailsEvent>()

    val dialogEvents = SingleLiveEvent<AlerterEvent>()

    internal val priceBreakdown = MutableLiveData<PriceBreakdownInfo>()

    val reviewBundle = MutableLiveData<ReviewDataBundle>()

    val insuranceState = MutableLiveData<ProtectionState>()

    val refreshEvents = SingleLiveEvent<Boolean>()

    val dismissEvents = SingleLiveEvent<Boolean>()

    /**
     * Loading starts as soon as the view model is created, so reservationId must be right at
     * construction time.
     */
    init {
        loadReservation()
    }

    internal fun loadReservation() {
        viewModelScope.launch {
            val result = reservationRepository
                .getReservation(reservationId)
            // Any non-Success result stops here: an error shows a message in actionsLiveData and
            // is logged, anything else is published as Loading.
            if (result !is Success) {
                actionsLiveData.value = when (result) {
                    is ErrorResource -> ErrorResource(resources.getString(R.string.an_error_occurred_gathering_data))
                    else -> Loading(null)
                }
                if (result is ErrorResource) {
                    // get the error to logs
                    logger.logError("Rental Reservation Service Failure: ${result.message}")
                }

                return@launch
            }
            // Suspends until all detail data is fetched, so the insurance state below sees the
            // protectionPlanResponse stored there.
            loadRentalDetails(result.data)

            // insurance
            val now = LocalDate()
            // Only the first quote counts; its presence marks the reservation as protected.
            val quote = protectionPlanResponse?.quotes?.firstOrNull()
            val deadlineStr = protectionPlanResponse?.upgradeDeadlineString
            // The deadline string is parsed into a date-time and reduced to a local date in the
            // same chronology.
            val datePurchaseDeadline: LocalDate = if (deadlineStr != null) {
                val deadline = DateFormatter.parseDateTime(deadlineStr)
                LocalDate(deadline.millis, deadline.chronology)
            } else {
                // Without a deadline, yesterday is used so the window counts as closed; after a
                // failed detail load, for example, quote and deadline are both null and the state
                // becomes NonProtectedAndOutOfWindow with yesterday's date.
                now.minusDays(1)
            }
            // The deadline day itself is inside the window: with a deadline on the 10th, today
            // being the 10th is within it and the 11th is out.
            val isWithinWindow = !now.isAfter(datePurchaseDeadline)
            insuranceState.value = when {
                quote != null && isWithinWindow -> ProtectionState.ProtectedAndWithInWindow(quote, datePurchaseDeadline)
                quote != null -> ProtectionState.ProtectedAndOutOfWindow(quote, datePurchaseDeadline)
                isWithinWindow -> ProtectionState.NonProtectedAndWithInWindow(datePurchaseDeadline)
                else -> ProtectionState.NonProtectedAndOutOfWindow(datePurchaseDeadline)
            }
        }
    }

    /**
     * Runs each fetch one after another, then checks the required results together, so one failure
     * discards the rest and only a combined error is logged and published.
     */
    suspend fun loadRentalDetails(reservation: Reservation) {
        val dateStringFormat = resources.getString(R.string.date_format)

        // Null fees leave priceInfo null, which skips the price breakdown below.
        priceInfo = reservation.fees?.let { ListingPriceInfo(it) }
        // Listing and listing metadata are forced to refresh, while reservation metadata may come
        // from cache.
        val listingResource = listingRepository.getListing(reservation.listingId, refreshCache = true)
        val paymentsResource = paymentsRepository.getPaymentsByMe()

        val parsedStartDate = reservation.parseStartDate()
        val minLeaseStartDateStr = parsedStartDate?.let {
            DateFormatter.format(dateStringFormat, it)
        }

        val userMetadataResource = userRepository.getAllMetadataForUser(reservation.userId)
        // The host is fetched only when the listing has data, and a failed host lookup is not
        // treated as an error.
        val hostResponse = listingResource.data?.let { userRepository.getUser(it.userId, false) }

        // Reviews are fetched for the signed-in user rather than reservation.userId, and their
        // failure does not stop the load.
        val reviewResource = reviewRepository.getPendingAndPublishedReviewsByRenter(sessionStore.getUserId(), true)
        val metadataResource = listingRepository.getListingMetadata(reservation.listingId, forceRefresh = true)

        val reservationMetadataResource =
            reservationRepository.getReservationMetadata(reservation.id, forceRefresh = false)

        val protectionResponse = reservationRepository.getRentalProtectionPlan(reservation.id)

        // Listing, payments, listing metadata, user metadata, reservation metadata and protection
        // plan must all succeed; hostResponse and reviewResource are not checked.
        if (listingResource !is Success || paymentsResource !is Success || metadataResource !is Success ||
            userMetadataResource !is Success || reservationMetadataResource !is Success || protectionResponse !is Success
        ) {
            val errorResource = errorFromResources(arrayOf(
                listingResource,
                paymentsResource,
                metadataResource,
                userMetadataResource,
                reservationMetadataResource,
                protectionResponse
            ))
            logger.logError("Failed to load Rental Detail page: ${errorResource.message}")
            actionsLiveData.value = errorResource.withData(null)
            return
        }
        // Filters on the reservationId property; the sorted order decides which payment counts as
        // first.
        payments = paymentsResource.data.filter {
            it.reservationId == reservationId
        }.sortedWith(PaymentDateComparator())

        val accountType = userMetadataResource.data.find { it.key == "account_type" }

        // A missing account_type entry counts as not a facility: the value "facility" gives false,
        // and any other value or no entry gives true.
        isNotFacility = accountType == null || accountType.value != "facility"
        val unparsedPeriodStartDate = payments.getOrNull(0)?.paidPeriodStartDate
        val parsedPaidStartDate = unparsedPeriodStartDate?.let {
            DateFormatter.format(
                dateStringFormat,
                DateFormatter.parse(it)
            )
        }

        // The first payment's paid period start wins; with no payments the reservation start date
        // is used, and the result is null if that is missing too.
        val dmvDateToShow = parsedPaidStartDate ?: parsedStartDate?.let {
            DateFormatter.format(dateStringFormat, it)
        }

        // Fields are stored only past the success check, so a failed load keeps the earlier
        // values.
        listing = listingResource.data
        this.reservation = reservation
        metadataItems = metadataResource.data

        protectionPlanResponse = protectionResponse.data
        hasProtectionPlan = !protectionResponse.data?.quotes.isNullOrEmpty()

        // The breakdown is published only when the reservation has fees.
        priceInfo?.let {
            val hostToNeighborCosts = it.getHostAndStripeFees()
            val neighborFee = it.getFee(ListingFeeType.NEIGHBOR).toAmount()
            val quoteToShow = protectionPlanResponse?.quotes?.firstOrNull()
            // Dollars are converted to whole cents, rounded to the nearest cent, e.g. 12.5 becomes
            // 1250. With no quote this is 0.
            val protectionFeeCents = Math.round((quoteToShow?.priceDollars ?: 0.0) * 100).toInt()
            val taxCents = reservation.salesTaxCents ?: 0
            // Adds the host and Stripe fees to the neighbor fee, then adds the protection and tax
            // cents straight to the amount; for example, a 12.50 quote adds 1250 and a tax of 300
            // cents adds 300.
            val monthlyTotal = hostToNeighborCosts
                .plus(neighborFee)
                .let { Money(it.amount + protectionFeeCents) }
                .let { Money(it.amount + taxCents) }
            // The tax line is flagged visible only when taxCents is above zero, and the protection
            // line only when a quote exists.
            priceBreakdown.value = PriceBreakdownInfo(
                hostToNeighborCosts.format(2),
                FormatUtils.formatCurrency(2, protectionFeeCents / 100.0),
                quoteToShow != null,
                neighborFee.format(2),
                monthlyTotal.format(2),
                FormatUtils.formatCurrency(2, taxCents / 100.0),
                taxCents > 0,
                EmitDetailsEventLambda(this)
            )
        }

        // Picks the first non-deleted review for this reservation's listing; a failed review fetch
        // yields null.
        val reviewData = reviewResource.data?.firstOrNull { !it.deleted && it.listingId == reservation.listingId }
        reviewLiveData.value = reviewData
        // A malformed vehicles value is logged with its raw text and replaced by an empty list,
        // while a missing entry gives an empty list without logging.
        dmvItemInfos = try {
            reservationMetadataResource.data
                .firstOrNull { it.key == "vehicles" }
                ?.value
                ?.let {
                    dmvItemInfoAdapter.fromJson(it)
                }.orEmpty()
        } catch (e: IOException) {
            logger.logError("Could not preset dmv item info: ${reservationMetadataResource.data
                .firstOrNull { it.key == "vehicles" }
                ?.value}")
            emptyList()
        }

        // Row building runs in its own coroutine, so loadRentalDetails returns before the rows are
        // published.
        viewModelScope.launch {
            RentalDetailRowsLoader(
                listing = listingResource.data,
                listingMetadataItems = metadataResource.data,
                reservation = reservation,
                viewModel = this@RentalDetailViewModel,
                review = reviewData,
                user = hostResponse?.data,
                protectionPlanResponse = protectionResponse.data,
                minLeaseStartDate = minLeaseStartDateStr,
                isNotFacility = isNotFacility,
                reservationMetadata = reservationMetadataResource.data,
                minPaymentDate = dmvDateToShow
            ).load()
        }

        // The review bundle is emitted only when the host was loaded.
        hostResponse?.data?.let { host ->
            val reviewDataBundle = ReviewDataBundle(reservation.id, reservation, host, listingResource.data, reviewData)
            reviewBundle.value = reviewDataBundle
        }
    }

    /**
     * Returns a location row only for active reservations; a pending one shows a waiting message
     * naming the host instead of the address, and the third argument is false only for pending.
     */
    suspend fun buildHostApprovalItem(reservation: Reservation, listing: Listing): RentalDetailsRow.RentalLocation? =
        if (reservation.isActiveState()) {
            val spaceAddress = when (reservation.getState()) {
                is BookingStatus.Pending -> {
                    // Falls back to a generic host label when the lookup gives no user or no first
                    // name.
                    val host = userRepository.getUser(listing.userId, false).data
                    val hostName = host?.firstName ?: resources.getString(R.string.host_small_letters)
                    resources.getString(R.string.once_the_host_has_approved, hostName)
                }

                else -> listing.address
            }
            // A null listing address yields no row.
            spaceAddress?.let {
                RentalDetailsRow.RentalLocation(
                    it,
                    listing.latLng,
                    reservation.getState() != BookingStatus.Pending
                )
            }
        } else {
            null
        }

    /**
     * Builds the rating row from the current review; showIndicator is true only for a terminal
     * reservation with no review and a reviewRating of 0.
     */
    fun buildReservationItem(
        existingReviewData: Review?,
        host: User?,
        reservation: Reservation,
        showBottomDivider: Boolean = false,
        showTopDivider: Boolean = false
    ): RentalDetailsRow.RatingInputRow {
        val rating = existingReviewData?.star ?: 0
        val hostProfilePhoto = host?.profilePhoto?.displayUrl // default to no image
        return RentalDetailsRow.RatingInputRow(
            showIndicator = (reservation.isTerminalState() && reviewRating.value == 0 && existingReviewData == null),
            currentStarSelection = rating,
            showTopDivider = showTopDivider,
            showBottomDivider = showBottomDivider,
            hostProfilePhoto = hostProfilePhoto,
            rowClick = ResetInventoryAction(this),
            onStarSelected = StorageSelectedHandler(this)
        )
    }

    /**
     * Replaces every RatingInputRow in the current actions list with one showing the given star
     * count with the indicator off, and keeps the other rows as they are.
     */
    fun applyRating(rating: Int) {
        // With no current actions data the result is an empty Success list.
        val data = actionsLiveData.value?.data ?: emptyList()
        val updatedData = data.map {
            if (it is RentalDetailsRow.RatingInputRow) {
                RentalDetailsRow.RatingInputRow(
                    rating,
                    it.hostProfilePhoto,
                    false,
                    it.showTopDivider,
                    it.showBottomDivider,
                    { navigationEvents.value = RentalDetailsEvent.ElreTiaEvent(0) },
                    {
                        // A new star selection updates reviewRating, rebuilds the rows through
                        // applyRating again and emits a navigation event carrying the chosen
                        // count.
                        reviewRating.value = it
                        applyRating(it)
                        navigationEvents.value = RentalDetailsEvent.ElreTiaEvent(it)
                    }
                )
            } else {
                it
            }
        }
        // Always published as Success, even when the previous value was an error or Loading.
        actionsLiveData.value = Success(updatedData)
    }
}
