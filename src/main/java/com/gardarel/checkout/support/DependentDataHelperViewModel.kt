/*
 * Keeps protection-plan quotes and prorated fees for a checkout in two LiveData streams and merges
 * them into one bundle. On each checkout state change, every stream either posts an idle Success
 * when required inputs are missing, skips when its request key matches a previous value that did
 * not fail, or posts Loading and starts a new fetch job after cancelling the previous one. Fetch
 * results go back into the same LiveData, and the mediator rebuilds the bundle from the latest
 * value of both. All writes set value from viewModelScope, which runs on the main dispatcher.
 */
package com.gardarel.checkout.support

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.CheckoutConfig
import com.gardarel.checkout.CheckoutState
import com.gardarel.checkout.ProtectionSelection
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.fee.FeeRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.toLoading
import io.coroutines.cache.core.DispatcherHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import session.SessionManager

/**
 * Combines the protection plan and prorated fee data that the checkout depends on into a single bundle
 */
class DependentDataHelperViewModel(
    private val resources: Resources,
    private val sessionManager: SessionManager,
    private val feeRepository: FeeRepository,
    private val reservationRepository: ReservationRepository,
    private val checkoutConfig: CheckoutConfig
) : ViewModel() {

    // Protection Plan
    internal val protectionPlanLiveData = MutableLiveData<Resource<ProtectionPlanData>>()
    /**
     * Holds the in-flight quote fetch so that a newer request can cancel it; it is replaced each
     * time refreshProtectionPlanDataBundle launches.
     */
    var protectionJob: Job? = null

    // Prorated Fees
    internal val proratedFeesLiveData = MutableLiveData<Resource<ProratedFeesData>>()
    /**
     * Holds the in-flight fee fetch, cancelled and replaced the same way as protectionJob.
     */
    var proratedFeesJob: Job? = null

    // Bundled data
    internal val combinedStateLiveData = MediatorLiveData<DependentDataBundle>().apply {
        // Both sources share one lambda, so each emission rebuilds the bundle from the current
        // value of both sides. A side that has not emitted yet is null: after only the protection
        // stream posts, the bundle has protectionPlan set and proratedFees null.
        listOf(protectionPlanLiveData, proratedFeesLiveData).forEach { source ->
            addSource(source) {
                value = DependentDataBundle(
                    proratedFees = proratedFeesLiveData.value,
                    protectionPlan = protectionPlanLiveData.value
                )
            }
        }
    }

    val checkoutStateListener = CheckoutStateListener(this)

    /**
     * Serves as the protection plan's refresh key, because equality with the stored page state
     * decides whether quotes are fetched again. Nulls become "" or 0, so states that differ only
     * by null versus empty compare equal. cinDate is filled from the session user id.
     */
    private fun buildPageState(checkoutState: CheckoutState) = PageState(
        cinDate = sessionManager.getUserId(),
        listingId = checkoutState.listing.listingId,
        reservationId = checkoutState.reservationId ?: "",
        estimatedValueString = checkoutState.startDate?.toString() ?: "",
        vehicleType = checkoutState.vehicleType ?: "",
        storageTypes = checkoutState.unit.orEmpty().mapNotNull { it.associatedVehicleType },
        tierId = checkoutState.listing.tierId ?: 0,
    )

    /**
     * Serves as the fee refresh key, so only a change of listing or start date leads to a new fee
     * fetch.
     */
    private fun buildFeeRequestKey(state: CheckoutState) = FeeRequestKey(
        listingId = state.listing.listingId,
        listStartDate = state.startDate?.toString() ?: ""
    )

    /**
     * Refresh protection plan
     */
    fun refreshProtectionPlanDataBundleIfNeeded(newState: CheckoutState) {
        viewModelScope.launch {
            val existingProtectionPlan = protectionPlanLiveData.value
            val existingProtectionPlanData = existingProtectionPlan?.data
            val pageState = buildPageState(newState)
            val reservationId = newState.reservationId
            val startTimestampMs = newState.startDate?.millis
            val storageTypes = newState.unit.orEmpty().mapNotNull { it.associatedVehicleType }

            // && binds tighter than ||, so this skips when the reservation id is blank, when the
            // start date is missing, or when vehicleType is null and no unit has an associated
            // vehicle type. With vehicleType null and one unit that has a type, it proceeds.
            if (reservationId.isNullOrBlank() || startTimestampMs == null || newState.vehicleType == null && storageTypes.isEmpty()) {
                Log.d(
                    "NeighborAppTag",
                    "refreshProtectionPlanDataBundle: SKIP No sufficient data to fetch protection plan"
                )
                // An idle Success with a null resource drops any earlier quotes while still
                // recording the current selection and page state.
                protectionPlanLiveData.value = Success(
                    ProtectionPlanData(
                        protectionPlanResource = null,
                        protectionPlanSelection = newState.protectionPlanSelection,
                        availableQuotesRequestPageState = pageState
                    ),
                    Resource.DataSource.Idle
                )
                return@launch
            }

            // Skips only when a value exists, the key is unchanged and the last result was not a
            // Failure, so a failed request with the same key is retried.
            if (existingProtectionPlan != null && pageState == existingProtectionPlanData?.availableQuotesRequestPageState && existingProtectionPlan !is Failure) {
                Log.d("NeighborAppTag", "refreshProtectionPlanDataBundle: SKIP No key updated.")
                return@launch
            }

            // Earlier quotes are carried into the Loading value through toLoading, so observers
            // keep the old data while the new fetch runs.
            protectionPlanLiveData.value = Loading(
                ProtectionPlanData(
                    protectionPlanResource = existingProtectionPlanData?.protectionPlanResource.toLoading(),
                    protectionPlanSelection = newState.protectionPlanSelection,
                    availableQuotesRequestPageState = pageState
                )
            )

            // Cancels before relaunching so that an older fetch still suspended in the repository
            // does not overwrite the newer result later.
            protectionJob?.cancel()
            refreshProtectionPlanDataBundle(newState)
        }
    }

    private fun refreshProtectionPlanDataBundle(newState: CheckoutState) {
        protectionJob = viewModelScope.launch {
            val pageState = buildPageState(newState)
            Log.d("NeighborAppTag", "refreshProtectionPlanDataBundle: Loading Started.")
            val reservationId = newState.reservationId
            val startTimestampMs = newState.startDate?.millis
            val vehicleType = newState.vehicleType
            val storageTypes = newState.unit.orEmpty().mapNotNull { it.associatedVehicleType }
            // Relies on the caller having confirmed that the start date is present.
            val startDate = DateFormatter.convertToServerResponseString(DateTime(startTimestampMs))

            val response = reservationRepository.fetchQuotes(
                cinDate = sessionManager.getUserId(),
                listingId = newState.listing.listingId,
                reservationId = reservationId ?: "",
                startDate = startDate,
                vehicleType = vehicleType ?: "",
                storageTypes = storageTypes,
                tierId = newState.listing.tierId
            )
            // Re-resolves a Selected choice against the fresh quotes by coverageOptionKey and
            // refreshes its disclaimer and description. If the selected key is A and the quotes
            // offer only B and C, the selection becomes Declined. Other selection states, or a
            // response that is not Success, keep the selection unchanged.
            var protectionPlanSelection: ProtectionSelection = newState.protectionPlanSelection
            if (response is Success && protectionPlanSelection is ProtectionSelection.Selected) {
                val selectedQuote = protectionPlanSelection.coverageOption
                val newProtectionPlan = response.data.quotes.firstOrNull {
                    selectedQuote.coverageOptionKey == it.coverageOptionKey
                }
                protectionPlanSelection = if (newProtectionPlan != null) {
                    ProtectionSelection.Selected(
                        response.data.disclaimer,
                        response.data.description,
                        newProtectionPlan
                    )
                } else {
                    ProtectionSelection.Declined
                }
            }
            val protectionPlanData =
                ProtectionPlanData(response, protectionPlanSelection, pageState)
            // Keeps the response's status on the bundle. A Failure is copied, so its error fields
            // stay and only data is replaced.
            protectionPlanLiveData.value = when (response) {
                is Loading -> Loading(protectionPlanData)
                is Failure -> response.copy(data = protectionPlanData)
                is Success -> Success(protectionPlanData, Resource.DataSource.Idle)
            }
            Log.d("NeighborAppTag", "refreshProtectionPlanDataBundle: Completed.")
        }
    }

    private fun refreshProratedFeesIfNeeded(
        newState: CheckoutState
    ) {
        viewModelScope.launch {
            val existingProratedFees = proratedFeesLiveData.value
            val existingProratedFeesData = existingProratedFees?.data
            val key = buildFeeRequestKey(newState)
            // Fees need only a start date, fewer inputs than the protection plan needs.
            if (newState.startDate == null) {
                Log.d(
                    "NeighborAppTag",
                    "refreshProratedFeesDataBundle: SKIP No sufficient data to fetch prorated fees"
                )
                proratedFeesLiveData.value = Success(
                    ProratedFeesData(
                        proratedFeesResource = null,
                        key = key
                    ), Resource.DataSource.Idle
                )
                return@launch
            }
            // Same skip rule as the protection plan: an unchanged key is refetched only after a
            // Failure.
            if (existingProratedFees != null && key == existingProratedFeesData?.key && existingProratedFees !is Failure) {
                Log.d("NeighborAppTag", "refreshProratedFeesDataBundle: SKIP No key updated.")
                return@launch
            }

            // Keeps the previous fee resource visible as Loading while the fetch runs.
            proratedFeesLiveData.value = Loading(
                ProratedFeesData(
                    proratedFeesResource = existingProratedFeesData?.proratedFeesResource.toLoading(),
                    key = key
                )
            )

            proratedFeesJob?.cancel()
            refreshProratedFeesDataBundle(newState)
        }
    }

    private fun refreshProratedFeesDataBundle(
        newState: CheckoutState
    ) {
        proratedFeesJob = viewModelScope.launch {
            val key = buildFeeRequestKey(newState)
            Log.d("NeighborAppTag", "refreshProratedFeesDataBundle: Loading Started.")
            val startDateString =
                newState.startDate?.let { DateFormatter.convertToServerResponseString(it) }
            // When the state reports no proration, no request is made and the stream settles on an
            // idle Success with a null resource.
            if (!newState.hasProration() || startDateString == null) {
                proratedFeesLiveData.value = Success(
                    ProratedFeesData(
                        proratedFeesResource = null,
                        key = key
                    ), Resource.DataSource.Idle
                )
                Log.d("NeighborAppTag", "refreshProratedFeesDataBundle: No proration applicable.")
                return@launch
            }

            val response = feeRepository.fetchFees(
                newState.listing.listingId,
                startDateString,
                DispatcherHolder.dispatcher
            )

            proratedFeesLiveData.value = if (response is Success) {
                // Only the first monthly fee entry is read. A null list, an empty list or a null
                // proratedFeeAmount all give Success with a null resource.
                val monthlyFee = response.data.monthlyFees?.getOrNull(0)
                val proratedFee = monthlyFee?.proratedFeeAmount
                val value = if (proratedFee != null) {
                    Success(
                        ProratedFeesData(
                            proratedFeesResource = Success(proratedFee, Resource.DataSource.Idle),
                            key = key
                        ), Resource.DataSource.Idle
                    )
                } else {
                    Success(ProratedFeesData(null, key), Resource.DataSource.Idle)
                }

                value
            } else if (response is Failure) {
                // On failure the data falls back to the fee already held in the checkout state,
                // with a null key. That null key never equals a built key, so the next refresh
                // always fetches again.
                response.copy(
                    data = ProratedFeesData(
                        proratedFeesResource = newState.proratedFees,
                        key = null
                    )
                )
            } else {
                // Any other response type, such as Loading, is posted as a Failure carrying a
                // generic message and no data.
                Failure(
                    errorMessage = resources.getString(R.string.something_went_wrong)
                )
            }
            Log.d("NeighborAppTag", "refreshProratedFeesDataBundle: Completed.")
        }
    }

    /**
     *    On Reservation Checkout State change
     *    1. Refresh Protection Plan Data Bundle + Load Protection Plan
     *    2. Refresh Prorated Fee Data Bundle + Load Prorated Fee
     */
    fun onReservationCheckoutStateChange(
        state: CheckoutState
    ) {
        // Each helper launches its own coroutine, so the fee refresh starts without waiting for
        // the quote fetch to finish.
        viewModelScope.launch {
            refreshProtectionPlanDataBundleIfNeeded(state)
            refreshProratedFeesIfNeeded(state)
        }
    }
}
