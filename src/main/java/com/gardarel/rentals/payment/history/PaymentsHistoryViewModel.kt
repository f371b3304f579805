/*
 * Loads the signed-in user's payment history, the reservations (with their listings) that the
 * payments belong to, and each reservation's rental protection plan, and turns them into one
 * observable screen state. `loadPaymentHistory` fetches these one after another in
 * `viewModelScope`, filters and sorts the payments, and groups them by reservation. It then
 * publishes the plan map and the grouped payments into LiveData. `uiState` is a mediator over
 * those two LiveData and the linked payment method state, so any change reruns `refreshScreen`,
 * which rebuilds a `ChartGraphData` from the current values. Edit-payment clicks and finished
 * loads go out through shared flows exposed as `StripeStateProvider`; the late-fee link goes out
 * as a one-shot event.
 */
package com.gardarel.rentals.payment.history

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.models.ListingFeeType
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Money
import com.gardarel.models.MoneyUtils
import com.gardarel.models.Payment
import com.gardarel.models.ReservationStatus
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.ifSuccess
import com.gardarel.neighborutils.stripe.PaymentMethodState
import com.gardarel.neighborutils.stripe.StripeStateProvider
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentHistoryRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.utils.DateUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import listitems.PaymentStatusType
import livedata.SingleLiveEvent
import java.util.Date

/**
 * When `reservationId` is non-null, only payments whose `reservationId` matches it are kept; when
 * it is null, every non-hidden payment is shown.
 */
