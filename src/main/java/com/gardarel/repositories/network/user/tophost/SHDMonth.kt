/*
 * Pairs a month string with a state string; both are required when decoded, and neither is parsed
 * further.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SHDMonth(
    @Json(name = "month")
    val month: String,

    @Json(name = "state")
    val state: String
)
