/*
 * Declares the suspend HTTP endpoints for account creation, sign-in, phone and email verification,
 * password handling and user updates, for Retrofit to implement from the annotations. Each call
 * returns a Retrofit Response, so error statuses arrive as values and the caller must check the
 * status before reading the body. Paths start with a slash, so Retrofit resolves them against the
 * host root rather than under any path in the base URL. No state is kept here; call order is left
 * to callers.
 */
package app.auth

import com.gardarel.models.User
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.auth.ChangePasswordRequest
import com.gardarel.repositories.network.auth.ConfirmAuthOTPRequest
import com.gardarel.repositories.network.auth.ConfirmEmailRequest
import com.gardarel.repositories.network.auth.CreateAccountRequest
import com.gardarel.repositories.network.auth.EmailVerificationCodeResponse
import com.gardarel.repositories.network.auth.FacebookSignInRequest
import com.gardarel.repositories.network.auth.FacebookSignUpRequest
import com.gardarel.repositories.network.auth.GoogleSignInRequest
import com.gardarel.repositories.network.auth.GoogleSignUpRequest
import com.gardarel.repositories.network.auth.PasswordResetEmailRequest
import com.gardarel.repositories.network.auth.PasswordResetEmailResponse
import com.gardarel.repositories.network.auth.ResendConfirmationEmailRequest
import com.gardarel.repositories.network.auth.ResetPasswordRequest
import com.gardarel.repositories.network.auth.ResetPasswordResponse
import com.gardarel.repositories.network.auth.SendAuthOTPRequest
import com.gardarel.repositories.network.auth.SendVerificationCodeRequest
import com.gardarel.repositories.network.auth.SendVerificationCodeResponse
import com.gardarel.repositories.network.auth.SignInRequest
import com.gardarel.repositories.network.auth.VerifyCodeRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    /**
     * Email, Facebook and Google sign-up all POST to this same path with the same v=4 Accept
     * header and anon_id query; only the request body type differs.
     */
    @POST("/auth")
    @Headers("Accept: application/json; v=4")
    suspend fun createAccount(@Body request: CreateAccountRequest, @Query("anon_id") anonId: String) : Response<User>

    @POST("/auth")
    @Headers("Accept: application/json; v=4")
    suspend fun signUpWithFacebook(@Body request: FacebookSignUpRequest, @Query("anon_id") anonId: String) : Response<User>

    @POST("/facebook")
    suspend fun signInWithFacebook(@Body request: FacebookSignInRequest) : Response<User>

    @POST("/auth")
    @Headers("Accept: application/json; v=4")
    suspend fun signUpWithGoogle(@Body request: GoogleSignUpRequest, @Query("anon_id") anonId: String) : Response<User>

    /**
     * Unlike the other sign-in calls, this one sends a v=3 Accept header, so changing the shared
     * version would not apply here.
     */
    @POST("/google")
    @Headers("Accept: application/json; v=3")
    suspend fun signInWithGoogle(@Body request: GoogleSignInRequest) : Response<User>

    /**
     * The phone number travels as a query parameter on a POST with no body.
     */
    @POST("/auth/validate_phone_number")
    suspend fun validatePhoneNumber(@Query("phone_number") phoneNumber: String) : Response<GeneralResponse>

    @POST("/auth/phone_verify")
    suspend fun sendPhoneVerificationCode(@Body request: SendVerificationCodeRequest) : Response<SendVerificationCodeResponse>

    /**
     * Shares its response type with sendPhoneVerificationCode, so callers parse both steps the
     * same way.
     */
    @POST("/auth/phone_code_verify")
    suspend fun verifyPhoneCode(@Body request: VerifyCodeRequest) : Response<SendVerificationCodeResponse>

    @POST("/auth/confirm_email")
    suspend fun confirmEmail(@Body request: ConfirmEmailRequest) : Response<EmailVerificationCodeResponse>

    @POST("/auth/sign_in")
    suspend fun signIn(@Body request: SignInRequest) : Response<User>

    @POST("/auth/resend_email_confirmation")
    suspend fun resendConfirmationEmail(@Body request: ResendConfirmationEmailRequest) : Response<Any>

    @POST("/auth/password")
    suspend fun requestPasswordReset(@Body passwordResetEmailRequest: PasswordResetEmailRequest) : Response<PasswordResetEmailResponse>

    @POST("/auth/password_reset")
    suspend fun resetPassword(@Body passwordResetRequest: ResetPasswordRequest) : Response<ResetPasswordResponse>

    /**
     * Shares its path with resetPassword but uses PATCH, so the HTTP method alone selects the
     * operation.
     */
    @PATCH("/auth/password_reset")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest) : Response<Any>

    /**
     * With a Unit body, only the status code carries the outcome.
     */
    @GET("/auth/admin_validation")
    suspend fun getAdminValidation() : Response<Unit>

    /**
     * The map is serialized as the JSON body, so only the keys it contains are sent.
     */
    @PATCH("/auth/{userId}")
    suspend fun updateUser(@Path("userId") userId: Int, @Body updatedBody: Map<String, String>): Response<User>

    @GET("/auth/validation")
    suspend fun getValidation(): Response<Any>

    @POST("/auth/send_auth_otp")
    suspend fun sendAuthOtp(@Body request: SendAuthOTPRequest): Response<Any>

    /**
     * Second step after sendAuthOtp; returns the User on success.
     */
    @POST("/auth/confirm_auth_otp")
    suspend fun confirmAuthOtp(@Body request: ConfirmAuthOTPRequest): Response<User>
}
