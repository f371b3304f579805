/*
 * Models an API reply that may carry a success flag, error details and a code, and implements
 * ApiError so callers get one error text.
 */
package com.gardarel.repositories

import app.review.ApiError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralResponse(
    @Json(name = "success")
    val success: Boolean?,
    @Json(name = "errors")
    val errors: List<String>?,
    @Json(name = "error")
    val error: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "message")
    val messageString: String?,
    @Json(name = "error_code")
    override val errorCode: String?
) : ApiError {
    @Transient
    override var statusCode: Int? = null

    /**
     * Example: with message and error null and errors ["Bad"], this yields "Bad".
     */
    override val errorMessage: String
        get() = messageString ?: error ?: errors?.getOrNull(0) ?: status ?: "Unknown error"
}
