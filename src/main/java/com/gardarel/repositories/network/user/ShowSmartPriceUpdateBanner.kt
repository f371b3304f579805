/*
 * Holds optional banner fields, each nullable, and works out a UTC end date.
 */
package com.gardarel.repositories.network.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Keep
@JsonClass(generateAdapter = true)
data class ShowSmartPriceUpdateBanner(
    @Json(name = "end_date")
    val mEndDate: Long?,
    @Json(name = "show_banner")
    val showBanner: Boolean?,
    @Json(name = "url")
    val url: String?
) {
    // end_date is given in seconds
    val endDate by lazy { mEndDate?.let { DateTime(it * 1000L, DateTimeZone.UTC) } }
}
