/*
 * Describes one outstanding requirement: an action, a loc_key string, the requirement itself and
 * whether customer support is required. All four are required in the JSON.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequirementsRemaining(
    @Json(name = "action")
    val action: String,

    @Json(name = "loc_key")
    val locKey: String,

    @Json(name = "requirement")
    val requirement: String,

    @Json(name = "requires_customer_support")
    val requiresCustomerSupport: Boolean
)
