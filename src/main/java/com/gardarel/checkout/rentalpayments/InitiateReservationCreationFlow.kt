/*
 * Marks the reserve button as loading, then emits the signal starting reservation creation.
 */
package com.gardarel.checkout.rentalpayments

class InitiateReservationCreationFlow(private val viewModel: COPaymentViewModel) {

    suspend fun invoke() {
        viewModel.isReserveButtonLoading.value = true
        viewModel.startReservationCreation.emit(true)
    }
}
