/*
 * Drives a screen for paying the outstanding balance of one or more reservations. On creation it
 * loads each reservation by id, adds up their amounts due and keeps the result in a state flow. A
 * MediatorLiveData watches that flow, the payment-method state and the payment result, and
 * rebuilds one ScreenState whenever any of them changes. The action button charges each unpaid
 * reservation in turn and remembers which ones succeeded, so a retry skips them. Once all are paid
 * it becomes a button that navigates back, and one-off events such as error toasts and going back
 * are sent through a shared flow.
 */
package com.gardarel.chat.conversation.pastduepayment

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Reservation
import com.gardarel.neighborutils.mapData
import com.gardarel.neighborutils.stripe.PaymentMethodState
import com.gardarel.neighborutils.stripe.StripeStateProvider
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.payments.PaymentHistoryRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.toLoading
import com.gardarel.utils.DispatcherProvider
import com.gardarel.utils.formatCurrency
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uimodels.ActionButtonData
import uimodels.NotificationMessage
import logging.Logger
import analytics.AnalyticsEvent

/**
 * Built through Factory, which passes in the reservation ids at creation while the other
 * dependencies are injected; those ids fix which reservations are loaded and paid.
 */
class PastDueReservationPaymentViewModel @AssistedInject constructor(
    private val resources: Resources,
    private val store: SessionStore,
    private val paymentsRepository: PaymentHistoryRepository,
    private val reservationRepository: ReservationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val logger: Logger,
    @Assisted private val reservationIds: List<Int>,
) : ViewModel(), StripeStateProvider {

    /**
     * Rebuilt in full by refreshScreenState; at most one of the two message fields is non-null,
     * because they come from the Success and Failure cases of the same payment result.
     */
    data class ScreenState(
        val dueAmountResource: Resource<String>,
        val linkedPaymentMethodState: PaymentMethodState,
        val paymentErrorMessage: String?,
        val paymentSuccessMessage: String?,
        val presentAutoApplyStripeSheetButtonData: ActionButtonData,
        val actionButtonData: ActionButtonData,
    )

    sealed class UiAction {
        data object OnBackPressed : UiAction()
        data object OnRetryDataLoadClicked : UiAction()
    }

    sealed class UiEffect {
        data class ShowErrorToast(val toastData: NotificationMessage) : UiEffect()
        data object GoBack : UiEffect()
    }

    @AssistedFactory
    interface Factory {
        fun create(reservationIds: List<Int>): PastDueReservationPaymentViewModel
    }

    /**
     * Starts as Loading with no data, so the amount and the enabled button wait for loadData; once
     * loaded, the list follows the order of reservationIds.
     */
    private val dueAmountState = MutableStateFlow<Resource<List<Reservation>>>(Loading(null))

    /**
     * Has no replay, so a sheet request emitted while nothing collects autoApplySheetRequestsFlow
     * is lost.
     */
    private val autoApplySheetRequests = MutableSharedFlow<Boolean>()
    override val autoApplySheetRequestsFlow: SharedFlow<Boolean> = autoApplySheetRequests.asSharedFlow()

    override val linkedPaymentMethodState: StateFlow<PaymentMethodState> =
        MutableStateFlow<PaymentMethodState>(PaymentMethodState.Initial)

    override val secondaryEffectsFlow: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()

    private val presentAutoApplyStripeSheetButtonData = ActionButtonData(
        title = resources.getString(2132086079),
        onClick = {
            viewModelScope.launch {
                autoApplySheetRequests.emit(true)
            }
        },
    )

    /**
     * Stays null until the first payment attempt; refreshScreenState reads null as not yet tried.
     */
    private val paymentResult = MutableLiveData<Resource<Boolean>>()

    // Reservations already charged, skipped when the payment is retried.
    private val paidReservationIds = mutableSetOf<Int>()

    /**
     * No replay or buffer: effects emitted with no active collector are dropped.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    init {
        loadData()
    }

    private suspend fun refreshScreenState() {
        // Sums cents, treating a null amount as zero, then converts to units; for example 1250 and
        // 499 cents give 1749, which is passed on as 17.49. Loading and Failure states are carried
        // through by mapData.
        val dueAmount = dueAmountState.value.mapData { reservations ->
            reservations.fold(0) { acc, reservation ->
                acc + (reservation.amountDueCents ?: 0)
            }.let { totalDueCents ->
                formatCurrency(totalDueCents.toDouble() / 100, 2, false)
            }
        }

        val linkedPaymentMethod = linkedPaymentMethodState.value

        val paymentSuccessMessage = if (
            paymentResult.value is Success
        ) {
            resources.getString(2132085070)
        } else null

        val paymentErrorMessage = if (
            paymentResult.value is Failure
        ) {
            resources.getString(2132084518)
        } else null

        // A failed attempt leaves the retry button usable, an attempt in progress shows loading,
        // and success swaps in reloadButtonData, which leaves the screen.
        val retryPaymentButtonData = when (paymentResult.value) {
            is Failure -> actionButtonData
            is Loading -> {
                actionButtonData.copy(
                    isLoading = true,
                )
            }
            is Success -> reloadButtonData
            else -> {
                // Before any attempt, paying needs both a linked payment method and loaded
                // reservations.
                actionButtonData.copy(
                    isEnabled = linkedPaymentMethod is PaymentMethodState.Linked && dueAmountState.value.data != null,
                )
            }
        }

        screenState.value = ScreenState(
            dueAmountResource = dueAmount,
            linkedPaymentMethodState = linkedPaymentMethodState.value,
            presentAutoApplyStripeSheetButtonData = presentAutoApplyStripeSheetButtonData,
            paymentErrorMessage = paymentErrorMessage,
            paymentSuccessMessage = paymentSuccessMessage,
            actionButtonData = retryPaymentButtonData,
        )
    }

    /**
     * Every source change launches a rebuild that reads the current value of all three sources, so
     * the state reflects the latest of each. Sources deliver only while the mediator has an active
     * observer.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        listOf(paymentResult, linkedPaymentMethodState.asLiveData(), dueAmountState.asLiveData()).forEach { source ->
            addSource(source) {
                viewModelScope.launch {
                    refreshScreenState()
                }
            }
        }
    }

    private val actionButtonData =
        ActionButtonData(
            title = resources.getString(2132085071),
            onClick = {
                onRetryPaymentClicked()
            },
        )

    private val reloadButtonData =
        ActionButtonData(
            title = resources.getString(2132083317),
            onClick = {
                dismiss()
            },
        )

    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.io()) {
            dueAmountState.update {
                it.toLoading()
            }

            // Fetched one after another; this local list of results shadows the Resources property
            // inside the coroutine.
            val resources = reservationIds.map {
                reservationRepository.getReservation(it, true)
            }

            // With no reservation ids this is true, giving an empty list and a due amount of zero.
            val areAllSuccessful = resources.all { it is Success }

            if (areAllSuccessful) {
                dueAmountState.value = Success(
                    resources.map { (it as Success<Reservation>).data },
                    Resource.DataSource.Idle,
                )
            } else {
                // Only the first failure is kept and shown as a toast; it is re-typed to fit the
                // list state.
                val firstFailure = resources.filterIsInstance<Failure<*>>().firstOrNull()
                if (firstFailure != null) {
                    dueAmountState.value = firstFailure.copy<List<Reservation>>()
                    uiEffects.emit(UiEffect.ShowErrorToast(toastData = NotificationMessage(firstFailure.message)))
                } else {
                    // Reached when nothing failed but not everything succeeded, for example when a
                    // result is still Loading.
                    dueAmountState.value = "Failed to load reservations".let { Failure(it) }
                }
            }
        }
    }

    private fun onRetryPaymentClicked() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which LiveData's value setter needs.
            paymentResult.value = Loading(null)

            // Reservations paid on an earlier attempt are skipped, so a retry charges only those
            // still unpaid. Payments run one at a time, in id order.
            val paymentMethodResults = reservationIds.filterNot { it in paidReservationIds }.map {
                val sessionId = store.sessionId()
                // The session id is read again for each reservation and for its analytics event.
                val paymentMethodResult = paymentsRepository.payPastDueReservation(
                    sessionId,
                    it,
                )

                logger.logEvent(
                    AnalyticsEvent.PastDuePaymentProcessed(
                        it,
                        store.sessionId(),
                        paymentMethodResult is Success,
                    ),
                    false,
                )

                if (paymentMethodResult is Success) {
                    paidReservationIds.add(it)
                }

                paymentMethodResult
            }

            // An empty list, when every reservation was already paid, also counts as full success.
            if (paymentMethodResults.all { it is Success }) {
                paymentResult.value = Success(true, Resource.DataSource.Idle)
            } else if (paymentMethodResults.all { it is Failure }) {
                // Every payment failed: surface the first failure's message
                val firstFailure = paymentMethodResults
                    .filterIsInstance<Failure<*>>()
                    .firstOrNull()
                paymentResult.value = if (firstFailure != null) {
                    Failure(firstFailure.message)
                } else {
                    Failure("Failed to process payment")
                }
            } else {
                // A mix of successes and failures gets one generic message; the successful ids are
                // already in paidReservationIds for the next try.
                paymentResult.value = Failure(
                    "Some of the reservation payment processing failed",
                )
            }
        }
    }

    /**
     * Launched because emit suspends, and onClick callbacks are not suspending.
     */
    private fun dismiss() {
        viewModelScope.launch {
            uiEffects.emit(UiEffect.GoBack)
        }
    }
}
