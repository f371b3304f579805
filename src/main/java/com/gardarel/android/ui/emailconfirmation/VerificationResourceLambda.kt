package com.gardarel.android.ui.emailconfirmation

import com.gardarel.repositories.network.auth.EmailVerificationCodeResponse

// Refreshes the user after a successful verification and passes the response through unchanged.
internal class VerificationResourceLambda(
    private val viewModel: EmailConfirmationViewModel
) : suspend (EmailVerificationCodeResponse) -> EmailVerificationCodeResponse {

    override suspend fun invoke(
        result: EmailVerificationCodeResponse
    ): EmailVerificationCodeResponse {
        // The user refresh runs before the response is handed back to the caller.
        viewModel.userRepository.refreshUser()
        return result
    }
}
