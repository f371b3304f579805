/*
 * Loads a reservation's payments and turns the result into UI state for the payments screen.
 * Loading writes a Resource into _paymentsResult, which uiState observes as a MediatorLiveData
 * source. Each Resource maps to an initial, error or loaded state, and loaded payments are split
 * by status. Construction sets the initial state and starts the first load, and the error state
 * carries a retry that loads again.
 */
package com.gardarel.rentals.payment.history

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.repositories.network.payments.PaymentsRepository
import kotlinx.coroutines.launch
import app.paymenthistory.PaymentItemsLoader
import app.rentals.edit.PaymentListItem
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

class ReservationPaymentsViewModel(
    internal val resources: Resources,
    internal val paymentsRepository: PaymentsRepository,
    internal val reservationDetails: ReservationDetails
) : ViewModel() {

    sealed class PaymentsUiState {

        object InitialState : PaymentsUiState()

        data class LoadedState(
            val pendingPayments: List<PaymentListItem.PastPayment>,
            val confirmedPayments: List<PaymentListItem.PastPayment>,
            val reservationDetails: ReservationDetails
        ) : PaymentsUiState()

        data class ErrorState(
            val errorMessage: String,
            val retryAction: () -> Unit
        ) : PaymentsUiState()

    }

    internal val _paymentsResult = MutableLiveData<Resource<List<PaymentListItem.PastPayment>>>()

    val uiState = MediatorLiveData<PaymentsUiState>()

    init {
        uiState.addSource(_paymentsResult) {
            // A null value is treated as Loading, so the screen falls back to InitialState.
            val paymentsResource = _paymentsResult.value ?: Loading()
            uiState.setValue(when (paymentsResource) {
                is Loading -> PaymentsUiState.InitialState
                is ErrorResource -> PaymentsUiState.ErrorState(
                    resources.getString(R.string.something_went_wrong),
                    retryAction = { loadPayments() }
                )
                is Success -> {
                    val paymentsList = paymentsResource.data
                    // Statuses are matched against localized resource strings, so a payment is
                    // pending only if its status equals R.string.scheduled exactly.
                    val pendingPayments =
                        paymentsList.filter { it.status == resources.getString(R.string.scheduled) }
                    // A payment whose status is neither scheduled, paid nor refunded lands in
                    // neither list.
                    val paidOrRefundedPayments =
                        paymentsList.filter {
                            it.status == resources.getString(R.string.paid)
                                    || it.status == resources.getString(R.string.refunded)
                        }
                    PaymentsUiState.LoadedState(
                        pendingPayments,
                        paidOrRefundedPayments,
                        reservationDetails
                    )
                }
            })
        }
        // Set explicitly because the source callback only fires once _paymentsResult holds a
        // value.
        uiState.setValue(PaymentsUiState.InitialState)
        loadPayments()
    }

    fun loadPayments() {
        viewModelScope.launch {
            _paymentsResult.setValue(Loading())
            // The loader receives this view model and the launched coroutine's scope.
            PaymentItemsLoader(this@ReservationPaymentsViewModel)(this)
        }
    }

}