class PaymentsHistoryViewModel(
    private val resources: Resources,
    private val paymentsRepository: PaymentHistoryRepository,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val store: SessionStore,
    val neighborUrlHelper: NeighborUrlHelper,
    private val reservationId: Int?,
) : ViewModel(), StripeStateProvider {

    /**
     * Holds the flat, sorted payment rows built during a load; it is set to `Loading` at the start
     * of every `loadPaymentHistory` call.
     */
    private val loadingState = MutableLiveData<Resource<List<PaymentHistoryListItem.PaymentItem>>>()
    /**
     * Starts as `LoadingState` in `init` and is then rebuilt only by `refreshScreen`.
     */
    val uiState =
        MediatorLiveData<ChartGraphData>()

    /**
     * Keys are inserted in sorted payment order, so a reservation's position is fixed by the first
     * payment seen for it.
     */
    private val paymentsByReservation = MutableLiveData<Resource<Map<ReservationWithListing, List<Payment>>>>()
    /**
     * Keyed by reservation id; reservations whose plan request did not succeed are simply absent,
     * and `refreshScreen` then adds 0 for their plan.
     */
    private val protectionPlansById = MutableLiveData<Resource<HashMap<Int, RentalProtectionPlanResponse>>>()
    /**
     * Replaced on every successful load with the filtered and sorted list.
     */
    private var payments: List<Payment> = listOf()
    val selectedPaymentId = MutableLiveData<Int>()

    /**
     * One-shot navigation events; currently only the late-fee policy page launch.
     */
    val singleEvents = SingleLiveEvent<DismissRequestHandler>()

    /**
     * Has no replay, so an emission made while nothing is collecting is not delivered to later
     * collectors.
     */
    private val editPaymentEvents = MutableSharedFlow<Boolean>()
    private val editPaymentFlow = editPaymentEvents.asSharedFlow()

    /**
     * Its current value is copied into every `ChartGraphData`, and its LiveData form is a mediator
     * source, so each new value rebuilds the screen state.
     */
    private val linkedPaymentState: MutableStateFlow<PaymentMethodState> =
        MutableStateFlow(PaymentMethodState.None)

    /**
     * Emits `true` once each load finishes, whatever the outcome.
     */
    private val _refreshEvents = MutableSharedFlow<Boolean>()
    private val refreshFlow = _refreshEvents.asSharedFlow()

    init {
        // Must run before `loadPaymentHistory`, which reads the user id from the store.
        store.ensureLoaded()
        val paymentState = linkedPaymentState.asLiveData()
        // A `MediatorLiveData` only observes its sources while it has active observers, so
        // `refreshScreen` is driven by these sources only while the screen observes `uiState`.
        uiState.addSource(paymentsByReservation) { mapResource ->
            refreshScreen()
        }
        uiState.addSource(protectionPlansById) {
            refreshScreen()
        }
        uiState.addSource(paymentState) {
            refreshScreen()
        }
        // Gives observers a loading state straight away, before any source has a value or the load
        // starts.
        uiState.value = ChartGraphData.LoadingState(linkedPaymentState.value, ::onEditPaymentMethodClicked)

        loadPaymentHistory()
    }

    /**
     * Makes one request per id, one after another; responses that are not `Success` are skipped
     * without error, and an empty id list yields an empty map.
     */
    private suspend fun getRentalProtectionPlans(reservationIds: List<Int>): HashMap<Int, RentalProtectionPlanResponse> {
        val plans = HashMap<Int, RentalProtectionPlanResponse>()
        reservationIds.forEach { id ->
            when (val planResponse = reservationRepository.getRentalProtectionPlan(id, false)) {
                is Success -> {
                    plans[id] = planResponse.data
                }
                else -> {}
            }
        }
        return plans
    }

    /**
     * Maps reservation id to its reservation paired with its listing. The map is filled only
     * inside the `ifSuccess` callbacks, so otherwise it comes back empty. Reservations whose
     * listing is not returned are left out.
     */
    private suspend fun getReservationsWhereImInvolved(invoiced: Boolean): HashMap<Int, ReservationWithListing> {
        val reservationsMap = HashMap<Int, ReservationWithListing>()
        val id = store.getUserId()
        reservationRepository.getReservations(id, true, true, invoiced).ifSuccess { resList ->
            val ids = resList.map { it.listingId }
            listingRepository.getListings(ids, false, false).ifSuccess { listings ->
                val listingsMap = listings.associateBy { it.id }
                resList.forEach { res ->
                    if (listingsMap.containsKey(res.listingId)) {
                        // The non-null assertion rests on the `containsKey` check just above.
                        reservationsMap[res.id] = ReservationWithListing(listingsMap[res.listingId]!!, res)
                    }
                }
            }
        }
        return reservationsMap
    }

    private fun onEditPaymentMethodClicked() {
        // `emit` is a suspend function, so it is launched in the view model's scope.
        viewModelScope.launch {
            editPaymentEvents.emit(true)
        }
    }

    private fun onLateFeeClicked() {
        // Assigning `value` on LiveData has to happen on the main thread.
        singleEvents.value = DismissRequestHandler.LaunchCustomChromeTab(neighborUrlHelper.lateFeePolicyUrl())
    }

    override fun linkedPaymentMethodState(): StateFlow<PaymentMethodState> = linkedPaymentState

    override fun refreshEvents(): SharedFlow<Boolean> = refreshFlow

    override fun editPaymentMethodEvents(): SharedFlow<Boolean> = editPaymentFlow

    /**
     * Called from `init` and from the error state's retry action; each call refetches everything.
     */
    fun loadPaymentHistory() {
        loadingState.value = Loading()
        viewModelScope.launch {
            val paymentHistoryResponse = paymentsRepository.getPaymentHistory()
            // Only reservations requested with `invoiced = true` are looked up, and plans are
            // fetched for exactly those ids.
            val reservationsMap = getReservationsWhereImInvolved(true)
            val rentalProtectionPlans = getRentalProtectionPlans(reservationsMap.keys.toList())
            // Published before the grouped payments. This change alone triggers `refreshScreen`,
            // which still sees the previous `paymentsByReservation` value.
            protectionPlansById.value = Success(rentalProtectionPlans)
            val paymentsByReservationLocal = LinkedHashMap<ReservationWithListing, MutableList<Payment>>()
            when (paymentHistoryResponse) {
                is Success -> {
                    payments = paymentHistoryResponse.data.filter { !it.isHidden }
                    reservationId?.let { id -> payments = payments.filter { it.reservationId == id } }
                    // The order comes from `PaymentComparator`. It decides both the row positions
                    // below and the insertion order of the reservation grouping.
                    payments = payments.toList().sortedWith(PaymentComparator())
                    val dateFormat = resources.getString(R.string.dateFormatWithTime)
                    val paymentItems =
                        payments.mapIndexed { index: Int, payment: Payment ->
                            val status =
                                when {
                                    // `isUpcoming` is checked first, so a payment flagged both
                                    // upcoming and failed shows as upcoming.
                                    payment.isUpcoming -> resources.getString(R.string.upcoming)
                                    payment.isFailed -> resources.getString(R.string.failed)
                                    else -> resources.getString(R.string.paid)
                                }
                            val processedDateText =
                                payment.processedDate?.let {
                                    DateFormatter.format(dateFormat, DateFormatter.parse(it))
                                }
                            val reservation = reservationsMap[payment.reservationId]

                            val paymentItem = PaymentHistoryListItem.PaymentItem(
                                payment.id,
                                processedDateText ?: DateFormatter.format(dateFormat, DateFormatter.parse(payment.dueDate)),
                                status,
                                "$${payment.amount}",
                                when {
                                    // Marks each row's position for drawing. One payment gives
                                    // `Single`; three give `First`, `Middle`, `Last`.
                                    index == 0 && index == payments.size - 1 -> PaymentStatusType.Single
                                    index == 0 -> PaymentStatusType.First
                                    index == payments.size - 1 -> PaymentStatusType.Last
                                    else -> PaymentStatusType.Middle
                                },
                                reservation?.listing?.imageUrl()
                                    ?: "https://cdn.example/img/defaultListingImageV2.png",
                                ActionClickHandler(),
                                index != payments.size - 1,
                            )
                            // Only payments whose reservation was loaded are grouped. Others still
                            // appear as rows but add no reservation card.
                            reservationsMap[payment.reservationId]?.let { reservationObj ->
                                if (!paymentsByReservationLocal.containsKey(reservationObj)) {
                                    paymentsByReservationLocal[reservationObj] = mutableListOf()
                                }
                                paymentsByReservationLocal[reservationObj]?.add(payment)
                            }
                            paymentItem
                        }
                    loadingState.value = Success(paymentItems, Resource.Origin.Network)
                    // Set last, so the `refreshScreen` it triggers already sees the plan map from
                    // above.
                    paymentsByReservation.value = Success(paymentsByReservationLocal, Resource.Origin.Network)
                }
                is Loading ->
                    paymentsByReservation.value = Loading()
                is Failure -> {
                    val failedReasonText = resources.getString(R.string.loadingPaymentHistoryErrorMessage)
                    paymentsByReservation.value = Failure(failedReasonText)
                }
            }
            // Emitted after all three outcomes, including failure.
            _refreshEvents.emit(true)
        }
    }

    /**
     * Refresh the UI state to reflect the latest state of the screen
     *
     */
    fun refreshScreen() {
        // A value that was never set is treated as loading.
        val resource = paymentsByReservation.value ?: Loading()

        uiState.value = when (resource) {
            is Success -> {
                val data = resource.data
                // Builds a card for each approved reservation. The list is reversed, so the
                // reservation whose first payment sorted last comes first.
                val approvedReservationsInfo =
                    data.filter { it.key.reservation.isApproved() }.map { entry ->
                        val reservation = entry.key.reservation
                        // An adjusted price is used only when the end date parses, there is at
                        // least one adjusted fee, the end date is still in the future and the
                        // first entry's status is 0. It is then the sum of that entry's HOST,
                        // NEIGHBOR and STRIPE fees.
                        val adjustedFees = reservation.adjustedFees
                        // Upcoming adjusted fees take precedence over the listing fees
                        var price: Money? =
                            if (adjustedFees != null &&
                                reservation.endDate?.let { DateUtils.parseDate(it) } != null &&
                                adjustedFees.isNotEmpty()
                            ) {
                                val endDate = reservation.endDate?.let { DateUtils.parseDate(it) }
                                if (endDate!!.after(Date()) && adjustedFees[0].status == 0) {
                                    val previousFees = adjustedFees[0].previousFees
                                    val fees = adjustedFees[0].fees
                                    MoneyUtils.sumOfType(fees, ListingFeeType.HOST)
                                        .plus(MoneyUtils.sumOfType(fees, ListingFeeType.NEIGHBOR))
                                        .plus(MoneyUtils.sumOfType(fees, ListingFeeType.STRIPE))
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        // Falls back to the listing fees' total; with no listing fees the price
                        // stays null and the monthly rate row is dropped.
                        if (price == null) {
                            val listingFees = reservation.listingFees
                            if (!listingFees.isNullOrEmpty()) {
                                price = ListingPriceInfo(listingFees).totalPrice()
                            }
                        }
                        // Adds the first protection-plan quote (0 if none) and the reservation's
                        // additional fee (0 if null). For example, a price of 10000, a quote of
                        // 1500 and an additional fee of 500 give 12000.
                        val totalPrice = price?.let {
                            val protectionPlanPrice =
                                protectionPlansById.value?.dataOrNull()?.get(reservation.id)?.quotes?.firstOrNull()?.price
                                    ?: 0
                            val priceWithProtection = Money(it.amount + protectionPlanPrice)
                            Money(priceWithProtection.amount + (reservation.additionalFee ?: 0))
                        }
                        val startDate =
                            reservation.startDate?.let { DateUtils.parseDate(it) }?.let {
                                DateFormatter.format(resources.getString(R.string.dateFormatWithTime), it)
                            }
                        // Only a reservation with status `MoveOutScheduled` gets a move-out date;
                        // others get an empty string, which the filter below removes.
                        val moveOutDate =
                            if (reservation.status() == ReservationStatus.MoveOutScheduled) {
                                reservation.moveOutDate?.toString(resources.getString(R.string.dateFormatWithTime))
                            } else {
                                ""
                            }
                        // Any row whose value is empty is filtered out, so a card can have
                        // anywhere from zero to three rows.
                        ReservationDetails(
                            reservation.id,
                            AddressFormatter.format(entry.key.listing, null),
                            reservation.name,
                            entry.key.listing.imageUrl(),
                            listOf(
                                Pair(resources.getString(R.string.startDate), startDate.orEmpty()),
                                Pair(resources.getString(R.string.moveOutDate), moveOutDate ?: ""),
                                Pair(resources.getString(R.string.monthlyRate), totalPrice?.format().orEmpty()),
                            ).filter { it.second.isNotEmpty() },
                        )
                    }.reversed()
                // Every reservation that is not approved goes here, showing only start and end
                // dates, and each date is added only if it parses.
                val endedReservationsInfo =
                    data.filter { !it.key.reservation.isApproved() }.map { entry ->
                        val details = ArrayList<Pair<String, String>>()
                        entry.key.reservation.startDate?.let { DateUtils.parseDate(it) }?.let { date ->
                            details.add(
                                Pair(
                                    resources.getString(R.string.startDate),
                                    DateFormatter.format(resources.getString(R.string.dateFormatWithTime), date),
                                ),
                            )
                        }
                        entry.key.reservation.endDate?.let { DateUtils.parseDate(it) }?.let { date ->
                            details.add(
                                Pair(
                                    resources.getString(R.string.endDate),
                                    DateFormatter.format(resources.getString(R.string.dateFormatWithTime), date),
                                ),
                            )
                        }
                        ReservationDetails(
                            entry.key.reservation.id,
                            AddressFormatter.format(entry.key.listing, null),
                            entry.key.reservation.name,
                            entry.key.listing.imageUrl(),
                            details,
                        )
                    }.reversed()
                // The late-fee link appears only when at least one reservation card exists.
                val paymentInfo =
                    if (approvedReservationsInfo.isEmpty() && endedReservationsInfo.isEmpty()) {
                        LateFeeState.Empty
                    } else {
                        LateFeeState.LateFeeInfoState { onLateFeeClicked() }
                    }
                ChartGraphData.LoadedState(
                    approvedReservationsInfo,
                    endedReservationsInfo,
                    paymentInfo,
                    linkedPaymentState.value,
                    ::onEditPaymentMethodClicked,
                )
            }
            is Loading -> {
                ChartGraphData.LoadingState(linkedPaymentState.value, ::onEditPaymentMethodClicked)
            }
            is Failure -> {
                // The retry action reruns the whole load, which sets the loading state first.
                ChartGraphData.ErrorState(
                    errorMessage = resources.getString(R.string.loadingPaymentHistoryErrorMessage),
                    linkedPaymentMethodState = linkedPaymentState.value,
                    onEditPaymentMethodClicked = ::onEditPaymentMethodClicked,
                    retryAction = {
                        loadPaymentHistory()
                    },
                )
            }
        }
    }

    /**
     * Factory for building the view model for a given reservation, or for all of them with null.
     */
    interface BottomSheetAction {
        fun create(reservationId: Int?): PaymentsHistoryViewModel
    }

    /**
     * Either a late-fee link with its click action, or nothing to show.
     */
    sealed class LateFeeState {
        data class LateFeeInfoState(val onLateFeeClick: () -> Unit) : LateFeeState()

        object Empty : LateFeeState()
    }

    /**
     * One-shot requests sent through `singleEvents`.
     */
    sealed class DismissRequestHandler {
        data class LaunchCustomChromeTab(val url: String) : DismissRequestHandler()
    }

    /**
     * Every screen state carries the linked payment method state and the edit action, so that
     * control stays available while loading, on error and once loaded.
     */
    sealed class ChartGraphData(
        open val linkedPaymentMethodState: PaymentMethodState,
        open val onEditPaymentMethodClicked: () -> Unit,
    ) {
        data class ErrorState(
            val errorMessage: String,
            override val linkedPaymentMethodState: PaymentMethodState,
            override val onEditPaymentMethodClicked: () -> Unit,
            val retryAction: () -> Unit,
        ) : ChartGraphData(linkedPaymentMethodState, onEditPaymentMethodClicked)

        data class LoadedState(
            val approvedReservationsInfo: List<ReservationDetails>,
            val endedReservationsInfo: List<ReservationDetails>,
            val paymentInfo: LateFeeState,
            override val linkedPaymentMethodState: PaymentMethodState,
            override val onEditPaymentMethodClicked: () -> Unit,
        ) : ChartGraphData(linkedPaymentMethodState, onEditPaymentMethodClicked)

        data class LoadingState(
            override val linkedPaymentMethodState: PaymentMethodState,
            override val onEditPaymentMethodClicked: () -> Unit,
        ) : ChartGraphData(linkedPaymentMethodState, onEditPaymentMethodClicked)
    }
}
