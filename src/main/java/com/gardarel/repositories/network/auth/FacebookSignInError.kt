/*
 * An error body parsed by Moshi. Its message becomes the ApiError message, statusCode starts null
 * and details always returns null.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass
import app.review.ApiError

@JsonClass(generateAdapter = true)
class FacebookSignInError(
    val title: String?,
    val message: String?
) : ApiError {
    override val errorMessage: String?
        get() = message
    override var statusCode: Int? = null
    override val details: String?
        get() = null
}
