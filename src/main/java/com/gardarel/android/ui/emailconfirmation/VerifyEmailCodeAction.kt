/*
 * Asks the auth repository to verify the view model's email, maps the result with
 * VerificationResourceLambda, which refreshes the user and returns the response unchanged, and
 * hands the mapped result to handleConfirmationResponse.
 */
package com.gardarel.android.ui.emailconfirmation

import com.gardarel.neighborutils.mapData
import kotlinx.coroutines.CoroutineScope

internal class VerifyEmailCodeAction(
    private val viewModel: EmailConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val network = viewModel.authRepository.verifyEmailCode(viewModel.email)

        val verifiedResult = network.mapData(
            mapper = VerificationResourceLambda(viewModel)
        )
        viewModel.handleConfirmationResponse(result = verifiedResult)
    }
}
