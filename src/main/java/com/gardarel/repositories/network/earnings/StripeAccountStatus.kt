/*
 * Holds one required boolean, read from the JSON key "has_completed_onboarding".
 */
package com.gardarel.repositories.network.earnings

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StripeAccountStatus(
    @Json(name = "has_completed_onboarding")
    val hasCompletedOnboarding: Boolean,
)
