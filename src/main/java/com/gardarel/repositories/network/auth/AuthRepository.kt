/*
 * Wraps the auth calls made through AuthService and turns each Retrofit Response into a Resource
 * with toResource. The sign-in and sign-up methods pass toResource a callback that runs
 * storeUserInfo. On a successful response, that saves the user id and the access token into the
 * shared Store, so later code can read them there. Some calls also hand toResource an error class.
 * changePassword returns the raw Response and does not go through toResource.
 */
package com.gardarel.repositories.network.auth

import com.gardarel.models.User
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.toResource
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class AuthRepository(
    private val authService: AuthService,
    val store: Store,
) {

    /**
     * Only adid reaches the request, and a null adid is sent as an empty string.
     */
    suspend fun signIn(email: String, password: String, kochavaDeviceId: String?, adid: String?): Resource<User> {
        val request = SignInRequest(email, password, adid ?: "")
        // The callback gets the raw response and passes it to storeUserInfo; it ignores the second
        // argument.
        return authService.signIn(request).toResource { response, _ ->
            storeUserInfo(response)
        }
    }

    suspend fun sendVerificationCode(phoneNumber: String): Resource<SendVerificationCodeResponse> {
        val request = SendVerificationCodeRequest(phoneNumber)
        return authService.sendVerificationCode(request).toResource(
            SendVerificationCodeErrorResponse::class.java
        )
    }

    suspend fun verifySMSCode(verificationCode: String): Resource<SendVerificationCodeResponse> {
        val request = VerifyCodeRequest(verificationCode)
        return authService.verifyCode(request).toResource(
            SendVerificationCodeErrorResponse::class.java
        )
    }

    suspend fun verifyEmailCode(confirmToken: String): Resource<EmailVerificationCodeResponse> {
        val request = ConfirmEmailRequest(confirmToken)
        return authService.confirmEmail(request).toResource(
            SendVerificationCodeErrorResponse::class.java
        )
    }

    suspend fun sendResetPasswordEmail(email: String): Resource<PasswordResetEmailResponse> {
        // The second field of the request is always an empty string here.
        val request = PasswordResetEmailRequest(email, "")
        return authService.sendPasswordResetEmail(request).toResource()
    }

    suspend fun signInWithGoogle(token: String?, kochavaDeviceId: String?, adid: String?): Resource<User> {
        // A null token is sent as an empty string and no local error is raised; adid is treated
        // the same way.
        val request = GoogleSignInRequest(token.orEmpty(), adid ?: "")
        return authService.signInWithGoogle(request).toResource { response, _ ->
            storeUserInfo(response)
        }
    }

    suspend fun resetPassword(
        password: String, confirmPassword: String, resetCode: String?
    ): Resource<ResetPasswordResponse> {
        val resetPasswordUser = ResetPasswordUser(
            password,
            confirmPassword
        )
        val request = ResetPasswordRequest(
            resetPasswordUser,
            resetCode.orEmpty()
        )
        return authService.resetPassword(request).toResource()
    }

    suspend fun createAccount(createAccountRequest: CreateAccountRequest): Resource<User> {
        return authService.createAccount(createAccountRequest).toResource { response, _ ->
            storeUserInfo(response)
        }
    }

    suspend fun signUpWithGoogle(googleSignUpRequest: GoogleSignUpRequest): Resource<User> {
        return authService.signUpWithGoogle(googleSignUpRequest).toResource { response, _ ->
            storeUserInfo(response)
        }
    }

    suspend fun resendConfirmationEmail(email: String): Resource<ResendConfirmationEmailResponse> {
        return authService.resendEmailConfirmation(ResendConfirmationEmailRequest(email)).toResource()
    }

    /**
     * Only a successful response writes to the store, so after a failure the earlier userId and
     * accessToken stay in place. A success with no body stores userId 0, and a missing
     * Access-Token header stores null.
     */
    private fun storeUserInfo(response: Response<User>) {
        if (response.isSuccessful) {
            store.userId = response.body()?.id ?: 0
            store.accessToken = response.headers()["Access-Token"]
        }
    }

    /**
     * The same value fills both fields of ChangePasswordRequest. Because the result is the bare
     * Response, the caller must check isSuccessful itself.
     */
    suspend fun changePassword(newPassword: String): Response<Any> {
        return authService.changePassword(
            ChangePasswordRequest(newPassword, newPassword)
        )
    }

    /**
     * The return type is inferred from what toResource gives back for the updateUser call.
     */
    suspend fun updateUser(userId: Int, body: Map<String, String>) = authService.updateUser(
        userId,
        body
    ).toResource()

    suspend fun signInWithFacebook(
        token: String?,
        kochavaDeviceId: String?,
        adid: String?
    ): Resource<User> {
        val signInRequest = FacebookSignInRequest(
            token.orEmpty(),
            adid ?: ""
        )
        // This passes FacebookSignInError to toResource as well as the callback that stores the
        // user info.
        return authService.signInWithFacebook(
            signInRequest
        ).toResource(
            FacebookSignInError::class.java
        ) { response, _ -> storeUserInfo(response) }
    }

    suspend fun signUpWithFacebook(request: FacebookSignUpRequest): Resource<User> {
        return authService.signUpWithFacebook(request).toResource { response, _ ->
            storeUserInfo(response)
        }
    }

}
