/*
 * Models a JSON body whose "Records" array holds IP location records, each with an optional
 * "Region" string.
 */
package com.gardarel.repositories.network.device

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationRecordsForIPBody(
    @Json(name = "Records")
    val records: List<IPLocationRecord>,
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class IPLocationRecord(
        @Json(name = "Region")
        val region: String?,
    )
}
