package com.gardarel.neighborutils.stripe

import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.payments.AllPaymentMethodsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StripeHelper {
    private fun observeSelectionOnlyIsGooglePayReadyTrigger() {
        applicationCoroutineScope.launch {
            // mapLatest and flatMapLatest drop the merged events of the previous owner list
            // whenever the list changes, so only current owners' events reach the collector.
            integrationOwners.mapLatest(::eventsFlow)
                .flatMapLatest { merge(*it.toTypedArray()) }
                .shareIn(this, SharingStarted.Eagerly)
                .collect(
                    GooglePayReadyFlowCollector(this@StripeHelper)
                )
        }
    }

    private fun selectionOnlyUserPaymentSelectionFlow(
        selectionEvent: SelectionEvent,
        selectedPaymentMethod: PaymentMethodState,
        isGooglePayReady: Boolean
    ) =
        when (selectionEvent) {
            // Opening with no saved method falls back to Google Pay readiness; a chosen event
            // passes through regardless.
            SelectionEvent.Open -> when (selectedPaymentMethod) {
                is PaymentMethodState.Empty -> if (isGooglePayReady) {
                    SelectionOutcome.GooglePayReady
                } else {
                    SelectionOutcome.GooglePayNotReady
                }
                else -> SelectionOutcome.Selected(selectedPaymentMethod)
            }
            is SelectionEvent.Chosen -> SelectionOutcome.Chosen(selectionEvent)
        }

    private fun setupHelperStateFlowObservation() {
        applicationCoroutineScope.launch {
            paymentMethodsFlow
                .onEach { emitAssociatedDataToIntegrationOwners() }
                .stateIn(applicationCoroutineScope)
        }
        // Each stateIn waits for a first value, so the two observations run in separate coroutines
        // and neither blocks the other.
        applicationCoroutineScope.launch {
            selectionOnlyPaymentSelection
                .onEach { emitAssociatedDataToIntegrationOwners() }
                .stateIn(applicationCoroutineScope)
        }
    }

    class PaymentMethodStateFlow(
        private val stateFlow: StateFlow<Resource<*>>,
        private val helper: StripeHelper
    ) : Flow<PaymentMethodState> {
        override suspend fun collect(collector: FlowCollector<PaymentMethodState>) {
            stateFlow.collect {
                // Failure is checked first, so an error is shown even when stale data is still
                // present.
                collector.emit(
                    when (it) {
                        is Failure -> PaymentMethodState.Error(it.message, helper.ReloadAction())
                        else -> {
                            // The cast accepts null data but throws if the resource carries any
                            // other type, so this flow must only wrap payment-method responses.
                            val data = it.data as AllPaymentMethodsResponse?
                            val method = data?.defaultChargeMethod?.value
                            // A known default method wins over Loading, so a reload keeps showing
                            // the previous method with the loading flag set instead of blanking
                            // it.
                            if (method != null)
                                PaymentMethodState.Method(
                                    name = method.title,
                                    iconRes = method.type.iconFor(),
                                    txt = method.description,
                                    loading = it is Loading
                                )
                            else if (it is Loading) PaymentMethodState.Loading
                            else PaymentMethodState.Empty
                        }
                    }
                )
            }
        }
    }
}
