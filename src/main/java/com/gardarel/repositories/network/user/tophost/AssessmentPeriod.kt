/*
 * Keeps a period's start and end as raw JSON strings and derives from them UTC instants, a display
 * label and whether now lies strictly inside the period.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Keep
@JsonClass(generateAdapter = true)
data class AssessmentPeriod(
    @Json(name = "start_date")
    val startDate: String,

    @Json(name = "end_date")
    val endDate: String
) {
    /**
     * Parsed on first read, so a malformed string throws here rather than during decoding;
     * withZone keeps the same instant and only shows its fields in UTC.
     */
    val utcStartDate: DateTime by lazy { DateTime.parse(startDate).withZone(DateTimeZone.UTC) }
    val utcEndDate: DateTime by lazy { DateTime.parse(endDate).withZone(DateTimeZone.UTC) }
    val displayValue: String by lazy {
        "${utcStartDate.toString("MMMM d")} - ${utcEndDate.toString("MMMM d, yyyy")}"
    }

    // Current when the start lies before now and the end lies after now.
    fun isCurrentPeriod(): Boolean {
        return utcStartDate.isBeforeNow && utcEndDate.millis > System.currentTimeMillis()
    }
}
