/*
 * Loads terms acceptance first, then active reservations, on the receiver view model.
 */
package checkout.flow

import com.gardarel.checkout.CheckoutViewModel

suspend fun CheckoutViewModel.load() {
    loadTermsAcceptance()
    loadActiveReservations()
}
