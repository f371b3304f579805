/*
 * Lead form request body that Moshi serializes with snake_case keys, where phone becomes
 * phone_number and selectedDomainKey becomes storage_type; nullable properties may be null, while
 * the four non-null strings are required.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GhostListingLeadFormRequest(
    @Json(name = "form_type")
    val formType: String,
    @Json(name = "listing_id")
    val listingId: Int?,
    @Json(name = "user_id")
    val userId: Int?,
    @Json(name = "anonymous_id")
    val anonymousId: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone_number")
    val phone: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "storage_type")
    val selectedDomainKey: String
)
