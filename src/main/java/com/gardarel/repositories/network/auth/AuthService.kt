/*
 * Declares the Retrofit endpoints for sign-in, sign-up, email and phone verification, password
 * changes and user updates. Every call is a suspend function returning Response, so an HTTP error
 * status comes back as a value the caller must check rather than as an exception. Paths are
 * absolute, so they resolve from the host of the base URL.
 */
package com.gardarel.repositories.network.auth

import com.gardarel.models.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthService {
    @POST("/facebook")
    suspend fun signInWithFacebook(@Body request: FacebookSignInRequest): Response<User>

    /**
     * Only this sign-in call sends an Accept header, with a v=3 parameter.
     */
    @POST("/google")
    @Headers("Accept: application/json; v=3")
    suspend fun signInWithGoogle(@Body request: GoogleSignInRequest): Response<User>

    /**
     * Both sign-up calls and createAccount post to the same "/auth" path and differ only in body
     * type.
     */
    @POST("/auth")
    suspend fun signUpWithFacebook(@Body request: FacebookSignUpRequest): Response<User>

    @POST("/auth")
    suspend fun signUpWithGoogle(@Body request: GoogleSignUpRequest): Response<User>

    /**
     * Shares its path with resetPassword below; this call uses PUT and that one uses POST.
     */
    @PUT("/auth/password_reset")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Response<Any>

    @POST("/auth/confirm_email")
    suspend fun confirmEmail(@Body request: ConfirmEmailRequest): Response<EmailVerificationCodeResponse>

    @POST("/auth/password")
    suspend fun sendPasswordResetEmail(@Body passwordResetEmailRequest: PasswordResetEmailRequest): Response<PasswordResetEmailResponse>

    @PUT("/auth/{userId}")
    suspend fun updateUser(
        @Path("userId") userId: Int,
        @Body updatedBody: Map<String, @JvmSuppressWildcards String>
    ): Response<User>

    @POST("/auth/password_reset")
    suspend fun resetPassword(@Body passwordResetRequest: ResetPasswordRequest): Response<ResetPasswordResponse>

    @POST("/auth/resend_email_confirmation")
    suspend fun resendEmailConfirmation(@Body request: ResendConfirmationEmailRequest): Response<ResendConfirmationEmailResponse>

    @POST(ENDPOINT)
    suspend fun createAccount(@Body request: CreateAccountRequest): Response<User>

    @POST("/auth/phone_verify")
    suspend fun sendVerificationCode(@Body request: SendVerificationCodeRequest): Response<SendVerificationCodeResponse>

    /**
     * Reuses the response type of sendVerificationCode.
     */
    @POST("/auth/phone_code_verify")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): Response<SendVerificationCodeResponse>

    @POST("/auth/sign_in")
    suspend fun signIn(@Body request: SignInRequest): Response<User>
}

/**
 * Equals "/auth"; the only use in this file is createAccount.
 */
private const val ENDPOINT = "/auth"
