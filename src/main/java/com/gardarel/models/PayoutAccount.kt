/*
 * Holds nullable last4 and bankName values, read from the JSON keys last_4 and bank_name.
 */
package com.gardarel.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PayoutAccount(
    @Json(name="last_4") val last4: String?,
    @Json(name="bank_name") val bankName: String?
)
