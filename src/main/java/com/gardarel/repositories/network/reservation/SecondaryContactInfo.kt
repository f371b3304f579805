/*
 * Holds a first and last name, address, city, state, zip code, phone number and email under
 * snake_case JSON keys, all required and non-null, plus a signature that may be null or absent.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondaryContactInfo(
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "address") val address: String,
        @Json(name = "city") val city: String,
        @Json(name = "state") val state: String,
        @Json(name = "zip_code") val zipCode: String,
        @Json(name = "phone_number") val phoneNumber: String,
        @Json(name = "email") val email: String,
        @Json(name = "signature") val signature: String?
)
