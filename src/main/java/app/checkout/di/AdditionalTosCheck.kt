/*
 * Sends an additional terms acceptance through the user repository and publishes the result on the
 * view model. On success it sets tosAccepted to whether acceptedAt is non-null.
 */
package app.checkout.di

import app.review.Success
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel

suspend fun RentalPaymentsViewModel.additionalTosCheck(
    userId: String,
    token: String?,
    tosVersion: Int,
    acceptAll: Boolean
) {
    val result = userRepository.acceptAdditionalTos(userId, token, tosVersion, store.getUserId(), acceptAll)
    additionalTosAcceptance.value = result
    if (result is Success) {
        tosAccepted.value = (result.data.acceptedAt != null)
    }
}
