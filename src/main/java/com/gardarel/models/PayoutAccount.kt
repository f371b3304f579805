package com.gardarel.models

import androidx.annotation.Keep
import uu.Json
import uu.JsonClass

/**
 * Both fields are nullable, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PayoutAccount(
    @Json(name="last_4") val last4: String?,
    @Json(name="bank_name") val bankName: String?
)
