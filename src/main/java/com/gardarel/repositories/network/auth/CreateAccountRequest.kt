/*
 * Sign-up request body sent with snake_case keys. passwordConfirmation defaults to password, so
 * callers that omit it send the same string twice. personaInquiryId is the only nullable field.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRequest(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val email: String,
    val password: String,
    @Json(name = "password_confirmation")
    val passwordConfirmation: String = password,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "is_renter")
    val isRenter: Boolean,
    @Json(name = "is_host")
    val isHost: Boolean,
    val adid: String,
    @Json(name = "persona_inquiry_id")
    val personaInquiryId: String?,
)
