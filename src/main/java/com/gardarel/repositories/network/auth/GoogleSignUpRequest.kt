/*
 * Holds a Google sign-up request with the same fields and JSON keys as the Facebook sign-up
 * request, except that authType defaults to "google". personaInquiryId is the only nullable field,
 * yet it has no default, so it must always be passed explicitly.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleSignUpRequest(
    @Json(name = "token")
    val token: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "is_renter")
    val isRenter: Boolean,
    @Json(name = "is_host")
    val isHost: Boolean,
    @Json(name = "adid")
    val adid: String,
    @Json(name = "auth_type")
    val authType: String = "google",
    @Json(name = "persona_inquiry_id")
    val personaInquiryId: String?
)
