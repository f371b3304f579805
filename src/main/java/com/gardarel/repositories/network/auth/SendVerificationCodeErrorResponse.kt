package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass
import app.review.ApiError

@JsonClass(generateAdapter = true)
class SendVerificationCodeErrorResponse(
    val success: Boolean,
    val message: String,
    ) : ApiError {
    /**
     * This is not a constructor parameter. It starts null until toResult or the JSON adapter sets
     * it.
     */
    override var statusCode: Int? = null
    override val errorMessage: String
        get() = message
}
