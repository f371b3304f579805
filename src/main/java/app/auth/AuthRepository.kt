/*
 * Wraps each authentication call of AuthApi in a Resource, mostly via toResultWithDefaults, which
 * turns the retrofit Response into a success or error result. Calls that yield a User (OTP
 * confirmation, account creation, sign-in and sign-up) also pass saveSession as a callback.
 * saveSession stores the user id and the access-token header in UserPreferences. Nullable adid
 * values are sent as empty strings. isLoggedIn and isAuthorized skip Resource and read the HTTP
 * status directly.
 */
package app.auth

import app.review.Resource
import app.review.UserPreferences
import app.review.toResult
import app.review.toResultWithDefaults
import com.gardarel.models.User
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.auth.ConfirmAuthOTPRequest
import com.gardarel.repositories.network.auth.ConfirmEmailRequest
import com.gardarel.repositories.network.auth.CreateAccountRequest
import com.gardarel.repositories.network.auth.EmailVerificationCodeResponse
import com.gardarel.repositories.network.auth.FacebookSignInError
import com.gardarel.repositories.network.auth.FacebookSignInRequest
import com.gardarel.repositories.network.auth.FacebookSignUpRequest
import com.gardarel.repositories.network.auth.GoogleSignInRequest
import com.gardarel.repositories.network.auth.GoogleSignUpRequest
import com.gardarel.repositories.network.auth.PasswordResetEmailRequest
import com.gardarel.repositories.network.auth.PasswordResetEmailResponse
import com.gardarel.repositories.network.auth.ResendConfirmationEmailRequest
import com.gardarel.repositories.network.auth.ResetPasswordRequest
import com.gardarel.repositories.network.auth.ResetPasswordResponse
import com.gardarel.repositories.network.auth.ResetPasswordUser
import com.gardarel.repositories.network.auth.SendAuthOTPRequest
import com.gardarel.repositories.network.auth.SendVerificationCodeErrorResponse
import com.gardarel.repositories.network.auth.SendVerificationCodeRequest
import com.gardarel.repositories.network.auth.SendVerificationCodeResponse
import com.gardarel.repositories.network.auth.SignInRequest
import com.gardarel.repositories.network.auth.VerifyCodeRequest
import retrofit2.Response

