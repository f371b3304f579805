package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Pre-approval Update Request
 *
 */
@JsonClass(generateAdapter = true)
data class PreapprovalUpdateRequest(
    /**
     * Whether the preapproval is exclusive
     */
    @Json(name = "exclusive")
    val exclusive: Boolean,
    /**
     * The status to set the preapproval
     */
    @Json(name = "status")
    val status: String,
    /**
     * Expiration Date of the Preapproval Request
     */
    @Json(name = "expiration_date")
    val expirationDate: DateTime,
)
