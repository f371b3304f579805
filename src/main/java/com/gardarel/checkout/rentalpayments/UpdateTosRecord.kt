/*
 * Sends the user's accept or decline of extra terms for a listing to the user repository, together
 * with the session user id. Every result is stored in tosResult. Only a success updates
 * isTosAccepted, and any other result leaves it as it was.
 */
package com.gardarel.checkout.rentalpayments

import com.gardarel.repositories.Success

class UpdateTosRecord(
    private val viewModel: COPaymentViewModel,
    private val tosLink: String,
    private val tosConflictDoc: String,
    private val listingId: Int,
    private val accepted: Boolean
) {

    suspend operator fun invoke() {
        val result = viewModel.userRepository.updateAdditionalTos(
            tosLink,
            tosConflictDoc,
            listingId,
            viewModel.sessionManager.userId(),
            accepted
        )

        viewModel.tosResult.value = result
        if (result is Success) {
            val data = (result as Success).data
            // The terms count as accepted when the response carries an acceptance
            viewModel.isTosAccepted.value = data.acceptance != null
        }
    }
}
