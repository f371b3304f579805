/*
 * Response carrying a policy id, an upgrade deadline string, an effective time in epoch seconds,
 * an optional grace-period flag and a list of protection plan quotes. Two lazily computed DateTime
 * views turn the raw deadline and timestamp into dates on first access.
 */
package com.gardarel.repositories.network.reservation

import dates.DateFormatter
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class AvailableQuotesResponse(
    @Json(name = "policy_id")
    val policyId: String,
    @Json(name = "upgrade_deadline")
    val upgradeDeadlineString: String,
    @Json(name = "effective_date")
    val effectiveDateTimeEpochSec: Long,
    @Json(name = "is_within_grace_period")
    val isWithinGracePeriod: Boolean? = null,
    @Json(name = "quotes")
    val quotes: List<ProtectionPlanQuote>,
) {
    /**
     * Parsed by DateFormatter on first read only, so a malformed deadline string fails here rather
     * than while decoding the JSON.
     */
    val upgradeDeadlineDate: DateTime by lazy {
        DateFormatter.parseDateTime(upgradeDeadlineString)
    }

    /**
     * Seconds are scaled to milliseconds: 1700000000 becomes 1700000000000 ms, interpreted in the
     * default time zone.
     */
    val effectiveDate: DateTime by lazy {
        DateTime(effectiveDateTimeEpochSec * 1000)
    }
}