class AuthRepository(
    val api: AuthApi,
    private val session: UserPreferences
) {

    companion object {
        /**
         * Preference key under which saveSession stores the signed-in user's id.
         */
        const val USER_ID = "user-id"
        /**
         * Serves both as the response header name that saveSession reads and as the preference key
         * it stores the token under.
         */
        const val HEADER_ACCESS_TOKEN = "Access-Token"
    }

    /**
     * Forwards value unchanged to the validatePhoneNumber endpoint and wraps the reply with the
     * default handling.
     */
    suspend fun sendGeneralRequest(value: String): Resource<GeneralResponse> = toResultWithDefaults(
        response = api.validatePhoneNumber(value)
    )

    /**
     * A null adid is sent as an empty string. The callback ignores the parsed user and hands the
     * whole Response to saveSession, since the token lives in its headers.
     */
    suspend fun confirmAuthOtp(
        phone: String,
        code: String,
        adid: String?
    ): Resource<User> = toResultWithDefaults(
        response = api.confirmAuthOtp(ConfirmAuthOTPRequest(phone, code, adid.orEmpty()))
    ) { response, user ->
        saveSession(response)
    }

    /**
     * Unlike the sign-in calls, adid here is non-null and travels as a separate API argument, not
     * inside the request body.
     */
    suspend fun createAccount(request: CreateAccountRequest, adid: String): Resource<User> = toResultWithDefaults(
        response = api.createAccount(request, adid)
    ) { response, _ ->
        saveSession(response)
    }

    /**
     * Returns true only for a 2xx from the admin validation call; any other status, such as 401 or
     * 500, gives false.
     */
    suspend fun isLoggedIn(): Boolean {
        val response = api.getAdminValidation()
        return response.isSuccessful
    }

    suspend fun isAuthorized(): Boolean {
        val response = api.getValidation()
        // Only a 401 counts as unauthorized here, so a 500 or 404 from getValidation still returns
        // true.
        return response.raw().code != 401
    }

    suspend fun resendConfirmationEmail(email: String): Resource<Any> = toResultWithDefaults(
        response = api.resendConfirmationEmail(ResendConfirmationEmailRequest(email))
    )

    suspend fun resetPassword(
        password: String,
        passwordConfirmation: String,
        resetCode: String
    ): Resource<ResetPasswordResponse> = toResultWithDefaults(
        response = api.resetPassword(
            ResetPasswordRequest(
                user = ResetPasswordUser(password, passwordConfirmation),
                resetCode = resetCode
            )
        )
    )

    /**
     * The platform field of the OTP request is always set to "android".
     */
    suspend fun sendAuthOtp(phone: String): Resource<Any> = toResultWithDefaults(
        response = api.sendAuthOtp(SendAuthOTPRequest(phone, "android"))
    )

    suspend fun requestPasswordReset(
        emailOrPhone: String,
    ) : Resource<PasswordResetEmailResponse> = toResultWithDefaults(
        response = api.requestPasswordReset(PasswordResetEmailRequest(emailOrPhone, redirectUrl = ""))
    )

    /**
     * errorBodyModelClass makes the helper parse failed bodies as
     * SendVerificationCodeErrorResponse; confirmEmail and verifyCode use the same error type.
     */
    suspend fun sendVerificationCode(number: String): Resource<SendVerificationCodeResponse> = toResultWithDefaults(
        response = api.sendPhoneVerificationCode(SendVerificationCodeRequest(number)),
        errorBodyModelClass = SendVerificationCodeErrorResponse::class.java
    )

    suspend fun signIn(
        email: String,
        password: String,
        adid: String?
    ): Resource<User> = toResultWithDefaults(
        response = api.signIn(SignInRequest(email, password, adid.orEmpty()))
    ) { response, _ ->
        saveSession(response)
    }

    suspend fun signInWithFacebook(
        token: String,
        adid: String?
    ): Resource<User> {
        // Uses the toResult extension directly so that error bodies parse as FacebookSignInError;
        // a session is still saved through the same callback.
        return api.signInWithFacebook(FacebookSignInRequest(token, adid.orEmpty())).toResult(
            FacebookSignInError::class.java
        ) { response, _ ->
            saveSession(response)
        }
    }

    suspend fun signInWithGoogle(
        token: String,
        adid: String?
    ): Resource<User> = toResultWithDefaults(
        response = api.signInWithGoogle(GoogleSignInRequest(token, adid.orEmpty()))
    ) { response, _ ->
        saveSession(response)
    }

    suspend fun signUpWithFacebook(
        request: FacebookSignUpRequest,
        adid: String
    ): Resource<User> = toResultWithDefaults(
        response = api.signUpWithFacebook(request, adid)
    ) { response, _ ->
        saveSession(response)
    }

    suspend fun signUpWithGoogle(
        request: GoogleSignUpRequest,
        adid: String
    ): Resource<User> = toResultWithDefaults(
        response = api.signUpWithGoogle(request, adid)
    ) { response, _ ->
        saveSession(response)
    }

    /**
     * Sends the params map to updateUser for userId and returns the resulting User; unlike
     * sign-in, no session is saved.
     */
    suspend fun getWithParams(userId: Int, params: LinkedHashMap<String, String>): Resource<User> = toResultWithDefaults(
        response = api.updateUser(userId, params)
    )

    suspend fun confirmEmail(confirmToken: String): Resource<EmailVerificationCodeResponse> = toResultWithDefaults(
        response = api.confirmEmail(ConfirmEmailRequest(confirmToken)),
        errorBodyModelClass = SendVerificationCodeErrorResponse::class.java
    )

    suspend fun verifyCode(code: String): Resource<SendVerificationCodeResponse> = toResultWithDefaults(
        response = api.verifyPhoneCode(VerifyCodeRequest(code)),
        errorBodyModelClass = SendVerificationCodeErrorResponse::class.java
    )


    /*
    HELPERS
     */

    private fun saveSession(response: Response<User>) {
        // Skipping non-2xx responses keeps a failed attempt from overwriting an existing stored id
        // or token.
        if (response.isSuccessful) {
            // A missing body or a null id stores 0 as the user id.
            val userId = response.body()?.id ?: 0
            // apply() commits the preference write asynchronously rather than blocking the caller.
            session.prefs.edit().putInt(USER_ID, userId).apply()
            // The token comes from the raw HTTP headers, not the body; if the header is absent,
            // null is passed to saveString.
            session.saveString(HEADER_ACCESS_TOKEN, response.raw().headers[HEADER_ACCESS_TOKEN])
        }
    }
}
