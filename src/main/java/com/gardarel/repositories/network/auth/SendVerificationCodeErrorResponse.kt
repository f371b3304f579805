package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass
import app.review.ApiError

@JsonClass(generateAdapter = true)
class SendVerificationCodeErrorResponse(
    val success: Boolean,
    val message: String,
    ) : ApiError {
    /**
     * This is not a constructor parameter. It starts null until updateStatusCode or the JSON
     * adapter sets it.
     */
    var statusCode: Int? = null
    override fun errorMessage(): String = message

    override fun errorDetails(): String? = null

    override fun updateStatusCode(statusCode: Int?) {
        this.statusCode = statusCode
    }
}
